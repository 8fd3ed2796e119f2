package de.cytalor.TF2Teleporter.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent.ClientCustomPacketEvent;

import de.cytalor.TF2Teleporter.common.CommonProxy;
import de.cytalor.TF2Teleporter.common.ServerPacketHandler;
import de.cytalor.TF2Teleporter.common.TF2TeleporterMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 * Client side proxy; handles the packets the server sends to this client.
 */
public class ClientProxy extends CommonProxy {
	
	/**
	 * The server's last list, as getLocations gives it.
	 */
	public int[] locations = new int[0];
	
	@Override
	public void load() {
		TF2TeleporterMod.channel.register(this);
	}
	
	/**
	 * True when another teleporter shares the frequency of the one at x, y, z.
	 */
	@Override
	public boolean isTeleporterActive(int x, int y, int z) {
		for(int i = 0; i < locations.length; i += 4)
		{
			if(locations[i + 1] == x && locations[i + 2] == y && locations[i + 3] == z)
			{
				for(int j = 0; j < locations.length; j += 4)
				{
					if(j != i && locations[j] == locations[i])
						return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void sendTeleportMe(int x, int y, int z) {
		TF2TeleporterMod.channel.sendToServer(ServerPacketHandler.packet(ServerPacketHandler.TELEPORT_ME, x, y, z));
	}
	
	@SubscribeEvent
	public void onPacket(ClientCustomPacketEvent event) {
		ByteBuf buf = event.packet.payload();
		byte kind = buf.readByte();
		
		if(kind == ServerPacketHandler.LOCATIONS)
		{
			locations = new int[buf.readableBytes() / 4];
			for(int i = 0; i < locations.length; i++)
				locations[i] = buf.readInt();
		} else if(kind == ServerPacketHandler.ANIMATION)
		{
			// the sound at the start and at the end of the teleport
			World world = Minecraft.func_71410_x().field_71441_e;
			for(int i = 0; i < 2; i++)
				world.func_72980_b(buf.readInt(), buf.readInt(), buf.readInt(), "tf2teleporter:teleport", TF2TeleporterMod.teleportVolume, 1.0F, false);
		}
	}
}
