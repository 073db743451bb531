package com.garrovia.fileprovider;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Fileprovider", id="com.garrovia.fileprovider")
public class FileproviderModule extends KrollModule
{

	private static final String LCAT = "FileproviderModule";
	private static final boolean DBG = TiConfig.LOGD;

	public static void onAppCreate(TiApplication app) {
        // put module init code that needs to run when the application is created
		Log.d(LCAT, "inside onAppCreate");
    }

    @Kroll.method
    public boolean processExists(String processName){
    	ActivityManager am = (ActivityManager) TiApplication.getAppCurrentActivity().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = am.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();

		while(i.hasNext()){
			RunningAppProcessInfo inf = i.next();
			// Exact, case-sensitive match against the process names the system reports to this
			// app.
			if(inf.processName.equals(processName)){
				return true;
			}
		}
		return false;
    }

    @Kroll.method
    public void sendBroadCast(HashMap parameter, String message){
		// package and broadcast name the receiver class, so the intent is explicit. message is
		// inserted as raw JSON and must already be a valid JSON value: with message "\"hi\"" and
		// no action, data is {"message":"hi","action":"export"}.
		KrollDict arg = new KrollDict(parameter);

		String receiverPackage = arg.getString("package");
		String receiverBroadcast = arg.getString("broadcast");

		String action = arg.getString("action");
		//If no action is set, by default this is export
		if(action == null){
			action = "export";
		}

		Log.d(LCAT, "Prozess existiert bereits");

		Intent intent = new Intent();
		intent.setClassName(receiverPackage, receiverBroadcast);
		intent.putExtra("data", "{\"message\":"+message+",\"action\":\""+action+"\"}");

		TiApplication.getAppCurrentActivity().getApplicationContext().sendBroadcast(intent);
    }

	@Kroll.method
	public void startEndpointProcess(HashMap parameter, String message){
		KrollDict arg = new KrollDict(parameter);

		String receiverPackage = arg.getString("package");
		String action = arg.getString("action");
		//If no action is set, by default this is export
		if(action == null){
			action = "export";
		}
		// receiverPackage must be installed and have a launcher activity; otherwise nothing is
		// started. message is inserted as raw JSON, as in sendBroadCast.
		Intent intent = TiApplication.getAppCurrentActivity().getApplicationContext().getPackageManager().getLaunchIntentForPackage(receiverPackage);
		if(intent == null){
			Log.d(LCAT, "Keine Startaktivitaet fuer " + receiverPackage);
			return;
		}
		intent.putExtra("data", "{\"message\":"+message+",\"action\":\""+action+"\"}");
		TiApplication.getAppCurrentActivity().getApplicationContext().startActivity(intent);
	}

	@Kroll.method
	public void broadCastExists(HashMap parameter, String message){
		KrollDict arg = new KrollDict(parameter);

		String receiverPackage = arg.getString("package");
		String receiverBroadcast = arg.getString("broadcast");
		// The action here is always staterequest; any action in parameter is ignored.
		String action = "staterequest";

		Intent intent = new Intent();
		intent.setClassName(receiverPackage, receiverBroadcast);
		intent.putExtra("data", "{\"message\":"+message+",\"action\":\""+action+"\"}");

		TiApplication.getAppCurrentActivity().getApplicationContext().sendBroadcast(intent);
	}


	@Kroll.method
	public void bringToFront(){
		Log.d(LCAT, "in bring to front");
		try{
			Activity a = TiApplication.getAppCurrentActivity();
			Log.d(LCAT, "activity geholt");
			Intent intent = new Intent(a.getApplicationContext(), a.getClass());
			// NEW_TASK is required when starting from the application context. SINGLE_TOP makes an
			// instance already on top receive the intent instead of a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Log.d(LCAT, "intent gesetzt");
			TiApplication.getAppCurrentActivity().getApplicationContext().startActivity(intent);
			Log.d(LCAT, "activity gestartet");
		}
		catch(Exception e){
			// Failures are only logged; the caller gets no signal.
			Log.d(LCAT, e.getMessage());
		}
	}

