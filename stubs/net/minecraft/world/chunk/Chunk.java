package net.minecraft.world.chunk;

/** Host stand-in. */
public class Chunk {
	public boolean field_76636_d;
	public void func_76631_c() { field_76636_d = true; }
}
