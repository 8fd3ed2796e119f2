package cpw.mods.fml.common.gameevent;

/** Host stand-in. */
public class TickEvent {
	/**
	 * No phase here; FML posts it at tick start and end.
	 */
	public static class ServerTickEvent {}
}
