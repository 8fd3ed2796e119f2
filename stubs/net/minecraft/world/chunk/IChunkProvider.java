package net.minecraft.world.chunk;

/** Host stand-in. */
public interface IChunkProvider {
	Chunk func_73154_d(int x, int z);
}
