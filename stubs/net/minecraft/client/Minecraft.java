package net.minecraft.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

/** Host stand-in: the one local client of a game; none on a dedicated server. */
public class Minecraft {
	public static Minecraft instance;
	public World field_71441_e;
	public EntityPlayer field_71439_g;
	public NetHandlerPlayServer connection;

	public static Minecraft func_71410_x() { return instance; }
}
