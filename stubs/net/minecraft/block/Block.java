package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Host stand-in. */
public class Block {
	public static class SoundType {}

	public static final SoundType field_149777_j = new SoundType();

	public Block(Material material) {}
	/**
	 * Hardness, resistance, sound and bounds are dropped here; Minecraft's Block stores them.
	 */
	public Block func_149711_c(float hardness) { return this; }
	public Block func_149752_b(float resistance) { return this; }
	public Block func_149672_a(SoundType sound) { return this; }
	public void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {}
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}
}
