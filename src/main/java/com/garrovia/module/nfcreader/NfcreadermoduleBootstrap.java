/*
 * Hands the runtime's bootstrap call on to a native method.
 */
package com.garrovia.module.nfcreader;

import org.appcelerator.kroll.KrollExternalModule;

public class NfcreadermoduleBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		this.nativeBootstrap();
	}
	private native void nativeBootstrap();

}
