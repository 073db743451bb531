/*
 * Shows a camera preview that scans one barcode and passes its text to a script callback. The
 * static fields must be set before launch; the camera runs between resume and pause, and the first
 * result goes to the success function as a code entry before the activity closes.
 */
package com.garrovia.codescanner;

import android.os.Bundle;
import android.view.ViewGroup;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollObject;

public class CameraActivity extends BaseScannerActivity implements ZXingScannerView.ResultHandler {

    // Set by CodescannerModule.scan before the activity starts
    public static KrollObject KROLLOBJECT;
    /**
     * Must map success to a function: handleResult casts and calls it with no check.
     */
    public static KrollDict KROLLDICT;

    private ZXingScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The module has no R of its own, so the layout and the frame are looked up by name
        setContentView(ResourceHelper.getResource("layout.activity_camera"));
        setupToolbar();
        ViewGroup contentFrame = findViewById(ResourceHelper.getResource("id.content_frame"));
        mScannerView = new ZXingScannerView(this);
        contentFrame.addView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while hidden; onResume starts it again.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        KrollDict result = new KrollDict();
        result.put("code", rawResult.getText());
        ((KrollFunction) KROLLDICT.get("success")).callAsync(KROLLOBJECT, result);
        finish();
    }
}
