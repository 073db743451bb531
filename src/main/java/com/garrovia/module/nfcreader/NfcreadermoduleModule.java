/*
 * Exposes NFC control to script. startNFC passes the caller's Kroll object and options to
 * NFCReaderActivity through that class's static fields, and launches the activity when none is
 * running. stopNFC finishes the running activity, and isNFCEnabled reports whether the device has
 * an NFC adapter that is switched on.
 */
package com.garrovia.module.nfcreader;

import android.content.Intent;
import android.nfc.NfcAdapter;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name = "Nfcreadermodule", id = "com.garrovia.module.nfcreader")
public class NfcreadermoduleModule extends KrollModule {
    // Standard Debugging variables
    private static final String LCAT = "NfcreadermoduleModule";
    private static final boolean DBG = TiConfig.LOGD;

    public static void onAppCreate(TiApplication app) {
        Log.d(LCAT ,"inside onAppCreate");
        // put module init code that needs to run when the application is created
    }

    @Kroll.method
    public void startNFC(KrollDict kd){
        Log.d(LCAT, "startNFC");

        // With a reader activity already running, only the shared fields are replaced and no
        // second activity is started.
        if(NFCReaderActivity.instance != null)
        {
            NFCReaderActivity.KROLLOBJECT = getKrollObject();
            NFCReaderActivity.KROLLDICT = kd;
        }
        else
        {
            // The fields are filled before startActivity, so they already hold this call's values
            // when the activity is launched.
            Intent nfcIntent = new Intent(TiApplication.getAppCurrentActivity(), NFCReaderActivity.class);
            NFCReaderActivity.KROLLOBJECT = getKrollObject();
            NFCReaderActivity.KROLLDICT = kd;
            TiApplication.getAppCurrentActivity().startActivity(nfcIntent);
        }
    }

    @Kroll.method
    public void stopNFC(){
        // Without a running instance the call does nothing.
        if(NFCReaderActivity.instance != null) {
            NFCReaderActivity.instance.finish();
        }
    }

    @Kroll.method
    public Boolean isNFCEnabled(){
        NfcAdapter mAdapter = NfcAdapter.getDefaultAdapter(TiApplication.getAppCurrentActivity());
        // getDefaultAdapter returns null on devices without NFC, so that case also yields false.
        if(mAdapter != null && mAdapter.isEnabled()) {
            Log.d(LCAT, "NFC aktiv");
            return true;
        } else
        {
            Log.d(LCAT, "NFC __nicht__ aktiv");
            return false;
        }
    }
}
