// Stand-in for the bootstrap of the titutorial.audiorecorder Titanium module, whose native part is not shipped here.
package titutorial.audiorecorder;

import org.appcelerator.kroll.KrollExternalModule;

public class AudiorecorderBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
