package cpw.mods.fml.common.network;

/** Host stand-in. */
public enum NetworkRegistry {
	INSTANCE;

	/**
	 * The name is ignored; FML registers the channel under it.
	 */
	public FMLEventChannel newEventDrivenChannel(String name) { return new FMLEventChannel(); }
}
