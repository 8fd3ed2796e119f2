package net.minecraft.init;

import net.minecraft.item.Item;

/** Host stand-in. */
public class Items {
	public static final Item field_151042_j = new Item();
	public static final Item field_151137_ax = new Item();
	public static final Item field_151100_aR = new Item();
}
