package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import net.minecraft.server.MinecraftServer;

/** Host stand-in. */
public class FMLCommonHandler {
	static FMLCommonHandler instance;
	EventBus bus = new EventBus();

	/**
	 * Null until Loader.load sets it, unlike FML's fixed singleton.
	 */
	public static FMLCommonHandler instance() { return instance; }
	public EventBus bus() { return bus; }
	public MinecraftServer getMinecraftServerInstance() { return MinecraftServer.func_71276_C(); }
}
