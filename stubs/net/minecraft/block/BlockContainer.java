package net.minecraft.block;

import net.minecraft.block.material.Material;

/** Host stand-in. */
public abstract class BlockContainer extends Block implements ITileEntityProvider {
	/**
	 * No breakBlock override here; Minecraft's removes the tile entity.
	 */
	protected BlockContainer(Material material) { super(material); }
}
