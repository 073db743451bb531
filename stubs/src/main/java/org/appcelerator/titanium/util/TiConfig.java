// Stand-in for the Titanium SDK's titanium TiConfig: the same switch as the kroll TiConfig.
package org.appcelerator.titanium.util;

public class TiConfig extends org.appcelerator.kroll.common.TiConfig
{
}
