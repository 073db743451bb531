// Stand-in for the bootstrap of the ti.paint Titanium module, whose native part is not shipped here.
package ti.paint;

import org.appcelerator.kroll.KrollExternalModule;

public class PaintBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
