// Stand-in for the Titanium SDK's KrollModuleInfo: the metadata of one module.
package org.appcelerator.kroll;

public class KrollModuleInfo
{
	// Only the id and the JS-module flag are kept; the rest of the metadata is for the runtime
	// this stands in for
	private final String id;
	private boolean isJSModule;

	public KrollModuleInfo(String name, String id, String guid, String version, String description,
		String author, String license, String copyright)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public void setIsJSModule(boolean isJSModule)
	{
		this.isJSModule = isJSModule;
	}

	public boolean isJSModule()
	{
		return isJSModule;
	}
}
