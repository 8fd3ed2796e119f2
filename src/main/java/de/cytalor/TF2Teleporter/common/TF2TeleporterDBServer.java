/*
 * Keeps a server-wide registry of teleporter frequencies, keyed first by dimension and then by
 * frequency number, and records where the teleporters sit. init runs at server start: it clears
 * the registry, processes and deletes two older save files, then reads the current file. Tile
 * entities add themselves to the registry through getOrCreateFrequency. writeChunkCoords saves
 * only chunk coordinates, and readChunkCoords hands them back to every world's chunk provider, so
 * the data file is a flat stream of int pairs with no frequency or dimension in it. All state is
 * static and shared.
 */
package de.cytalor.TF2Teleporter.common;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraftforge.common.DimensionManager;

public class TF2TeleporterDBServer {
	
	/**
	 * The outer key is the dimension id given to getOrCreateFrequency and the inner key is the
	 * frequency number; it is null until init runs, and getOrCreateFrequency and getLocations both
	 * check for that.
	 */
	public static Map<Integer, Map<Integer, TF2TeleporterFrequency>> frequencies;
	/**
	 * Set by the tile entity whenever a teleporter joins a frequency, and cleared by
	 * writeChunkCoords whether or not the write succeeded.
	 */
	public static boolean needsUpdate = false;
	/**
	 * Exclusive upper bound on frequency numbers, read from the config in preInit; addNewFrequency
	 * rejects anything from this value up, so while it is 0 every frequency is refused.
	 */
	public static int maxFrequencies;
	
	public static void init()
	{
		// Replacing the map drops whatever an earlier server session registered, so each start
		// begins with an empty registry.
		frequencies = new HashMap<Integer, Map<Integer,TF2TeleporterFrequency>>();
		
		convertSaveFile();
		readChunkCoords();
	}
	
	/**
	 * Creates missing levels on demand and never returns null: the first call for dimension 0,
	 * frequency 5 adds an empty inner map and a new TF2TeleporterFrequency(5), and every later
	 * call with the same pair returns that same object.
	 */
	public static TF2TeleporterFrequency getOrCreateFrequency(int dimension, int f)
	{
		Map<Integer, TF2TeleporterFrequency> m = null;
		
		// Lazy start if called before serverStarted, which also runs the file conversion and the
		// read.
		if(frequencies == null)
			TF2TeleporterDBServer.init();
		
		if(!frequencies.containsKey(dimension))
		{
			frequencies.put(dimension, new HashMap<Integer, TF2TeleporterFrequency>());
		}
		
		m = frequencies.get(dimension);
		
		if(!m.containsKey(f))
		{
			m.put(f, new TF2TeleporterFrequency(f));
		}
		
		return m.get(f);
	}
	
	/**
	 * Linear search over every registered dimension id, comparing world objects by identity; a
	 * world that is not found gives 0, the same value as dimension 0.
	 */
	public static int getDimensionIDforWorld(World worldObj)
	{
		Integer[] ids = DimensionManager.getIDs();
		for(int x = 0; x < ids.length; x++)
		{
			int id = ids[x];
			
			if(DimensionManager.getWorld(id) == worldObj)
				return id;
		}
		return 0;
	}
	
