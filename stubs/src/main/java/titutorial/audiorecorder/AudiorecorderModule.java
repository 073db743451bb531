// Stand-in for the titutorial.audiorecorder Titanium module: only its hook for the application's start.
package titutorial.audiorecorder;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class AudiorecorderModule extends KrollModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.d("AudiorecorderModule", "inside onAppCreate");
	}
}
