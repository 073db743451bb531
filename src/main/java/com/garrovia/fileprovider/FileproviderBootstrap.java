/*
 * Kroll bootstrap entry point that passes bootstrap() straight to a native method.
 */
package com.garrovia.fileprovider;

import org.appcelerator.kroll.KrollExternalModule;

public class FileproviderBootstrap implements KrollExternalModule {

    @Override
    public void bootstrap() {
        nativeBootstrap();
    }

    private native void nativeBootstrap();
}
