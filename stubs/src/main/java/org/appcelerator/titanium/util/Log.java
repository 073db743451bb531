// Stand-in for the Titanium SDK's titanium Log: writes to Android's log.
package org.appcelerator.titanium.util;

public class Log
{
	public static int d(String tag, String msg)
	{
		return android.util.Log.d(tag, String.valueOf(msg));
	}
}
