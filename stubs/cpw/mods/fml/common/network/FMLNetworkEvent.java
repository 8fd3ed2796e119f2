package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import net.minecraft.network.NetHandlerPlayServer;

/** Host stand-in. */
public class FMLNetworkEvent {
	public FMLProxyPacket packet;
	public NetHandlerPlayServer handler;

	public static class ServerCustomPacketEvent extends FMLNetworkEvent {}

	/**
	 * Its handler is typed as the server one; FML's client event carries a client handler.
	 */
	public static class ClientCustomPacketEvent extends FMLNetworkEvent {}
}
