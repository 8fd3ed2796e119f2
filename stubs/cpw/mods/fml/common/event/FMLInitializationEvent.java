package cpw.mods.fml.common.event;

/** Host stand-in. */
public class FMLInitializationEvent {}
