package cpw.mods.fml.common;

import org.apache.logging.log4j.Level;

/** Host stand-in. */
public class FMLLog {
	/**
	 * Prints to standard output, where FML logs through log4j.
	 */
	public static void log(Level level, Throwable t, String format, Object... data) { System.out.println("[" + level + "] " + String.format(format, data) + ": " + t); }
}
