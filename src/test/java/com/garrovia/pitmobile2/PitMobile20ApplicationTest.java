/*
 * Starts the app as Robolectric loads it from the manifest and checks its start-up wiring: the
 * application registers eight external modules with the V8 runtime, each with module info of the
 * same id, one of them also as a CommonJS module, and sets its own app info. It then checks that
 * the launch intent names PitMobile20Activity and that the resumed launcher is the app's current
 * activity. A second test builds the example view proxy of each of three modules and checks how
 * the layout option picks the arrangement of the created view.
 */
package com.garrovia.pitmobile2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the application from the manifest, then its launcher. */
@RunWith(RobolectricTestRunner.class)
public class PitMobile20ApplicationTest {

    @Test
    public void startRegistersTheModulesAndOpensTheLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, KrollModuleInfo> infos = KrollModule.getCustomModuleInfos();
        // The application already put its runtime in place; the keys of its external modules are
        // checked against the module info ids.
        Map<String, ?> modules = ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
        assertEquals(8, modules.size());
        for (String id : modules.keySet()) {
            assertTrue(id, infos.containsKey(id));
        }
        assertTrue(infos.get("de.marcelpociot.collectionview").isJSModule());
        assertTrue(V8Runtime.getExternalCommonJsModules().containsKey("de.marcelpociot.collectionview"));
        assertTrue(((TiApplication) app).getAppInfo() instanceof PitMobile20AppInfo);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PitMobile20Activity.class.getName(), launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(PitMobile20Activity.class, launch).setup().get();
        // TiApplication records an activity as current when it resumes, so setup's resume makes
        // the launcher current.
        assertSame(launcher, TiApplication.getAppCurrentActivity());
    }

    @Test
    public void exampleViewsFollowTheLayoutProperty() throws Exception {
        Activity activity = Robolectric.buildActivity(PitMobile20Activity.class).setup().get();
        // Only the exact lower-case horizontal and vertical change the arrangement; Vertical with
        // a capital and a missing option both give DEFAULT.
        Object[][] cases = {
            {"horizontal", LayoutArrangement.HORIZONTAL},
            {"vertical", LayoutArrangement.VERTICAL},
            {"Vertical", LayoutArrangement.DEFAULT},
            {null, LayoutArrangement.DEFAULT},
        };
        Class<?>[] proxies = {com.garrovia.codescanner.ExampleProxy.class, com.garrovia.fileprovider.ExampleProxy.class,
            com.garrovia.module.nfcreader.ExampleProxy.class};
        for (Class<?> type : proxies) {
            for (Object[] c : cases) {
                TiViewProxy proxy = (TiViewProxy) type.getConstructor().newInstance();
                KrollDict options = new KrollDict();
                // A null case leaves the key out rather than putting null.
                if (c[0] != null) {
                    options.put("layout", c[0]);
                }
                // The options become proxy properties first; createView reads them when it builds
                // the view.
                proxy.handleCreationDict(options);
                TiCompositeLayout view = (TiCompositeLayout) proxy.createView(activity).getNativeView();
                assertEquals(type.getName() + " " + c[0], c[1], view.getArrangement());
            }
        }
    }
}
