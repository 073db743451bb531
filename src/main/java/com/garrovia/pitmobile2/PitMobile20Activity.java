/*
 * Serves as the app's launch activity and takes all its behaviour from TiRootActivity.
 */
package com.garrovia.pitmobile2;

import org.appcelerator.titanium.TiRootActivity;

public final class PitMobile20Activity extends TiRootActivity
{
}
