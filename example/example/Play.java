/*
 * Runs the mod in a small host driven by text commands. The constructor loads the mod and builds a
 * server world with one player. Unless dedicated, it also builds a client world with its own
 * player and a connection to the server player. It then posts the server-started and login events.
 * main hands each line from standard input to run, which parses a command word and numbers and
 * calls the block, item, entity or tick code.
 */
package example;

import java.io.*;

import cpw.mods.fml.common.*;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import de.cytalor.TF2Teleporter.common.TF2TeleporterMod;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;

/** The host's part: a game, or a dedicated server after "server", playing the actions read. */
public class Play {
	MinecraftServer server;
	WorldServer world;
	EntityPlayerMP player;
	ItemStack blu, red;
	Minecraft mc;

	static {
		System.setProperty("log4j2.statusLoggerLevel", "OFF");
	}

	public Play(File dir, boolean dedicated) throws Exception {
		// Loading first fills the mod's static items, which blu and red read below; !dedicated
		// picks the client proxy.
		Loader.load(TF2TeleporterMod.class, new File(dir, "config"), !dedicated);
		server = new MinecraftServer(dir, "world", !dedicated);
		world = server.field_71305_c[0];
		world.func_72838_d(player = new EntityPlayerMP(world));
		// A dedicated run leaves Minecraft.instance null, which the channel checks before
		// delivering anything to a client.
		if ((Minecraft.instance = mc = dedicated ? null : new Minecraft()) != null) {
			mc.field_71441_e = world.mirror = new World(0, null);
			mc.field_71441_e.func_72838_d(mc.field_71439_g = new EntityPlayer(mc.field_71441_e));
			mc.connection = new NetHandlerPlayServer(player);
		}
		blu = new ItemStack(TF2TeleporterMod.itemTeleporterBlue, 16);
		red = new ItemStack(TF2TeleporterMod.itemTeleporterRed, 16);
		Loader.post(new FMLServerStartedEvent());
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void run(String line) throws Exception {
		// Padding keeps short commands from running off the array: "tick 12" becomes tick 12 0 0 0
		// 0, so x is 12 and y and z are 0.
		String[] a = (line + " 0 0 0 0").trim().split("\\s+");
		String c = a[0];
		// place carries its colour in a[1], so its coordinates start at a[2]; the casts truncate,
		// so 32.5 gives 32.
		int o = c.equals("place") ? 2 : 1, x = (int) d(a[o]), y = (int) d(a[o + 1]), z = (int) d(a[o + 2]);
		if (c.equals("place")) {
			ItemStack stack = a[1].equals("red") ? red : blu;
			// The item puts its block one above the given one, so passing y - 1 lands the pad at
			// y.
			stack.item.func_77648_a(stack, player, world, x, y - 1, z, 1, 0.5F, 1.0F, 0.5F);
			System.out.println(GameRegistry.name(world.func_147439_a(x, y, z)) + ", " + stack.field_77994_a + " left");
		} else if (c.matches("use|sneak"))
			// the client world first, then the server
			for (World w : mc == null ? new World[] { world } : new World[] { mc.field_71441_e, world }) {
				EntityPlayer p = w == world ? player : mc.field_71439_g;
				p.sneaking = c.equals("sneak");
				if (w.func_147439_a(x, y, z) != null)
					w.func_147439_a(x, y, z).func_149727_a(w, x, y, z, p, 1, 0.5F, 1.0F, 0.5F);
			}
		else if (c.equals("break"))
			world.func_147468_f(x, y, z);
		else if (c.equals("pig")) {
			Entity pig = new Entity(world);
			pig.func_70107_b(d(a[1]), d(a[2]), d(a[3]));
			world.func_72838_d(pig);
		} else if (c.equals("move"))
			world.field_72996_f.get(x).func_70107_b(d(a[2]), d(a[3]), d(a[4]));
		else if (c.equals("tick"))
			for (int i = 0; i < x; i++) {
				server.tick();
				if (mc != null)
					mc.field_71441_e.tick();
			}
		else if (c.equals("where"))
			for (Entity e : world.field_72996_f)
				System.out.println(world.field_72996_f.indexOf(e) + ": " + (float) e.field_70165_t + " " + (float) e.field_70163_u + " " + (float) e.field_70161_v);
	}

	static double d(String s) { return Double.parseDouble(s); }

	public static void main(String[] args) throws Exception {
		Play play = new Play(new File(args[0]), args.length > 1 && args[1].equals("server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			System.out.println("> " + line);
			play.run(line);
		}
		play.server.stop();
	}
}
