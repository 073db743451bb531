// Stand-in for the Titanium SDK's TiRootActivity: the activity that would host the JavaScript app.
package org.appcelerator.titanium;

import android.app.Activity;

public class TiRootActivity extends Activity
{
}
