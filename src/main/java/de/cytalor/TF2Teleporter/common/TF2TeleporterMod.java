/*
 * Forge entry point for the mod. preInit reads the configuration and creates and registers the two
 * teleporter blocks and four items. load opens the network channel and registers the tile entity,
 * the packet and event handlers and the crafting recipes. serverStarted then initialises
 * TF2TeleporterDBServer. The order matters: recipes in load use items built in preInit, and the
 * frequency registry can only be built once a server instance exists to resolve its save path.
 */
package de.cytalor.TF2Teleporter.common;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.EventHandler;
import cpw.mods.fml.common.Mod.Instance;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.network.FMLEventChannel;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import de.cytalor.TF2Teleporter.common.block.BlockTF2Teleporter;
import de.cytalor.TF2Teleporter.common.item.ItemTF2Teleporter;
import de.cytalor.TF2Teleporter.common.item.ItemTF2TeleporterPiece;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

import org.apache.logging.log4j.Level;

@Mod(modid = TF2TeleporterMod.MODID, name = TF2TeleporterMod.MODNAME, version = TF2TeleporterMod.VERSION)
public class TF2TeleporterMod {
    // The instance of your mod that Forge uses.
    @Instance(TF2TeleporterMod.MODID)
    public static TF2TeleporterMod instance;

    // Says where the client and server 'proxy' code is loaded.
    @SidedProxy(clientSide = "de.cytalor.TF2Teleporter.client.ClientProxy", serverSide = "de.cytalor.TF2Teleporter.common.CommonProxy")
    public static CommonProxy proxy;
    /**
     * Created in load and null until then, so nothing may send on it during preInit.
     */
    public static FMLEventChannel channel;
    public static String channelName = "TF2TeleporterMod";
    
    /**
     * Defaults that hold unless the config overwrites them; spinVolume is the volume of the spin
     * sound that each active teleporter plays.
     */
    public static float teleportVolume = 0.2F;
    public static float spinVolume = 0.05F;
    
    /**
     * Red and blue are separate block instances with identical settings;
     * TileEntityTF2Teleporter.isRed tells them apart by comparing the block at its position with
     * blockTeleporterRed.
     */
    public static Block blockTeleporterBlue;
    public static Block blockTeleporterRed;
    public static Item itemTeleporterBlue;
    public static Item itemTeleporterRed;
    public static Item itemBase;
    public static Item itemPropeller;
    
    public static boolean hdTextures = false;
    public static boolean checkForUpdates = false;
    public static boolean teamsEnabled = false;

	public static final String MODID = "TF2Teleporter";
    public static final String VERSION = "1.7.2";
    public static final String MODNAME = "TF2 Teleporter";

    public static String getVersion() {
    	return TF2TeleporterMod.VERSION;
    }
    
    public static String getModName() {
    	return TF2TeleporterMod.MODID;
    }
    
    @EventHandler
    public void preInit(FMLPreInitializationEvent event) {
    	proxy.preInit();
    	
		Configuration configuration = new Configuration(
				event.getSuggestedConfigurationFile());

		// All settings are read in order inside one try, so the first failure skips every later
		// one. For example, a teleportVolume of "loud" makes Float.valueOf throw, which leaves
		// spinVolume at 0.05, maxFrequencies at 0 and the booleans at false. The finally block
		// still saves.
		try {
			configuration.load();
			
			Property prop = configuration.get(
					Configuration.CATEGORY_GENERAL, "teleportVolume", "0.2");
			prop.comment = "min: 0.0\tmax 1.0";
			// The value is parsed from a string property, so the stated range of 0.0 to 1.0 is
			// only advice and out-of-range numbers are accepted as they are.
			teleportVolume = Float.valueOf(prop.getString());
			
			prop = configuration.get(
					Configuration.CATEGORY_GENERAL, "spinVolume", "0.05");
			prop.comment = "min: 0.0\tmax 1.0";
			spinVolume = Float.valueOf(prop.getString());
			
			prop = configuration.get(
					Configuration.CATEGORY_GENERAL, "numFrequencies", 100);
			prop.comment = "amount of frequencies, could cause data loss of the teleporters locations";
			// If this is lowered below a frequency already stored in a tile entity,
			// addNewFrequency rejects that frequency on load and the tile entity then saves -1,
			// which is the data loss the property comment warns of.
			TF2TeleporterDBServer.maxFrequencies = prop.getInt(100);
			
			prop = configuration.get(Configuration.CATEGORY_GENERAL, "HDTextures", false);
			prop.comment = "set to true, if you want HD textures";
			hdTextures = prop.getBoolean(false);
			
			prop = configuration.get(Configuration.CATEGORY_GENERAL, "checkForUpdates", true);
			prop.comment = "set to false, to turn off updatechecker";
			checkForUpdates = prop.getBoolean(true);
		} catch (Exception e) {
			FMLLog.log(Level.ERROR, e, "TF2 Teleporter has a problem loading it's configuration");
		} finally {
			configuration.save();
		}
		
    	// Both blocks get the same chain of func_149711_c, func_149752_b and func_149672_a
    	// settings; only the registry names below distinguish them.
    	blockTeleporterBlue = new BlockTF2Teleporter().func_149711_c(0.5F).func_149752_b(2000.0F).func_149672_a(Block.field_149777_j);
    	blockTeleporterRed = new BlockTF2Teleporter().func_149711_c(0.5F).func_149752_b(2000.0F).func_149672_a(Block.field_149777_j);
    	
    	itemTeleporterBlue = new ItemTF2Teleporter().func_77655_b("TF2TeleporterBlu");
    	itemTeleporterRed = new ItemTF2Teleporter().func_77655_b("TF2TeleporterRed");
    	itemBase = new ItemTF2TeleporterPiece().func_77655_b("TeleporterBase");
    	itemPropeller = new ItemTF2TeleporterPiece().func_77655_b("TeleporterPropeller");
    	
    	GameRegistry.registerBlock(blockTeleporterBlue, "TF2TeleporterBluBlock");
    	GameRegistry.registerBlock(blockTeleporterRed, "TF2TeleporterRedBlock");
    	GameRegistry.registerItem(itemTeleporterBlue, "TF2TeleporterBlu");
    	GameRegistry.registerItem(itemTeleporterRed, "TF2TeleporterRed");
    	GameRegistry.registerItem(itemBase, "TeleporterBase");
    	GameRegistry.registerItem(itemPropeller, "TeleporterPropeller");
    }
    
