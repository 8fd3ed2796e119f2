package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** Host stand-in. */
public class NetHandlerPlayServer {
	public EntityPlayerMP field_147369_b;

	/**
	 * Unlike this, the game's constructor also takes the server and a network manager.
	 */
	public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }
}
