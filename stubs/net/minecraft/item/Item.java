package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** Host stand-in. */
public class Item {
	/**
	 * Ignores the name, which Minecraft's Item stores.
	 */
	public Item func_77655_b(String name) { return this; }
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
}
