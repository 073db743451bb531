// Stand-in for the Titanium SDK's KrollProxy: keeps the properties of its creation dict.
package org.appcelerator.kroll;

import android.app.Activity;

import org.appcelerator.titanium.TiApplication;

public class KrollProxy
{
	/**
	 * A bare handle here; in the SDK the runtime creates it.
	 */
	private final KrollObject krollObject = new KrollObject();
	private final KrollDict properties = new KrollDict();

	public KrollObject getKrollObject()
	{
		return krollObject;
	}

	public boolean hasProperty(String name)
	{
		return properties.containsKey(name);
	}

	public Object getProperty(String name)
	{
		return properties.get(name);
	}

	public void handleCreationDict(KrollDict options)
	{
		properties.putAll(options);
	}

	public Activity getActivity()
	{
		return TiApplication.getAppCurrentActivity();
	}
}
