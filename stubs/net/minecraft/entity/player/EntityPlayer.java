package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/** Host stand-in. */
public class EntityPlayer extends Entity {
	public boolean sneaking;

	public EntityPlayer(World world) { super(world); }
	public boolean func_70093_af() { return sneaking; }
	public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }
	/**
	 * Prints to standard output instead of showing the player chat.
	 */
	public void func_145747_a(ChatComponentText message) { System.out.println("chat: " + message); }
}
