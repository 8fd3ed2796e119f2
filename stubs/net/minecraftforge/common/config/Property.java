package net.minecraftforge.common.config;

/** Host stand-in. */
public class Property {
	public String comment;
	String value;

	Property(String value) { this.value = value; }
	public String getString() { return value; }
	/**
	 * Digits beyond the int range throw here, where Forge returns the default.
	 */
	public int getInt(int defaultValue) { return value.matches("-?\\d+") ? Integer.parseInt(value) : defaultValue; }
	public boolean getBoolean(boolean defaultValue) { return value.matches("true|false") ? Boolean.parseBoolean(value) : defaultValue; }
}
