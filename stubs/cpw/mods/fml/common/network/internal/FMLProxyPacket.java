package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

/** Host stand-in. */
public class FMLProxyPacket {
	ByteBuf payload;

	/**
	 * The channel name is dropped; FML keeps it.
	 */
	public FMLProxyPacket(ByteBuf payload, String channel) { this.payload = payload; }
	public ByteBuf payload() { return payload; }
}
