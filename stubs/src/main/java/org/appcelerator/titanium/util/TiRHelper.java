// Stand-in for the Titanium SDK's TiRHelper: finds the app's resource id for "type.name".
package org.appcelerator.titanium.util;

import android.content.Context;
import android.content.res.Resources;

import org.appcelerator.titanium.TiApplication;

public class TiRHelper
{
	public static int getResource(String path)
	{
		Context context = TiApplication.getInstance();
		int dot = path.indexOf('.');
		int id = context.getResources().getIdentifier(path.substring(dot + 1), path.substring(0, dot), context.getPackageName());
		if (id == 0) {
			throw new Resources.NotFoundException(path);
		}
		return id;
	}
}
