package net.minecraft.entity;

import net.minecraft.world.World;

/** Host stand-in. */
public class Entity {
	public double field_70165_t, field_70163_u, field_70161_v;
	public World field_70170_p;
	public int field_71093_bK;

	public Entity(World world) { field_70170_p = world; }

	/**
	 * Sets only the coordinates; Minecraft's also moves the bounding box.
	 */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}
}
