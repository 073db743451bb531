// Stand-in for the de.marcelpociot.collectionview Titanium module: only its hook for the application's start.
package de.marcelpociot.collectionview;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class AndroidcollectionviewModule extends KrollModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.d("AndroidcollectionviewModule", "inside onAppCreate");
	}
}
