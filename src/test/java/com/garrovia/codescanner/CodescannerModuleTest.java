/*
 * Runs the scanner module under Robolectric: scan is called with a success callback, the camera
 * activity it starts is built from the started intent, and a synthetic preview frame holding a QR
 * code is fed to the scanner view. The test then checks that the decoded text reaches the callback
 * and that the activity finishes.
 */
package com.garrovia.codescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;

import com.garrovia.pitmobile2.PitMobile20Activity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CodescannerModuleTest {

    @Test
    public void scanHandsTheScannedTextToTheCallback() throws Exception {
        // Registers a back-facing camera with id 0 in Robolectric's camera list before the scanner
        // asks for one.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // scan starts its activity from the launcher, whose shadow then records the intent.
        Activity launcher = Robolectric.buildActivity(PitMobile20Activity.class).setup().get();
        List<HashMap> calls = new ArrayList<>();
        KrollDict dict = new KrollDict();
        dict.put("success", (KrollFunction) (krollObject, result) -> calls.add(result));

        new CodescannerModule().scan(dict);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        // Work the scanner posts while its camera starts may sit on any looper; idling all of
        // them, then the main looper again, runs it before a frame is sent.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        // A camera frame (NV21) with a QR code of the test's own text inside the framing rect
        ViewGroup frame = camera.findViewById(ResourceHelper.getResource("id.content_frame"));
        ZXingScannerView scanner = (ZXingScannerView) frame.getChildAt(0);
        Camera device = Camera.open(0);
        Camera.Size size = device.getParameters().getPreviewSize();
        Rect rect = scanner.getFramingRectInPreview(size.width, size.height);
        BitMatrix code = new QRCodeWriter().encode("PIT-4711", BarcodeFormat.QR_CODE, rect.width(), rect.height());
        // NV21 holds a full-size luma plane then a half-size chroma plane, so a 640 by 480 preview
        // would need 460800 bytes; 128 is neutral chroma.
        byte[] data = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(data, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only luma is written: inside the framing rect each pixel takes its QR module,
                // dark as 0, all else white 255.
                boolean dark = rect.contains(x, y) && code.get(x - rect.left, y - rect.top);
                data[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Calls the preview callback as the camera would; the idle after runs whatever the decoder
        // posts to the main looper.
        scanner.onPreviewFrame(data, device);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PIT-4711", calls.get(0).get("code"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void resourceHelperAnswersZeroForAnUnknownName() {
        assertEquals(0, ResourceHelper.getResource("layout.no_such_layout"));
    }
}
