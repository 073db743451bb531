/*
 * Supplies fixed application metadata to the Titanium runtime. PitMobile20Application creates it
 * in onCreate before calling postAppInfo. Every getter returns a constant, and the constructor
 * does not keep its TiApplication argument.
 */
package com.garrovia.pitmobile2;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class PitMobile20AppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	public PitMobile20AppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "com.garrovia.pitmobile2";
	}

	public String getName() {
		return "Example - Mobile 2.0";
	}

	public String getVersion() {
		return "2016.0.44";
	}

	public String getPublisher() {
		return "Example Vendor Inc";
	}

	public String getUrl() {
		return "http://www.vendor.example";
	}

	public String getCopyright() {
		return "©2018 Example Vendor Inc";
	}

	public String getDescription() {
		return "Mobile Facility Management with Example-FM";
	}

	public String getIcon() {
		return "appicon.png";
	}

	/**
	 * Returns false, so analytics stay off for this app.
	 */
	public boolean isAnalyticsEnabled() {
		return false;
	}

	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen() {
		return false;
	}

	public String getBuildType() {
		return "";
	}
}
