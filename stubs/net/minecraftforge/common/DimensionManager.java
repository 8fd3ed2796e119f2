package net.minecraftforge.common;

import java.util.*;

import net.minecraft.world.WorldServer;

/** Host stand-in. */
public class DimensionManager {
	static Map<Integer, WorldServer> worlds = new LinkedHashMap<>();

	/**
	 * A null world is stored here, where Forge removes the id.
	 */
	public static void setWorld(int id, WorldServer world) { worlds.put(id, world); }
	public static Integer[] getIDs() { return worlds.keySet().toArray(new Integer[0]); }
	public static WorldServer getWorld(int id) { return worlds.get(id); }
}
