package net.minecraft.world;

import java.io.File;

import net.minecraftforge.common.DimensionManager;

/** Host stand-in: a dimension of the server, saved in DIM<id>.dat of the world folder. */
public class WorldServer extends World {
	public WorldServer(int dimension, File folder) throws Exception {
		super(dimension, new File(folder, "DIM" + dimension + ".dat"));
		DimensionManager.setWorld(dimension, this);
	}
}
