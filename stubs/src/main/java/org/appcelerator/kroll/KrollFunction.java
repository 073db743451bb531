// Stand-in for the Titanium SDK's KrollFunction: a JavaScript callback, handed in by the caller.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction
{
	void callAsync(KrollObject krollObject, HashMap args);
}
