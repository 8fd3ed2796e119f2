package net.minecraft.entity.player;

import net.minecraft.world.World;

/** Host stand-in. */
public class EntityPlayerMP extends EntityPlayer {
	/**
	 * Unlike this, the game's constructor also needs the server and a profile.
	 */
	public EntityPlayerMP(World world) { super(world); }
}
