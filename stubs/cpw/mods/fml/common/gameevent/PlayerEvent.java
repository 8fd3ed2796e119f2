package cpw.mods.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

/** Host stand-in. */
public class PlayerEvent {
	public final EntityPlayer player;

	PlayerEvent(EntityPlayer player) { this.player = player; }

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(EntityPlayer player) { super(player); }
	}

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		/**
		 * Takes no from and to dimensions, unlike FML's.
		 */
		public PlayerChangedDimensionEvent(EntityPlayer player) { super(player); }
	}
}
