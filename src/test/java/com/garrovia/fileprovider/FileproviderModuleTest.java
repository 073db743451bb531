/*
 * Drives FileproviderModule under Robolectric with the launcher running and checks what it sends
 * to another app: broadcasts to a named receiver, a start of a package's launch activity, a
 * restart of the current activity, and files written to the cache dir and shared through a
 * FileProvider content URI. Each message carries a JSON data extra with the message and an action,
 * export when none is given. provideFile hands its work to threads, so the tests that call it wait
 * for them before reading the recorded broadcasts.
 */
package com.garrovia.fileprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.garrovia.pitmobile2.PitMobile20Activity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FileproviderModuleTest {

    /**
     * JUnit builds a new test object for each test, so every test gets a fresh module.
     */
    private final FileproviderModule module = new FileproviderModule();
    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots for the process; each test here has a cache dir of its own
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Resuming the launcher gives the module a current activity; bringToFront restarts that
        // one.
        Robolectric.buildActivity(PitMobile20Activity.class).setup();
    }

    /**
     * Pairs alternating keys and values, so params("a", 1, "b", 2) gives {a=1, b=2}; an odd count
     * throws when the last key has no value.
     */
    private static HashMap<String, Object> params(Object... keysAndValues) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Robolectric keeps each broadcast the app sends, in order, for the whole test.
     */
    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    private String read(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // provideFile works on threads of its own; this waits for them, their 5 s hold included
    private static void awaitProvideFile() throws InterruptedException {
        // Threads are matched by class name, so only instances of a nested or anonymous class of
        // FileproviderModule are joined; a plain Thread is not caught here.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(FileproviderModule.class.getName() + "$")) {
                thread.join();
            }
        }
    }

    @Test
    public void processExistsOnlyForARunningProcessName() {
        // The test's own process name is running; a name with no running process gives false.
        assertTrue(module.processExists(app.getApplicationInfo().processName));
        assertFalse(module.processExists("com.example.other"));
    }

    @Test
    public void sendBroadCastNamesTheReceiverAndCarriesTheAction() {
        // The second argument is JSON text: "\"hi\"" ends up as the string hi, and "1" further
        // down as the number 1.
        module.sendBroadCast(params("package", "com.example.erp", "broadcast", "com.example.erp.Receiver"), "\"hi\"");
        module.sendBroadCast(params("package", "com.example.erp", "broadcast", "com.example.erp.Receiver", "action", "import"), "\"hi\"");
        // The first call had no action and gets export; the second passes import through.
        Intent sent = broadcasts().get(0);
        assertEquals(new ComponentName("com.example.erp", "com.example.erp.Receiver"), sent.getComponent());
        assertEquals("{\"message\":\"hi\",\"action\":\"export\"}", sent.getStringExtra("data"));
        assertEquals("{\"message\":\"hi\",\"action\":\"import\"}", broadcasts().get(1).getStringExtra("data"));
    }

    @Test
    public void startEndpointProcessLaunchesThePackagesLauncher() {
        // An exported activity of another package with MAIN and LAUNCHER, registered so the module
        // can find it as that package's launch activity.
        ComponentName main = new ComponentName("com.example.erp", "com.example.erp.Main");
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        info.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        module.startEndpointProcess(params("package", "com.example.erp"), "1");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertEquals("{\"message\":1,\"action\":\"export\"}", started.getStringExtra("data"));

        // A package with no launch activity starts nothing and does not throw.
        module.startEndpointProcess(params("package", "com.example.missing"), "1");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void broadCastExistsAlwaysAsksForTheState() {
        // Even with action import given, the data carries staterequest.
        module.broadCastExists(params("package", "com.example.erp", "broadcast", "com.example.erp.Receiver", "action", "import"), "2");
        assertEquals("{\"message\":2,\"action\":\"staterequest\"}", broadcasts().get(0).getStringExtra("data"));
    }

    @Test
    public void bringToFrontStartsTheCurrentActivityAgain() {
        module.bringToFront();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PitMobile20Activity.class.getName(), started.getComponent().getClassName());
        // Exactly these two flags: a new task, and single top so a running instance gets the
        // intent rather than a second copy.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
    }

    @Test
    public void provideFileSendsAContentUriToTheReceiver() throws Exception {
        long start = System.nanoTime();
        assertTrue(module.provideFile(params("filename", "export.json", "filecontent", "{\"rooms\":3}",
            "receiverPackage", "com.example.erp", "receiverBroadcast", "com.example.erp.Receiver",
            "authority", "com.garrovia.pitmobile2.fileprovider", "sourceRequest", "req-9")));
        // The call must return before its threads end; under 4 s against their 5 s hold shows it
        // does.
        assertTrue("the caller is not held", System.nanoTime() - start < 4_000_000_000L);
        awaitProvideFile();
        Intent sent = broadcasts().get(0);
        Uri uri = sent.getData();
        assertEquals(new ComponentName("com.example.erp", "com.example.erp.Receiver"), sent.getComponent());
        assertTrue(uri.toString().startsWith("content://com.garrovia.pitmobile2.fileprovider/"));
        // Only the read-grant bit is checked; other flags may be set too.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertEquals("{\"filename\":\"export.json\",\"action\":\"getModifiedData\"}", sent.getStringExtra("data"));
        assertEquals("req-9", sent.getStringExtra("sourceRequest"));
        assertEquals("{\"rooms\":3}", Files.readString(new File(app.getCacheDir(), "export.json").toPath()));
        assertEquals("{\"rooms\":3}", read(uri));
    }

    @Test
    public void provideFileRules() throws Exception {
        HashMap<String, Object> noReceiver = params("filename", "a.log", "receiverPackage", "com.example.erp");
        // Without receiverBroadcast the call answers false.
        assertFalse(module.provideFile(noReceiver));

        HashMap<String, Object> outside = params("filename", "../x", "filecontent", "x", "receiverPackage", "com.example.erp",
            "receiverBroadcast", "com.example.erp.Receiver", "authority", "com.garrovia.pitmobile2.fileprovider");
        module.provideFile(outside);
        awaitProvideFile();
        // A name that climbs out of the cache dir writes no file and sends no broadcast.
        assertFalse(new File(app.getCacheDir(), "../x").exists());
        assertTrue(broadcasts().isEmpty());

        File existing = new File(app.getCacheDir(), "kept.log");
        Files.writeString(existing.toPath(), "old");
        module.provideFile(params("filename", "kept.log", "filecontent", "new", "receiverPackage", "com.example.erp",
            "receiverBroadcast", "com.example.erp.Receiver", "authority", "com.garrovia.pitmobile2.fileprovider"));
        awaitProvideFile();
        // A file already there under that name keeps its old content.
        assertEquals("old", Files.readString(existing.toPath()));

        // a random name is always a new file, even where an earlier one took that name
        for (int i = 0; i <= 1000; i++) {
            Files.writeString(new File(app.getCacheDir(), i + ".log").toPath(), "old");
        }
        // With no filename the module picks one; the cache dir already holds 0.log to 1000.log.
        // The kept.log call sent broadcast 0, so this call's is broadcast 1.
        module.provideFile(params("filecontent", "new", "receiverPackage", "com.example.erp",
            "receiverBroadcast", "com.example.erp.Receiver", "authority", "com.garrovia.pitmobile2.fileprovider"));
        awaitProvideFile();
        assertEquals("new", read(broadcasts().get(1).getData()));
    }
}
