/*
 * Starts the app. After the base TiApplication setup, it installs the app metadata and asset
 * decryption, builds a V8 runtime with each native module registered by id, and initializes Kroll
 * with that runtime. Only after postOnCreate does it run each module's onAppCreate hook and record
 * the module's info with KrollModule. The collection view module is registered twice, once as a
 * native bootstrap and once as a CommonJS source, and its info is flagged as a JS module.
 */
package com.garrovia.pitmobile2;

import com.garrovia.codescanner.CodescannerBootstrap;
import com.garrovia.codescanner.CodescannerModule;
import com.garrovia.fileprovider.FileproviderBootstrap;
import com.garrovia.fileprovider.FileproviderModule;
import com.garrovia.module.nfcreader.NfcreadermoduleBootstrap;
import com.garrovia.module.nfcreader.NfcreadermoduleModule;

import de.marcelpociot.collectionview.AndroidcollectionviewBootstrap;
import de.marcelpociot.collectionview.AndroidcollectionviewModule;
import de.marcelpociot.collectionview.CommonJsSourceProvider;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.selfkleptomaniac.ti.imageasresized.ImageasresizedBootstrap;
import org.selfkleptomaniac.ti.imageasresized.ImageasresizedModule;

import ti.map.MapBootstrap;
import ti.paint.PaintBootstrap;

import titutorial.audiorecorder.AudiorecorderBootstrap;
import titutorial.audiorecorder.AudiorecorderModule;

public final class PitMobile20Application extends TiApplication
{
    private static final String TAG = "PitMobile20Application";

    @Override
    public void onCreate()
    {
        super.onCreate();

        // appInfo is assigned before postAppInfo is called, so that call sees this app's metadata.
        appInfo = new PitMobile20AppInfo(this);
        postAppInfo();

        // This is set before KrollRuntime.init below, so the helper already has it when the
        // runtime starts.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

        // Each addExternalModule call pairs a module id with the bootstrap class the runtime calls
        // for it. For the nfcreader id that class is NfcreadermoduleBootstrap, whose bootstrap
        // goes into native code.
        V8Runtime v8Runtime = new V8Runtime();

        v8Runtime.addExternalModule("titutorial.audiorecorder", AudiorecorderBootstrap.class);

        v8Runtime.addExternalModule("ti.map", MapBootstrap.class);

        v8Runtime.addExternalModule("com.garrovia.fileprovider", FileproviderBootstrap.class);

        v8Runtime.addExternalModule("com.garrovia.codescanner", CodescannerBootstrap.class);

        v8Runtime.addExternalModule("com.garrovia.module.nfcreader", NfcreadermoduleBootstrap.class);

        v8Runtime.addExternalModule("de.marcelpociot.collectionview", AndroidcollectionviewBootstrap.class);
        // Unlike the instance calls around it, this is a static call; it gives the same id a
        // CommonJS source provider in addition to the native bootstrap above.
        V8Runtime.addExternalCommonJsModule("de.marcelpociot.collectionview", CommonJsSourceProvider.class);

        v8Runtime.addExternalModule("org.selfkleptomaniac.ti.imageasresized", ImageasresizedBootstrap.class);

        v8Runtime.addExternalModule("ti.paint", PaintBootstrap.class);

        // All external modules are added to the runtime before this call, which hands the
        // configured runtime to Kroll.
        KrollRuntime.init(this, v8Runtime);

        postOnCreate();

        // Each module with an onAppCreate hook gets it here, just before its info is added; map
        // and paint only get info entries.
        AudiorecorderModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("audiorecorder", "titutorial.audiorecorder", "d69ff376-8e98-4f9f-876c-f807e5f50933", "0.1", "My module", "Author One", "Specify your license", "Copyright (c) 2013 by Your Company"));

        KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "2.3.10", "External version of Map module to support new Google Map v2 sdk", "Author Two", "Apache Public License v2", "Copyright (c) 2013-2016 by Appcelerator, Inc."));

        FileproviderModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("fileprovider", "com.garrovia.fileprovider", "218e19f5-5aed-4349-964a-98dbea486aff", "1.0.0", "fileprovider", "Your Name", "Specify your license", "Copyright (c) 2016 by Your Company"));

        CodescannerModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("codescanner", "com.garrovia.codescanner", "33e568a6-642c-44a3-ae70-736936d40ce5", "0.3", "My module", "Author Three", "Specify your license", "Example Vendor Inc"));

        NfcreadermoduleModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("nfcreadermodule", "com.garrovia.module.nfcreader", "e6e1c0a8-703e-43ee-b04b-f8c2d76e8f4e", "1.0.0", "nfcreadermodule", "Your Name", "Specify your license", "Copyright (c) 2014 by Your Company"));

        AndroidcollectionviewModule.onAppCreate(this);
        // The info is built as a variable instead of inline so setIsJSModule can mark it before it
        // is registered, matching the CommonJS provider added above.
        KrollModuleInfo collectionViewInfo = new KrollModuleInfo("androidcollectionview", "de.marcelpociot.collectionview", "304bc7f8-ad6c-4348-9d32-658adf6f61f4", "1.2.0", "androidcollectionview", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company");
        collectionViewInfo.setIsJSModule(true);
        KrollModule.addCustomModuleInfo(collectionViewInfo);

        ImageasresizedModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("imageasresized", "org.selfkleptomaniac.ti.imageasresized", "b0e5be58-c50d-4edb-a5a7-dcbc6ded386b", "0.6", "Image resize module for Android. Works with lesser memory.", "Author Four", "See: http://www.opensource.org/licenses/mit-license.php", "MIT"));

        KrollModule.addCustomModuleInfo(new KrollModuleInfo("paint", "ti.paint", "de06ebe1-4ab9-44da-85e4-7409b24190eb", "2.0.4", "Provides a paint surface user interface view.", "Author Five", "Appcelerator Commercial License", "Copyright (c) 2010-2013 by Appcelerator, Inc."));
    }

    /**
     * The body is empty, so no check of the registered modules runs against the root activity.
     */
    public void verifyCustomModules(TiRootActivity rootActivity)
    {
    }
}
