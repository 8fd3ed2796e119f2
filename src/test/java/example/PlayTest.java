/*
 * Plays scripted command lines through Play in a temporary folder and checks what they print. Each
 * test captures standard output, runs groups of lines and compares the end of each group's output,
 * or asserts on mod state directly. Tests that need a given frequency count set
 * TF2TeleporterDBServer.maxFrequencies themselves.
 */
package example;

import static de.cytalor.TF2Teleporter.common.TF2TeleporterMod.*;
import static net.minecraft.init.Items.*;
import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent.*;
import cpw.mods.fml.common.registry.GameRegistry;
import de.cytalor.TF2Teleporter.client.ClientProxy;
import de.cytalor.TF2Teleporter.common.*;
import net.minecraft.init.Blocks;
import net.minecraft.item.*;

/** The mod's jobs, played through the example. */
public class PlayTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	PrintStream stdout = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Play game;
	// pads on frequency 0 in a chunk without the player
	static final String PAIR = "place blu 32 64 0;place red 37 64 0;sneak 32 64 0;sneak 37 64 0;tick 12;", CROSSED = "1: 37.5 64.3 0.5\n";

	/**
	 * Captures before each test, so output from the Play constructor lands in out as well.
	 */
	@Before
	public void capture() { System.setOut(new PrintStream(out)); }

	@After
	public void release() { System.setOut(stdout); }

	/** Plays lines, then checks the end of what they printed, and so on. */
	void play(String... linesThenEnd) throws Exception {
		// One Play per test, reused across calls; a test may set game first, as the dedicated one
		// does.
		game = game == null ? new Play(dir.getRoot(), false) : game;
		for (int i = 0; i < linesThenEnd.length; i += 2) {
			// Reset per group, so a group's check sees only its own output.
			out.reset();
			for (String line : linesThenEnd[i].split(";"))
				game.run(line);
			assertTrue(out.toString(), out.toString().endsWith(linesThenEnd[i + 1]));
		}
	}

	File file(String name) { return new File(dir.getRoot(), name); }

	/**
	 * Loading a Play reads the file and writes it back, so the returned text is the config as the
	 * mod saved it.
	 */
	String config(String text) throws Exception {
		file("config").mkdir();
		Files.write(file("config/TF2Teleporter.cfg").toPath(), text.getBytes());
		new Play(dir.getRoot(), false);
		return new String(Files.readAllBytes(file("config/TF2Teleporter.cfg").toPath()));
	}

	/**
	 * A grid with no recipe gives null and so a NullPointerException here.
	 */
	static Item craft(Object... grid) { return GameRegistry.findMatchingRecipe(grid).item; }

	@Test
	public void configIsSavedEvenAfterABadVolumeThenRead() throws Exception {
		TF2TeleporterDBServer.maxFrequencies = 7;
		// The bad volume must not stop the save, and numFrequencies from that file must not
		// replace the 7 set above.
		assertEquals("teleportVolume=loud\nnumFrequencies=3\n", config("teleportVolume=loud\nnumFrequencies=3\n").replaceAll("#.*\n", ""));
		assertTrue(out.toString().startsWith("[ERROR] TF2 Teleporter has a problem loading it's configuration"));
		assertEquals(7, TF2TeleporterDBServer.maxFrequencies);
		assertTrue(config("spinVolume=0.1\nnumFrequencies=3\nHDTextures=true\ncheckForUpdates=false\n").startsWith("# min: 0.0\tmax 1.0\nspinVolume=0.1\n# amount of"));
		assertEquals("0.2 0.1 3 true false", teleportVolume + " " + spinVolume + " " + TF2TeleporterDBServer.maxFrequencies + " " + hdTextures + " " + checkForUpdates);
		assertSame(itemPropeller, GameRegistry.find("TeleporterPropeller"));
	}

	@Test
	public void recipes() throws Exception {
		play();
		Object iron = field_151042_j, blue = new ItemStack(field_151100_aR, 1, 4), red = new ItemStack(field_151100_aR, 1, 1);
		assertArrayEquals(new Item[] { itemBase, itemBase, itemPropeller, itemTeleporterBlue, itemTeleporterRed, itemTeleporterRed, itemTeleporterBlue }, new Item[] {
				craft("X X", "XXX", "X X", 'X', iron), craft("XXX", " X ", "XXX", 'X', iron), craft("#Y#", "YYY", "XXX", 'X', iron, 'Y', field_151137_ax, '#', Blocks.field_150429_aA),
				craft("#", "X", "Y", 'X', itemPropeller, 'Y', itemBase, '#', blue), craft("#", "X", "Y", 'X', itemPropeller, 'Y', itemBase, '#', red),
				craft("X", "Y", 'Y', itemTeleporterBlue, 'X', red), craft("X", "Y", 'Y', itemTeleporterRed, 'X', blue) });
	}

	@Test
	public void padsArePlacedThenTunedToAFrequencyWithRoom() throws Exception {
		play("place blu 32 64 0;place red 37 64 0;place blu 9 64 9", "TF2TeleporterBluBlock, 15 left\nTF2TeleporterRedBlock, 15 left\nTF2TeleporterBluBlock, 14 left\n",
				"sneak 32 64 0;sneak 37 64 0;sneak 9 64 9", "chat: Frequency: 0\nchat: Frequency: 0\nchat: Frequency: 1\n");
		// With two frequencies, the pad at 9 tries 0, which is full, and takes 1 again; the pad at
		// 32 leaves 0, tries 1 and joins the pad at 9.
		TF2TeleporterDBServer.maxFrequencies = 2;
		play("sneak 9 64 9;sneak 32 64 0", "chat: Frequency: 1\nchat: Frequency: 1\n");
	}

	@Test
	public void entitiesCrossAfterStandingOnAnActivePad() throws Exception {
		// After PAIR, 32 ticks leave the pig on the blue pad and 41 more put it on the red one.
		// Stepping off and back sends it home, while a pad without a partner does not move the
		// second pig.
		play(PAIR + "pig 32.5 64 0.5;tick 32;where", "1: 32.5 64.0 0.5\n", "tick 41;where", CROSSED,
				"move 1 37.5 70 0.5;tick 11;move 1 37.5 64 0.5;tick 33;pig 20.5 64 20.5;place blu 20 64 20;tick 50;where", "1: 32.5 64.3 0.5\n2: 20.5 64.0 20.5\n");
	}

	@Test
	public void breakingLeavesTheFrequency() throws Exception {
		// Breaking the red pad frees its slot on 0, so the pig stays and a new red pad is tuned to
		// 0.
		play(PAIR + "break 37 64 0;pig 32.5 64 0.5;tick 40;place red 9 64 9;sneak 9 64 9;where", "chat: Frequency: 0\n0: 0.0 0.0 0.0\n1: 32.5 64.0 0.5\n");
	}

	@Test
	public void clientLearnsWhichPadsAreActive() throws Exception {
		play(PAIR + "place blu 9 64 9;sneak 9 64 9;tick 1", "");
		ClientProxy client = (ClientProxy) proxy;
		assertTrue(client.isTeleporterActive(37, 64, 0) && !client.isTeleporterActive(9, 64, 9));
		client.locations = new int[0];
		// The channel carries the request and the reply within this call, so the list is back
		// before the next line.
		ServerPacketHandler.sendRefreshDB();
		assertTrue(client.isTeleporterActive(32, 64, 0));
		game.player.field_71093_bK = -1;
		FMLCommonHandler.instance().bus().post(new PlayerChangedDimensionEvent(game.player));
		assertFalse(client.isTeleporterActive(32, 64, 0));
		game.player.field_71093_bK = 0;
		FMLCommonHandler.instance().bus().post(new PlayerLoggedInEvent(game.player));
		assertTrue(client.isTeleporterActive(32, 64, 0));
		TF2TeleporterDBServer.maxFrequencies = 101;
		// Frequencies 0 and 1 are full, so pads taking the lowest frequency with room, as above,
		// go in pairs from 2; pads 197 and 198 share frequency 100, the last of 101.
		for (int x = 0; x < 199; x++)
			play("place blu " + x + " 64 20;sneak " + x + " 64 20;tick 1", "");
		assertTrue(client.isTeleporterActive(198, 64, 20));
	}

	@Test
	public void rightClickTeleportsThePlayerWithSounds() throws Exception {
		// The pad at 9 has no frequency, so using it leaves the player at the origin; the teleport
		// sounds play at the two pads' block corners.
		play(PAIR + "place blu 9 64 9;use 9 64 9;where", "left\n0: 0.0 0.0 0.0\n", "use 32 64 0;where",
				"sound tf2teleporter:teleport at 32.0 64.0 0.0 volume 0.2\nsound tf2teleporter:teleport at 37.0 64.0 0.0 volume 0.2\n0: 37.5 64.3 0.5\n", "tick 44", "");
		// The 44 ticks print exactly two spin sounds, each at one of the two pads.
		assertTrue(out.toString().matches("(sound tf2teleporter:spin at 3[27].0 64.0 0.0 volume 0.05\n){2}"));
	}

	/** Run 3 has the chunk list as an old per-dimension file. */
	@Test
	public void restartRejoinsThePadsOfTheListedChunks() throws Exception {
		for (int run = 0; run < 3; run++) {
			// The third run finds the chunk list under the per-dimension file name, which is gone
			// afterwards.
			if (run == 2)
				file("saves/world/teleporterLocations.dat").renameTo(file("saves/world/teleporterLocations0.dat"));
			// Only the first run places pads; without a stop line, main ends at the end of input.
			System.setIn(new ByteArrayInputStream(((run == 0 ? PAIR : "") + "tick 12;pig 32.5 64 0.5;tick 33;where").replace(';', '\n').getBytes()));
			out.reset();
			Play.main(new String[] { dir.getRoot().getPath() });
			assertTrue(out.toString().endsWith(CROSSED));
		}
		assertFalse(file("saves/world/teleporterLocations0.dat").exists());
	}

	@Test
	public void dedicatedServerTeleportsEntities() throws Exception {
		game = new Play(dir.getRoot(), true);
		play(PAIR + "pig 32.5 64 0.5;tick 33;where", CROSSED);
		assertEquals(CommonProxy.class, proxy.getClass());
	}
}
