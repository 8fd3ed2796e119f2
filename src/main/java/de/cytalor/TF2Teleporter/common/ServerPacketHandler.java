/*
 * Builds and reads the packets of the mod's channel. packet writes one kind byte and then each int
 * as four bytes, and the send methods use it for the teleporter list, a refresh request and an
 * animation. onPacket, on the server, answers REFRESH with the list for the sender's dimension. It
 * answers TELEPORT_ME by moving the player to the counterpart of an active pad.
 */
package de.cytalor.TF2Teleporter.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent.ServerCustomPacketEvent;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;

/**
 * Packets of the mod's channel: a byte for the kind, then ints.
 */
public class ServerPacketHandler {
	
	public static final byte REFRESH = 0, LOCATIONS = 1, TELEPORT_ME = 2, ANIMATION = 3;
	
	public static FMLProxyPacket packet(byte kind, int... values)
	{
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(kind);
		for(int v : values)
			buf.writeInt(v);
		return new FMLProxyPacket(buf, TF2TeleporterMod.channelName);
	}
	
	public static FMLProxyPacket locations(int dim)
	{
		int[] locations = TF2TeleporterDBServer.getLocations(dim);
		// A null list from the database goes out as an empty one, so the client reads zero ints
		// and holds no pads.
		return packet(LOCATIONS, locations == null ? new int[0] : locations);
	}
	
	public static void sendLocations(EntityPlayerMP player)
	{
		TF2TeleporterMod.channel.sendTo(locations(player.field_71093_bK), player);
	}
	
	public static void sendRefreshDB()
	{
		TF2TeleporterMod.channel.sendToServer(packet(REFRESH));
	}
	
	public static void sendAnimation(int dim, int x1, int y1, int z1, int x2, int y2, int z2)
	{
		TF2TeleporterMod.channel.sendToDimension(packet(ANIMATION, x1, y1, z1, x2, y2, z2), dim);
	}
	
	@SubscribeEvent
	public void onPacket(ServerCustomPacketEvent event)
	{
		EntityPlayerMP player = event.handler.field_147369_b;
		ByteBuf buf = event.packet.payload();
		byte kind = buf.readByte();
		
		if(kind == REFRESH)
		{
			sendLocations(player);
		} else if(kind == TELEPORT_ME)
		{
			// Java evaluates arguments left to right, so the three reads take x, y and z in the
			// order packet wrote them.
			TileEntity te = player.field_70170_p.func_147438_o(buf.readInt(), buf.readInt(), buf.readInt());
			if(te instanceof TileEntityTF2Teleporter && ((TileEntityTF2Teleporter)te).isActive())
			{
				TileEntityTF2Teleporter from = (TileEntityTF2Teleporter)te;
				TileEntityTF2Teleporter tp = from.currentFrequency.getCounterpart(from);
				// Lands the player on the pad's centre, 0.3 up: a counterpart at 37, 64, 0 gives
				// 37.5, 64.3, 0.5.
				player.func_70634_a(tp.field_145851_c + 0.5D, tp.field_145848_d + 0.3D, tp.field_145849_e + 0.5D);
				sendAnimation(player.field_71093_bK, from.field_145851_c, from.field_145848_d, from.field_145849_e, tp.field_145851_c, tp.field_145848_d, tp.field_145849_e);
				
				// as in teleportEntity, the player has to step off before going back
				tp.playerMoved = false;
				tp.standOnCount = 0;
				tp.reset = 0;
			}
		}
	}
}
