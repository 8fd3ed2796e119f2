package cpw.mods.fml.common.event;

import java.io.File;

/** Host stand-in. */
public class FMLPreInitializationEvent {
	File config;

	public FMLPreInitializationEvent(File config) { this.config = config; }
	public File getSuggestedConfigurationFile() { return config; }
}
