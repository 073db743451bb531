/*
 * View proxy that JavaScript can create from the Fileprovider module. createView builds an
 * ExampleView that fills its parent, and that view's native widget is a composite layout arranged
 * according to the proxy's layout property. The message property never changes: its getter returns
 * a constant and its setter only logs the value it is given.
 */
package com.garrovia.fileprovider;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule=FileproviderModule.class, propertyAccessors={
	"message"
})
public class ExampleProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	// Constructor
	public ExampleProxy()
	{
		super();
	}

	@Override
	public TiUIView createView(Activity activity)
	{
		TiUIView view = new ExampleView(this);
		// Both autofill flags make the view take its parent's full height and width.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}

	@Override
	public void handleCreationDict(KrollDict options)
	{
		super.handleCreationDict(options);

		if (options.containsKey("message")) {
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}

	// Methods
	@Kroll.method
	public void printMessage(String message)
    {
		Log.d(LCAT, "printing message: " + message);
    }
	
	// Dynamic property getters
	@Kroll.getProperty @Kroll.method
	public String getMessage()
	{
		// Always returns this constant; neither the creation dictionary nor setMessage changes
		// what is returned.
		return "Hello World from my module";
	}

	// Dynamic property setters
	@Kroll.setProperty @Kroll.method
	public void setMessage(String message)
	{
		Log.d(LCAT, "Tried setting module message to: " + message);
	}

	private class ExampleView extends TiUIView
	{
		public ExampleView(TiViewProxy proxy)
		{
			super(proxy);
			
			LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
			
			// Without a layout property the arrangement stays DEFAULT.
			if (proxy.hasProperty("layout"))
			{
				String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));

				// Matching is case-sensitive, so "Vertical" or any other unknown value keeps
				// DEFAULT.
				if (layoutProperty.equals("horizontal"))
				{
					arrangement = LayoutArrangement.HORIZONTAL;
				}
				else if (layoutProperty.equals("vertical"))
				{
					arrangement = LayoutArrangement.VERTICAL;
				}
			}
			
			// Uses the proxy's activity, not the activity argument passed to createView.
			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}

		@Override
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}
}
