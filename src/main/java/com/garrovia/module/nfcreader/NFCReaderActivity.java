/*
 * Stays in front and takes NFC tags by foreground dispatch, reporting each tag's id as upper-case
 * hex to the success callback in the static KROLLDICT. onCreate records the activity in instance
 * and builds the pending intent that routes tags back here; onResume and onPause switch dispatch
 * on and off, and tags then arrive through onNewIntent. It does not finish after a tag, so each
 * tag read while it is resumed reaches whatever callback is held at that moment.
 */
package com.garrovia.module.nfcreader;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollObject;

public class NFCReaderActivity extends Activity {

    // The running reader, null when none; NfcreadermoduleModule hands it new callbacks
    public static NFCReaderActivity instance;
    public static KrollObject KROLLOBJECT;
    public static KrollDict KROLLDICT;

    private NfcAdapter mAdapter;
    private PendingIntent mPendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        // Tags come back to this activity through onNewIntent; NFC fills in the intent, so it is mutable
        Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A device with no NFC adapter gets null here; dispatch is then never enabled and no tag
        // arrives.
        if (mAdapter != null) {
            // Null filters and tech lists let every discovered tag come to this activity.
            mAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        StringBuilder id = new StringBuilder();
        for (byte b : tag.getId()) {
            // Two hex digits per byte, so id bytes 04 A2 1F give 04A21F.
            id.append(String.format("%02X", b));
        }
        KrollDict result = new KrollDict();
        result.put("id", id.toString());
        ((KrollFunction) KROLLDICT.get("success")).callAsync(KROLLOBJECT, result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
