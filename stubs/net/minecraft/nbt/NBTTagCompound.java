package net.minecraft.nbt;

import java.util.HashMap;

/** Host stand-in. */
public class NBTTagCompound extends HashMap<String, Object> {
	/**
	 * A value that is not an Integer throws ClassCastException here, where Minecraft returns 0.
	 */
	public int func_74762_e(String key) { return containsKey(key) ? (Integer) get(key) : 0; }
	public void func_74768_a(String key, int value) { put(key, value); }
}
