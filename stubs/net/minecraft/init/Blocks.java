package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** Host stand-in. */
public class Blocks {
	public static final Block field_150429_aA = new Block(Material.field_151573_f);
}
