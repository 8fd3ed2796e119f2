package net.minecraft.util;

/** Host stand-in. */
public class ChatComponentText {
	String text;

	public ChatComponentText(String text) { this.text = text; }
	/**
	 * Gives the bare text, unlike Minecraft's descriptive toString.
	 */
	public String toString() { return text; }
}
