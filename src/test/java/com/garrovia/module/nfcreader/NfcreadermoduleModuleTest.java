/*
 * Checks the NFC module against Robolectric's NFC shadows: startNFC opens NFCReaderActivity once,
 * tags sent to it reach whichever callback was set last, stopNFC finishes it, and isNFCEnabled
 * follows the adapter's on state. Before each test NFC hardware and the NFC feature are marked
 * present and the launcher is resumed, so an adapter and a current activity exist.
 */
package com.garrovia.module.nfcreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import com.garrovia.pitmobile2.PitMobile20Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class NfcreadermoduleModuleTest {

    private static KrollDict callback(List<HashMap> calls) {
        KrollDict dict = new KrollDict();
        dict.put("success", (KrollFunction) (krollObject, result) -> calls.add(result));
        return dict;
    }

    /**
     * Wraps a mock tag with the given id bytes and no technologies in a discovered-tag intent, the
     * shape onNewIntent reads.
     */
    private static Intent tag(byte... id) {
        Tag tag = Tag.createMockTag(id, new int[0], new Bundle[0], 0);
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    private Activity launcher;

    @Before
    public void startAppWithNfc() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        launcher = Robolectric.buildActivity(PitMobile20Activity.class).setup().get();
    }

    @Test
    public void readHandsEachTagToTheCurrentCallback() {
        NfcreadermoduleModule module = new NfcreadermoduleModule();
        List<HashMap> first = new ArrayList<>();
        List<HashMap> second = new ArrayList<>();

        module.startNFC(callback(first));
        Intent started = shadowOf(launcher).getNextStartedActivity();
        ActivityController<NFCReaderActivity> reader = Robolectric.buildActivity(NFCReaderActivity.class, started).setup();
        // Once resumed, the reader holds foreground dispatch on the shared adapter.
        assertSame(reader.get(), shadowOf(NfcAdapter.getDefaultAdapter(launcher)).getEnabledActivity());
        // newIntent plays the system delivering a tag to the running reader.
        reader.newIntent(tag((byte) 0x04, (byte) 0xa2, (byte) 0x1f));
        assertEquals("04A21F", first.get(0).get("id"));

        // A second startNFC while the reader runs starts no activity; it only swaps the callback,
        // so 7E goes to the new list and the first keeps its one entry.
        module.startNFC(callback(second));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        reader.newIntent(tag((byte) 0x7e));
        assertEquals(1, first.size());
        assertEquals("7E", second.get(0).get("id"));

        // stopNFC ends the running reader.
        module.stopNFC();
        assertTrue(reader.get().isFinishing());
    }

    @Test
    public void isNFCEnabledOnlyWhileTheAdapterIsOn() {
        NfcreadermoduleModule module = new NfcreadermoduleModule();
        shadowOf(NfcAdapter.getDefaultAdapter(launcher)).setEnabled(false);
        assertFalse(module.isNFCEnabled());
        shadowOf(NfcAdapter.getDefaultAdapter(launcher)).setEnabled(true);
        assertTrue(module.isNFCEnabled());
    }
}
