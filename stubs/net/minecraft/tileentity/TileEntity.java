package net.minecraft.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Host stand-in. */
public class TileEntity {
	public World field_145850_b;
	public int field_145851_c, field_145848_d, field_145849_e;

	public void func_145845_h() {}

	public void func_70296_d() {}
	public void func_145839_a(NBTTagCompound nbt) {}
	/**
	 * Writes only the id, not Minecraft's x, y and z.
	 */
	public void func_145841_b(NBTTagCompound nbt) { nbt.put("id", GameRegistry.name(getClass())); }
}
