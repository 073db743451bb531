// Stand-in for the Titanium SDK's KrollObject: the JavaScript side of a proxy, a handle here.
package org.appcelerator.kroll;

public class KrollObject
{
}