	/**
	 * Flattens one dimension's teleporters into an int array. It returns null when the registry or
	 * that dimension is empty; otherwise the array length is a multiple of four.
	 */
	public static int[] getLocations(int dim)
	{
		// four ints per teleporter: frequency, x, y, z
		int[] temp;
		int counter = 0;
		
		if(frequencies == null || frequencies.isEmpty())
			return null;
		
		Map<Integer, TF2TeleporterFrequency> map = frequencies.get(dim);
		
		if(map == null || map.isEmpty()) return null;
		// Each frequency holds at most two teleporters, so size times 8 is the worst case; with 3
		// frequencies holding 4 teleporters in all, temp has 24 slots and counter ends at 16.
		temp = new int[map.size()*4*2];
		for (Entry<Integer, TF2TeleporterFrequency> entry : map.entrySet()) {
		    TF2TeleporterFrequency tf = entry.getValue();
		    if(tf == null)
		    	continue;
		    
		    if(tf.getTp1() != null)
		    {
		    	temp[counter] = entry.getKey();
		    	temp[counter + 1] = tf.getTp1().field_145851_c;
		    	temp[counter + 2] = tf.getTp1().field_145848_d;
		    	temp[counter + 3] = tf.getTp1().field_145849_e;
		    	
		    	counter += 4;
		    }
		    if(tf.getTp2() != null)
		    {
		    	temp[counter] = entry.getKey();
		    	temp[counter + 1] = tf.getTp2().field_145851_c;
		    	temp[counter + 2] = tf.getTp2().field_145848_d;
		    	temp[counter + 3] = tf.getTp2().field_145849_e;
		    	
		    	counter += 4;
		    }
		}
		
		// Only the filled prefix is copied, so frequencies with an empty slot leave no zero
		// padding.
		int[] finalArray = new int[counter];
		for(int i = 0; i < counter; i++)
			finalArray[i] = temp[i];
		
		return finalArray;
	}
	
	/**
	 * Overwrites the save file with one pair of ints, chunk x then chunk z, for each placed
	 * teleporter across all dimensions; any exception is swallowed, so the file can end up partial
	 * or empty.
	 */
	public static void writeChunkCoords() 
	{
		try {
			File file = new File(getPath());
			FileOutputStream fos = new FileOutputStream(file);
			DataOutputStream dos = new DataOutputStream(fos);
			
			if(!file.exists())
				file.createNewFile();
			
			if(file.canWrite())
			{
				for (Entry<Integer, Map<Integer, TF2TeleporterFrequency>> entry : frequencies.entrySet()) 
				{
					Map<Integer, TF2TeleporterFrequency> map = entry.getValue();
					if(map == null || map.isEmpty()) continue;
					for (Entry<Integer, TF2TeleporterFrequency> entry2 : map.entrySet()) {
					    TF2TeleporterFrequency tf = entry2.getValue();
					    if(tf != null)
					    {
					    	// store the chunk coordinates of each teleporter
					    	if(tf.getTp1() != null)
					    	{
					    		// An arithmetic shift by 4 divides by 16 rounding down, so block x
					    		// 35 gives chunk 2 and block x -17 gives chunk -2.
					    		dos.writeInt(tf.getTp1().field_145851_c>>4);
					    		dos.writeInt(tf.getTp1().field_145849_e>>4);
					    	}
					    	if(tf.getTp2() != null)
					    	{
					    		dos.writeInt(tf.getTp2().field_145851_c>>4);
					    		dos.writeInt(tf.getTp2().field_145849_e>>4);
					    	}
					    }
					}
				}
				
				fos.close();
				dos.close();
			}
		} catch (Exception e) {
			
		}
		
		needsUpdate = false;
	}
	
