/*
 * Titanium module that exposes scan to JavaScript. scan records the caller's Kroll object and its
 * options on CameraActivity's static fields, then starts that activity from the current Titanium
 * activity. onAppCreate only logs.
 */
package com.garrovia.codescanner;

import android.content.Intent;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name = "Codescanner", id = "com.garrovia.codescanner")
public class CodescannerModule extends KrollModule {

    private static final String TAG = "CodescannerModule";

    public static void onAppCreate(TiApplication app) {
        Log.d(TAG, "inside onAppCreate");
    }

    @Kroll.method
    public void scan(KrollDict argDict) {
        Log.d(TAG, "init Scan");

        // The scan options and the calling module are handed to the camera activity statically
        Intent intent = new Intent(TiApplication.getAppCurrentActivity(), CameraActivity.class);
        CameraActivity.KROLLOBJECT = this.getKrollObject();
        CameraActivity.KROLLDICT = argDict;
        // The static fields are assigned before startActivity, so CameraActivity finds them once
        // it starts; each new scan call overwrites the previous caller and options.
        TiApplication.getAppCurrentActivity().startActivity(intent);
    }
}
