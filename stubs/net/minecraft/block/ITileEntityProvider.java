package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** Host stand-in. */
public interface ITileEntityProvider {
	TileEntity func_149915_a(World world, int meta);
}
