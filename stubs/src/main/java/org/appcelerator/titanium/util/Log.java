// Stand-in for the Titanium SDK's titanium Log: the same as the kroll Log.
package org.appcelerator.titanium.util;

public class Log extends org.appcelerator.kroll.common.Log
{
}
