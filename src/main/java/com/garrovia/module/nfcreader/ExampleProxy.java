/*
 * Provides a view proxy that script can create through the nfcreader module. createView builds an
 * ExampleView, whose native view is a composite layout that follows the proxy's "layout" property
 * and is sized to fill its parent. The creation options and the "message" accessors only write
 * debug logs, and reading "message" always yields the same fixed text.
 */
package com.garrovia.module.nfcreader;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule=NfcreadermoduleModule.class, propertyAccessors={
	"message"
})
public class ExampleProxy extends TiViewProxy {
	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	private class ExampleView extends TiUIView {
		public ExampleView(TiViewProxy proxy) {
			super(proxy);
			// Pick the layout arrangement from the proxy's "layout" property
			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;
			// Only the exact strings "horizontal" and "vertical" change the arrangement; any other
			// value, such as "Horizontal", keeps DEFAULT.
			if (proxy.hasProperty("layout")) {
				String layout = TiConvert.toString(proxy.getProperty("layout"));
				if (layout.equals("horizontal")) {
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				} else if (layout.equals("vertical")) {
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}	
			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}

		@Override
		public void processProperties(KrollDict d) {	
			super.processProperties(d);
		
		}	
	}
	
	// Constructor
	public ExampleProxy() {
		super();

	}

	@Override
	public TiUIView createView(Activity activity) {
		TiUIView view = new ExampleView(this);
		// This sets the view to fill and match the parent's width and height
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		
		return view;
	}
	@Override
	public void handleCreationDict(KrollDict options) {
		super.handleCreationDict(options);
		// Set up things from options.
		if (options.containsKey("message")) {
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}
	// Example method.
	@Kroll.method
	public void printMessage(String message) {
		Log.d(LCAT, "printing message: " + message);
	}
	// Example property getter
	@Kroll.getProperty @Kroll.method
	public String getMessage() {
		return "Hello World from my module";
	}
	// Example property setter
	@Kroll.setProperty @Kroll.method
	public void setMessage(String message) {
		Log.d(LCAT, "Tried setting module message to: " + message);
	}

	
}
