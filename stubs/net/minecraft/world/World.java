package net.minecraft.world;

import java.io.*;
import java.util.*;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.*;
import net.minecraft.world.gen.ChunkProviderServer;

/** Host stand-in: blocks (null is air) and tiles of loaded chunks, entities; a client world prints sounds. */
public class World {
	public boolean field_72995_K;
	public Random field_73012_v = new Random();
	public WorldProvider field_73011_w = new WorldProvider();
	public List<Entity> field_72996_f = new ArrayList<>();
	/** The client world that shows this one. */
	public World mirror;
	ChunkProviderServer provider = new ChunkProviderServer(this);
	Map<List<Integer>, Block> blocks = new HashMap<>();
	Map<List<Integer>, TileEntity> tiles = new HashMap<>();
	/** A server world's file, and the block name and tile NBT of each unloaded position. */
	File file;
	HashMap<List<Integer>, Object[]> saved = new HashMap<>();

	public World(int dimension, File file) throws Exception {
		field_73011_w.field_76574_g = dimension;
		field_72995_K = (this.file = file) == null;
		if (file != null && file.exists())
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
				saved = (HashMap<List<Integer>, Object[]>) in.readObject();
			}
	}

	public IChunkProvider func_72863_F() { return provider; }
	public Chunk func_72964_e(int x, int z) { return provider.func_73154_d(x, z); }
	/**
	 * Air and blocks in chunks that are not loaded come back as null, where Minecraft gives
	 * Blocks.air.
	 */
	public Block func_147439_a(int x, int y, int z) { return func_72964_e(x >> 4, z >> 4).field_76636_d ? blocks.get(Arrays.asList(x, y, z)) : null; }
	public TileEntity func_147438_o(int x, int y, int z) { return func_147439_a(x, y, z) == null ? null : tiles.get(Arrays.asList(x, y, z)); }
	public boolean func_147468_f(int x, int y, int z) { return func_147449_b(x, y, z, null); }

	/**
	 * Always true, with no onBlockAdded or neighbor updates, while Minecraft returns false for an
	 * unchanged block.
	 */
	public boolean func_147449_b(int x, int y, int z, Block block) {
		Block old = func_147439_a(x, y, z);
		if (old != null)
			old.func_149749_a(this, x, y, z, old, 0);
		put(Arrays.asList(x, y, z), block, block instanceof ITileEntityProvider ? ((ITileEntityProvider) block).func_149915_a(this, 0) : null);
		return true;
	}

	void put(List<Integer> p, Block block, TileEntity tile) {
		blocks.remove(p);
		tiles.remove(p);
		if (block != null)
			blocks.put(p, block);
		if (tile != null) {
			tile.field_145850_b = this;
			tile.field_145851_c = p.get(0);
			tile.field_145848_d = p.get(1);
			tile.field_145849_e = p.get(2);
			tiles.put(p, tile);
		}
		if (mirror != null)
			mirror.func_147449_b(p.get(0), p.get(1), p.get(2), block);
	}

	/** A tile is made by its registry id. */
	public void fill(int chunkX, int chunkZ) throws ReflectiveOperationException {
		for (List<Integer> p : new ArrayList<>(saved.keySet()))
			if (p.get(0) >> 4 == chunkX && p.get(2) >> 4 == chunkZ) {
				Object[] s = saved.remove(p);
				NBTTagCompound nbt = (NBTTagCompound) s[1];
				TileEntity tile = nbt == null ? null : ((Class<? extends TileEntity>) GameRegistry.find((String) nbt.get("id"))).newInstance();
				put(p, (Block) GameRegistry.find((String) s[0]), tile);
				if (tile != null)
					tile.func_145839_a(nbt);
			}
	}

	public void save() throws IOException {
		for (List<Integer> p : blocks.keySet()) {
			NBTTagCompound nbt = tiles.containsKey(p) ? new NBTTagCompound() : null;
			if (nbt != null)
				tiles.get(p).func_145841_b(nbt);
			saved.put(p, new Object[] { GameRegistry.name(blocks.get(p)), nbt });
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(saved);
		}
	}

	/**
	 * Always adds, while Minecraft can refuse, as when Forge's EntityJoinWorldEvent is canceled.
	 */
	public boolean func_72838_d(Entity entity) {
		entity.field_70170_p = this;
		entity.field_71093_bK = field_73011_w.field_76574_g;
		return field_72996_f.add(entity);
	}

	/**
	 * A negative distance finds no player here, while in Minecraft it means no limit.
	 */
	public EntityPlayer func_72977_a(double x, double y, double z, double distance) {
		EntityPlayer closest = null;
		for (Entity e : field_72996_f) {
			double d = Math.hypot(Math.hypot(e.field_70165_t - x, e.field_70163_u - y), e.field_70161_v - z);
			if (e instanceof EntityPlayer && d < distance) {
				closest = (EntityPlayer) e;
				distance = d;
			}
		}
		return closest;
	}

	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed) {
		if (field_72995_K)
			System.out.println("sound " + sound + " at " + x + " " + y + " " + z + " volume " + volume);
	}

	/**
	 * Does nothing, where Minecraft sends the block to watching clients.
	 */
	public void func_147471_g(int x, int y, int z) {}

	public void tick() {
		// Collides only the block at each entity's floored position, and never updates the
		// entities themselves.
		for (Entity e : new ArrayList<>(field_72996_f)) {
			int x = (int) Math.floor(e.field_70165_t), y = (int) Math.floor(e.field_70163_u), z = (int) Math.floor(e.field_70161_v);
			Block block = func_147439_a(x, y, z);
			if (block != null)
				block.func_149670_a(this, x, y, z, e);
		}
		for (TileEntity tile : new ArrayList<>(tiles.values()))
			tile.func_145845_h();
	}
}
