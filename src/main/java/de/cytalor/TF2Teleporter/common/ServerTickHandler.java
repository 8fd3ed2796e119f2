package de.cytalor.TF2Teleporter.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent.ServerTickEvent;

import net.minecraftforge.common.DimensionManager;

/**
 * Saves the chunk list and sends each dimension its teleporters once the table changed.
 */
public class ServerTickHandler {
	
	@SubscribeEvent
	public void onServerTick(ServerTickEvent event)
	{
		if(!TF2TeleporterDBServer.needsUpdate)
			return;
		
		TF2TeleporterDBServer.writeChunkCoords();
		for(int dim : DimensionManager.getIDs())
			TF2TeleporterMod.channel.sendToDimension(ServerPacketHandler.locations(dim), dim);
	}
}
