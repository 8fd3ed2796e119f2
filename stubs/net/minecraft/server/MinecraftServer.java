package net.minecraft.server;

import java.io.*;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.world.WorldServer;

/** Host stand-in: dimensions 0 and -1 in the world folder (saves/NAME if integrated). */
public class MinecraftServer {
	static MinecraftServer instance;
	public WorldServer[] field_71305_c;
	File dir;
	String name;
	boolean integrated;

	public MinecraftServer(File dir, String name, boolean integrated) throws Exception {
		instance = this;
		this.dir = dir;
		this.name = name;
		this.integrated = integrated;
		File folder = func_71209_f((integrated ? "saves/" : "") + name);
		folder.mkdirs();
		// Only dimensions 0 and -1 exist here, while Minecraft also has dimension 1.
		field_71305_c = new WorldServer[] { new WorldServer(0, folder), new WorldServer(-1, folder) };
	}

	public static MinecraftServer func_71276_C() { return instance; }
	public File func_71209_f(String path) { return new File(dir, path); }
	public String func_71270_I() { return name; }
	public boolean func_71264_H() { return integrated; }

	public void tick() {
		// One tick event here, where Forge posts start and end events.
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent());
		for (WorldServer w : field_71305_c)
			w.tick();
	}

	public void stop() throws IOException {
		for (WorldServer w : field_71305_c)
			w.save();
	}
}
