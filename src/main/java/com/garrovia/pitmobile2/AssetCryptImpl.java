package com.garrovia.pitmobile2;

import org.appcelerator.kroll.util.KrollAssetHelper;

public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * This build ships no encrypted assets, so every path answers null and the runtime reads the
	 * asset as it is.
	 */
	public String readAsset(String path)
	{
		return null;
	}
}
