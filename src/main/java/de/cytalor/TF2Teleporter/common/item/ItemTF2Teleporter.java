/*
 * Places the pad block of the item's own colour one above the clicked block and uses up one item;
 * the hit side and point are not read.
 */
package de.cytalor.TF2Teleporter.common.item;

import de.cytalor.TF2Teleporter.common.TF2TeleporterMod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Places the teleporter block of its colour.
 */
public class ItemTF2Teleporter extends Item {
	
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Any item but the red one gets the blue block.
		world.func_147449_b(x, y + 1, z, this == TF2TeleporterMod.itemTeleporterRed ? TF2TeleporterMod.blockTeleporterRed : TF2TeleporterMod.blockTeleporterBlue);
		stack.field_77994_a--;
		return true;
	}
}
