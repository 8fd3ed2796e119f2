/*
 * Defines the pad block used for both colours, and each placed pad gets its own tile entity.
 * Collisions are handed to that tile, and a right-click teleports or retunes. Breaking a pad drops
 * it from its frequency.
 */
package de.cytalor.TF2Teleporter.common.block;

import de.cytalor.TF2Teleporter.common.TF2TeleporterDBServer;
import de.cytalor.TF2Teleporter.common.TileEntityTF2Teleporter;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * The teleporter pad; the blue and the red block are both of this class.
 */
public class BlockTF2Teleporter extends BlockContainer {
	
	public BlockTF2Teleporter()
	{
		super(Material.field_151573_f);
		// a low pad that entities stand in
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 0.3F, 1.0F);
	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityTF2Teleporter();
	}
	
	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity)
	{
		((TileEntityTF2Teleporter)world.func_147438_o(x, y, z)).onCollide(entity);
	}
	
	/**
	 * Right-click teleports the player; sneak + right-click steps to the next frequency that takes
	 * the pad, wrapping below maxFrequencies.
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntityTF2Teleporter tile = (TileEntityTF2Teleporter)world.func_147438_o(x, y, z);
		
		if(!player.func_70093_af())
		{
			tile.teleportEntity(player);
		} else if(!world.field_72995_K)
		{
			// Example with maxFrequencies 2: a pad on 1 starts at f = 2, tries 2 % 2 = 0, and if 0
			// is full takes 1 again.
			int f = tile.currentFrequency == null ? 0 : tile.currentFrequency.getFrequency() + 1;
			// Leaving first frees the pad's own slot, which is what lets that example land back on
			// 1.
			tile.removeOldFrequency();
			
			// When no frequency takes the pad, no message is sent.
			for(int i = 0; i < TF2TeleporterDBServer.maxFrequencies; i++)
			{
				if(tile.addNewFrequency((f + i) % TF2TeleporterDBServer.maxFrequencies))
				{
					player.func_145747_a(new ChatComponentText("Frequency: " + tile.currentFrequency.getFrequency()));
					break;
				}
			}
		}
		return true;
	}
	
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
	{
		((TileEntityTF2Teleporter)world.func_147438_o(x, y, z)).removeOldFrequency();
		// super runs only after the pad has left its frequency, while its tile entity can still be
		// read.
		super.func_149749_a(world, x, y, z, block, meta);
	}
}
