package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;

import cpw.mods.fml.common.event.*;
import cpw.mods.fml.common.eventhandler.EventBus;

/** Host stand-in: makes the @Mod class and its proxy, then calls its @EventHandler methods. */
public class Loader {
	static Object mod;

	/**
	 * Unlike FML's Loader, which finds mods by scanning, this builds only the one given class.
	 */
	public static void load(Class<?> modClass, File configDir, boolean client) throws Exception {
		FMLCommonHandler.instance = new FMLCommonHandler();
		mod = modClass.newInstance();
		for (Field f : modClass.getFields()) {
			if (f.isAnnotationPresent(Mod.Instance.class))
				f.set(mod, mod);
			SidedProxy side = f.getAnnotation(SidedProxy.class);
			if (side != null)
				f.set(mod, Class.forName(client ? side.clientSide() : side.serverSide()).newInstance());
		}
		post(new FMLPreInitializationEvent(new File(configDir, modClass.getAnnotation(Mod.class).modid() + ".cfg")));
		post(new FMLInitializationEvent());
		post(new FMLPostInitializationEvent());
	}

	public static void post(Object event) { EventBus.call(mod, Mod.EventHandler.class, event); }
}
