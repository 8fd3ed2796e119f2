package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/** Host stand-in: a channel between the server and the local client, if any. */
public class FMLEventChannel extends EventBus {
	void post(FMLNetworkEvent event, FMLProxyPacket packet) {
		event.packet = packet;
		event.handler = Minecraft.instance.connection;
		post(event);
	}

	public void sendToServer(FMLProxyPacket packet) { post(new FMLNetworkEvent.ServerCustomPacketEvent(), packet); }

	public void sendTo(FMLProxyPacket packet, EntityPlayerMP player) {
		if (Minecraft.instance != null && Minecraft.instance.connection.field_147369_b == player)
			post(new FMLNetworkEvent.ClientCustomPacketEvent(), packet);
	}

	/**
	 * Delivery is immediate and reaches only the local client's player, not every player of the
	 * dimension as in FML.
	 */
	public void sendToDimension(FMLProxyPacket packet, int dimension) {
		if (Minecraft.instance != null && Minecraft.instance.connection.field_147369_b.field_71093_bK == dimension)
			sendTo(packet, Minecraft.instance.connection.field_147369_b);
	}
}
