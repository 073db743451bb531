// Stand-in for the Titanium SDK's titanium TiConfig: the debug-logging switch.
package org.appcelerator.titanium.util;

public class TiConfig
{
	public static boolean LOGD = true;
}
