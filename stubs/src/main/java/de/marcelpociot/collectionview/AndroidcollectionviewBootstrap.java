// Stand-in for the bootstrap of the de.marcelpociot.collectionview Titanium module, whose native part is not shipped here.
package de.marcelpociot.collectionview;

import org.appcelerator.kroll.KrollExternalModule;

public class AndroidcollectionviewBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
