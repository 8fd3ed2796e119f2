package de.cytalor.TF2Teleporter.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Sends a player the teleporters of its dimension when it joins or changes dimension.
 */
public class PlayerTracker {
	
	@SubscribeEvent
	public void onLogin(PlayerLoggedInEvent event)
	{
		ServerPacketHandler.sendLocations((EntityPlayerMP)event.player);
	}
	
	@SubscribeEvent
	public void onChangedDimension(PlayerChangedDimensionEvent event)
	{
		ServerPacketHandler.sendLocations((EntityPlayerMP)event.player);
	}
}