    @EventHandler
    public void load(FMLInitializationEvent evt) {
    	// The channel must exist before the packet handler is registered on it a few lines below.
    	channel = NetworkRegistry.INSTANCE.newEventDrivenChannel(channelName);
    	
    	GameRegistry.registerTileEntity(TileEntityTF2Teleporter.class, "TF2Teleporter");
    	channel.register(new ServerPacketHandler());
    	proxy.load();
    	
    	// PlayerTracker and ServerTickHandler are registered on the FML event bus.
    	FMLCommonHandler.instance().bus().register(new PlayerTracker());
    	FMLCommonHandler.instance().bus().register(new ServerTickHandler());
    	
    	// Two alternative shapes of field_151042_j make the base; the propeller adds
    	// field_151137_ax and Blocks.field_150429_aA.
    	GameRegistry.addRecipe(new ItemStack(itemBase, 1),
                new Object[]{ "X X", "XXX", "X X", 'X', Items.field_151042_j});
    	
    	GameRegistry.addRecipe(new ItemStack(itemBase, 1),
                new Object[]{ "XXX", " X ", "XXX", 'X', Items.field_151042_j});
    	
    	GameRegistry.addRecipe(new ItemStack(itemPropeller, 1),
                new Object[]{ "#Y#", "YYY", "XXX", 'X', Items.field_151042_j, 'Y', Items.field_151137_ax, '#', Blocks.field_150429_aA});
    	
    	// A teleporter is a propeller over a base, topped by a field_151100_aR stack of damage 4
    	// for blue or damage 1 for red; the last two recipes place those same stacks over an
    	// existing teleporter to switch its colour.
    	GameRegistry.addRecipe(new ItemStack(itemTeleporterBlue, 1),
                new Object[]{"#", "X", "Y",'X', itemPropeller, 'Y', itemBase, '#', new ItemStack(Items.field_151100_aR, 1, 4)});
    	
    	GameRegistry.addRecipe(new ItemStack(itemTeleporterRed, 1),
                new Object[]{"#", "X", "Y",'X', itemPropeller, 'Y', itemBase, '#', new ItemStack(Items.field_151100_aR, 1, 1)});
    	
    	GameRegistry.addRecipe(new ItemStack(itemTeleporterRed, 1),
                new Object[]{ "X", "Y", 'Y', itemTeleporterBlue, 'X', new ItemStack(Items.field_151100_aR, 1, 1)});
    	
    	GameRegistry.addRecipe(new ItemStack(itemTeleporterBlue, 1),
                new Object[]{ "X", "Y", 'Y', itemTeleporterRed, 'X', new ItemStack(Items.field_151100_aR, 1, 4)});
    }
    
    @EventHandler
    public void modsLoaded(FMLPostInitializationEvent evt) {
    }
    
    /**
     * Runs once the server has started, so getPath can reach the server instance and its worlds;
     * each server start re-creates the registry.
     */
    @EventHandler
    public void serverStarted(FMLServerStartedEvent event) {
    	TF2TeleporterDBServer.init();
    }
}
