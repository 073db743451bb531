// Stand-in for the bootstrap of the ti.map Titanium module, whose native part is not shipped here.
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class MapBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
