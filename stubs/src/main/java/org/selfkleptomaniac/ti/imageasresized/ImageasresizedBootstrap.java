// Stand-in for the bootstrap of the org.selfkleptomaniac.ti.imageasresized Titanium module, whose native part is not shipped here.
package org.selfkleptomaniac.ti.imageasresized;

import org.appcelerator.kroll.KrollExternalModule;

public class ImageasresizedBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
