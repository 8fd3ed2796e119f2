package net.minecraft.world;

/** Host stand-in. */
public class WorldProvider {
	public int field_76574_g;
}