	@Kroll.method
	public boolean provideFile(HashMap parameter){
		/*
		Parameter
		filename - if no exists, a random filename will be set
		filecontent - if not exists, the filecontent of filename will be set
		receiverPackage - Package name of the receiving app
		receiverBroadcast - Class name of the receiving broadcast receiver
		authority - name, which have to be set in the xml config and the app 
		*/
		try{

			final KrollDict arg = new KrollDict(parameter);
			// Needs filename or filecontent, plus receiverPackage and receiverBroadcast; otherwise
			// nothing is sent and false is returned.
			if((arg.containsKeyAndNotNull("filename") || arg.containsKeyAndNotNull("filecontent")) && (arg.containsKeyAndNotNull("receiverPackage") && arg.containsKeyAndNotNull("receiverBroadcast"))){

				final Context context = TiApplication.getAppCurrentActivity().getApplicationContext();
				Thread thread = new Thread() {
					public void run(){
						try{
						    Log.d(LCAT, "Vor setzen Variablen");
							String authority = arg.getString("authority");
							String action = arg.getString("action");
							//If no action is set, by default this is getModifiedData
					        if (action == null || action.isEmpty()){
					            action = "getModifiedData";
					        }
							final String _action = action;
							final String receiverPackage = arg.getString("receiverPackage");
							final String receiverBroadcast = arg.getString("receiverBroadcast");
							Log.d(LCAT, "nach setzen Variablen");
							String fileNamePara = arg.getString("filename");
					        //generate random filename, if not set
					        final boolean randomName = fileNamePara == null || fileNamePara.isEmpty();
					        if(randomName){
					        	// Random name from 0 to 1000, e.g. 0.4567 * 1000 = 456.7 gives
					        	// 457.log.
					        	fileNamePara = String.valueOf(Math.round(Math.random() * 1000))+".log";
					        }
					        final String filename = fileNamePara;

					        Log.d(LCAT, "filename = " + filename);

							File cacheDir = context.getCacheDir();
							File file = new File(cacheDir, filename);
							// Rejects names that resolve outside the cache directory, such as
							// ../x. The method still returns true in that case.
							if(!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)){
								Log.d(LCAT, "Dateiname liegt ausserhalb des Cache-Verzeichnisses: " + filename);
								return;
							}
					        // An existing file under a given name is sent as it is; filecontent is
					        // written for a new file or a random name, and a new file stays empty
					        // without filecontent.
					        if(randomName || !file.exists()){
					        	// real data file
					        	Log.d(LCAT, "Datei muss erstellt und geschrieben werden");
							
						        file.createNewFile();

						        // create file out of content
					        	FileOutputStream fos = new FileOutputStream(file);
						        		    
						        // set content
						        String fileContent = arg.getString("filecontent");	    

						        Log.d(LCAT, "-----FileContent:");
						        Log.d(LCAT, fileContent);

						        if(fileContent != null){
						        	Writer out = new BufferedWriter(new OutputStreamWriter(fos, "UTF-8"));
									try {
										out.append(fileContent);
									} finally {
										out.flush();
										out.close();
									}
								}
								else{
									fos.close();
								}
							}
							
							Log.d(LCAT, "Da ist die Datei: " + file.length());

							Log.d(LCAT, context.getPackageName());
							Log.d(LCAT, authority);
							Log.d(LCAT, Boolean.toString(file.exists()));

							//Creates the uri for the provided file
							final Uri uri = FileProvider.getUriForFile(context, authority, file); 
						    
							Log.d(LCAT, "URI geholt");

							//Set the permission
							context.grantUriPermission(receiverPackage, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
							Log.d(LCAT, "Permission setzen");

							Thread senderThread = new Thread(){
								public void run(){
									Log.d(LCAT, "im Thread");
									try{
										//create custom intent
										Intent tmpIntent = new Intent();
										tmpIntent.setClassName(receiverPackage, receiverBroadcast);
										tmpIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

										Log.d(LCAT, uri.toString());

										tmpIntent.setData(uri);
										String extra = "{\"filename\":\""+filename+"\",\"action\":\""+_action+"\"}";
										Log.d(LCAT, "Extra: "+extra);
										tmpIntent.putExtra("data", extra);

										// Passed through unchanged and may be null.
										tmpIntent.putExtra("sourceRequest", arg.getString("sourceRequest"));
										//send broadcast
										context.sendBroadcast(tmpIntent);
									}
									catch(Exception e){
										e.printStackTrace();
									}
								}
							};
							Log.d(LCAT, "Vor senderThread.start");
							senderThread.start();
							Log.d(LCAT, "nach senderThread.start");

							// Holds the worker for 5 s after the sender thread starts.
							Thread.sleep(5000);
							Log.d(LCAT, "ich bin wieder munter");
						}
						catch(Exception e){
							e.printStackTrace();
						}
					}
				};
				// The body runs on its own thread, so this call does not wait for it. true is
				// returned whatever the body's outcome.
				thread.start();
				return true;
			}
			else{
				Log.d(LCAT, "Fehler: Es wurden nicht alle notwendigen Parameter Ã¼bergeben");
			}

		}
		catch (Exception e){
			e.printStackTrace();
		}

		return false;
	}

}