	/**
	 * Reads int pairs until the stream ends and passes each one to func_73154_d on the chunk
	 * provider of every non-null world; the file records no dimension, so every pair goes to all
	 * of them. A missing file or any other error is ignored.
	 */
	public static void readChunkCoords()
	{
		try {
			File file = new File(getPath());
			FileInputStream fis = new FileInputStream(file);
			DataInputStream dis = new DataInputStream(fis);
			
			WorldServer[] worlds = MinecraftServer.func_71276_C().field_71305_c;
			
			try {
				// The end of the data is found only through EOFException, so a trailing odd int is
				// dropped, and the streams are closed only on that path.
				while(true) {
				    int x = dis.readInt();
				    int z = dis.readInt();
				    
				    for(int i = 0; i < worlds.length; i++)
				    {
				    	if(worlds[i] != null)
				    		worlds[i].func_72863_F().func_73154_d(x, z);
				    }
				}
				
			} catch(EOFException ex) {
				fis.close();
				dis.close();
			}
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Builds the data file path from func_71209_f applied to the server's func_71270_I value; when
	 * func_71264_H is true, the path is instead rooted at func_71209_f("/saves") with that value
	 * as a subfolder. A running server instance is required.
	 */
	private static String getPath()
	{
		MinecraftServer ms = FMLCommonHandler.instance().getMinecraftServerInstance();
		String s = ms.func_71209_f(ms.func_71270_I()) + "/teleporterLocations.dat";
		
		if(ms.func_71264_H())
		{
			s = ms.func_71209_f("/saves") + "/" + ms.func_71270_I() + "/teleporterLocations.dat";
		}
		return s;
	}
	
	public static void convertSaveFile()
	{
		// The anchored replacement of the trailing .dat turns teleporterLocations.dat into
		// teleporterLocations0.dat and teleporterLocations-1.dat.
		String path = getPath().replaceFirst("\\.dat$", "0.dat");
		readOld(path);
		path = getPath().replaceFirst("\\.dat$", "-1.dat");
		readOld(path);
	}
	
	/**
	 * For each int pair in the given file, func_76631_c is called on the func_72964_e result of
	 * every non-null world where that result exists and has field_76636_d false; field_73250_a is
	 * set on each chunk provider for the duration and cleared afterwards.
	 */
	public static void readOld(String path)
	{
		try {
			File file = new File(path);
			FileInputStream fis = new FileInputStream(file);
			DataInputStream dis = new DataInputStream(fis);
			
			WorldServer[] worlds = MinecraftServer.func_71276_C().field_71305_c;
			
			for(int i = 0; i < worlds.length; i++)
			{
				IChunkProvider cp = worlds[i].func_72863_F();
				((ChunkProviderServer)cp).field_73250_a = true;
			}
			
			try {
				while(true) {
				    int x = dis.readInt();
				    int z = dis.readInt();
				    
				    for(int i = 0; i < worlds.length; i++)
				    {
				    	if(worlds[i] != null && worlds[i].func_72964_e(x, z) != null &&!worlds[i].func_72964_e(x, z).field_76636_d)
				    		worlds[i].func_72964_e(x, z).func_76631_c();
				    }
				}
				
			} catch(EOFException ex) {				
		    	for(int i = 0; i < worlds.length; i++)
				{
		    		IChunkProvider cp = worlds[i].func_72863_F();
		    		if(cp instanceof ChunkProviderServer)
		    			((ChunkProviderServer)cp).field_73250_a = false;
				}
		    	
				fis.close();
				dis.close();
				
				// The file is deleted only after its end is reached, so an error part way through
				// leaves it for the next start; a missing file throws in the constructor and
				// nothing happens.
				file.delete();
			}
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Writes each stored teleporter's x and z to standard output, grouped by dimension and
	 * frequency.
	 */
	public static void printFrequencies()
	{
		System.out.println("-----------------------------------Server--------------------------------------");
		if(frequencies == null)
		{
			System.out.println("null");
			return;
		}
		
		for (Entry<Integer, Map<Integer, TF2TeleporterFrequency>> entry : frequencies.entrySet()) 
		{
			Map<Integer, TF2TeleporterFrequency> map = entry.getValue();
			if(map == null || map.isEmpty()) continue;
			for (Entry<Integer, TF2TeleporterFrequency> entry2 : map.entrySet()) {
			    TF2TeleporterFrequency tf = entry2.getValue();
			    if(tf == null)
			    	continue;
			    System.out.println("world: " + entry.getKey().toString() + " f: " + tf.getFrequency());
			    if(tf.getTp1() != null)
			    {
			    	System.out.println("tp1 x: " + tf.getTp1().field_145851_c + " z: " + tf.getTp1().field_145849_e);
			    }
			    if(tf.getTp2() != null)
			    {
			    	System.out.println("tp2 x: " + tf.getTp2().field_145851_c + " z: " + tf.getTp2().field_145849_e);
			    }
			}
		}
	}
}
