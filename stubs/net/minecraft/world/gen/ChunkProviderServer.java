package net.minecraft.world.gen;

import java.util.*;

import net.minecraft.world.World;
import net.minecraft.world.chunk.*;

/** Host stand-in: a chunk loads when provided, unless field_73250_a is false. */
public class ChunkProviderServer implements IChunkProvider {
	public boolean field_73250_a = true;
	Map<List<Integer>, Chunk> loaded = new HashMap<>();
	World world;

	public ChunkProviderServer(World world) { this.world = world; }

	public Chunk func_73154_d(int x, int z) {
		Chunk c = loaded.get(Arrays.asList(x, z));
		// A refused chunk is a new unloaded Chunk on each call, while Minecraft returns one shared
		// empty chunk.
		if (c != null || !field_73250_a)
			return c != null ? c : new Chunk();
		loaded.put(Arrays.asList(x, z), c = new Chunk());
		c.func_76631_c();
		try {
			world.fill(x, z);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return c;
	}
}
