package net.minecraft.block.material;

/** Host stand-in. */
public class Material {
	public static final Material field_151573_f = new Material();
}
