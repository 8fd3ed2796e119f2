package net.minecraft.item;

/** Host stand-in. */
public class ItemStack {
	public Item item;
	public int field_77994_a;
	public int damage;

	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}
}
