// Stand-in for the org.selfkleptomaniac.ti.imageasresized Titanium module: only its hook for the application's start.
package org.selfkleptomaniac.ti.imageasresized;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

public class ImageasresizedModule extends KrollModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.d("ImageasresizedModule", "inside onAppCreate");
	}
}
