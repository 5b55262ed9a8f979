package net.mcreator.doorknocker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.doorknocker.init.DoorKnockerModSounds;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the mod once, as net.minecraft.server.Main does, and drives it through the stand-in server. */
class DoorKnockerTest {
	/**
	 * Shared by all tests: set() rewrites this file, and each test's setup deletes it so the
	 * reload writes the defaults again.
	 */
	static Path config;
	/**
	 * A single server for the whole class; its dispatcher holds the commands registered while its
	 * constructor ran.
	 */
	static MinecraftServer server;
	/**
	 * Commands run as this player, so they act on this level, not on server.level and its prebuilt
	 * doors.
	 */
	ServerLevel level;
	Player player;
	/**
	 * The text of every message sent to the command source, in the order sent.
	 */
	final List<String> feedback = new ArrayList<>();

	@BeforeAll
	static void loadMod() throws Exception {
		Path gameDir = Files.createTempDirectory("doorknocker");
		// Must precede new MinecraftServer(), whose constructor posts RegisterCommandsEvent and
		// PlayerLoggedInEvent on the event bus.
		ModLoader.load(gameDir);
		server = new MinecraftServer();
		config = gameDir.resolve("config/doorknocker-common.toml");
	}

	@BeforeEach
	void defaultsAndEmptyLevel() throws Exception {
		// Files.delete throws if the file is absent, so this relies on the earlier load having
		// written it; reloading then undoes any set() from the previous test.
		Files.delete(config);
		ModLoader.loadConfigs();
		newLevel();
	}

	/** A level of the server's own with a player at (0, 64, 0) and no doors. */
	void newLevel() {
		// Unlike server.level, which the server's constructor fills with doors and a trapdoor,
		// this level starts empty.
		level = new ServerLevel(server);
		player = new Player(level, new Vec3(0, 64, 0));
	}

	/** Writes key, value pairs into the config file and loads the configs again. */
	static void set(Object... keysAndValues) throws IOException {
		String text = Files.readString(config);
		for (int i = 0; i < keysAndValues.length; i += 2)
			text = text.replaceAll("(?m)^(\\s*" + keysAndValues[i] + " = ).*", "$1" + keysAndValues[i + 1]);
		Files.writeString(config, text);
		// The edited values only take effect once the configs are read again.
		ModLoader.loadConfigs();
	}

	void run(String command) throws CommandSyntaxException {
		// Permission level 0 is passed, and each message's text goes into feedback.
		server.dispatcher.execute(command, new CommandSourceStack(player, 0, line -> feedback.add(line.text())));
	}

	void door(int x, int z) {
		// Lower half at y 64 and upper at 65, both closed, facing NORTH with hinge LEFT.
		MinecraftServer.placeDoor(level, new BlockPos(x, 64, z), Direction.NORTH, DoorHingeSide.LEFT);
	}

	boolean open(int x, int y, int z) {
		var state = level.m_8055_(new BlockPos(x, y, z));
		// Door halves are read through the door's OPEN property, and any other block through the
		// trapdoor's.
		return state.m_61143_(state.m_60734_() instanceof DoorBlock ? DoorBlock.f_52727_ : TrapDoorBlock.f_57514_);
	}

	/** Ticks the server 20 times a second, so that it runs the tasks handed to it, until done or 5 seconds have passed. */
	static void tickUntil(BooleanSupplier done) throws InterruptedException {
		// Checks done before each tick, stopping after 100 ticks of 50 ms (5 s). On timeout it
		// returns quietly, so callers must assert afterwards.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			server.tick();
		}
	}

	@SuppressWarnings("unchecked")
	static List<SoundEvent> registeredSounds() throws Exception {
		List<SoundEvent> sounds = new ArrayList<>();
		// getFields gives the public fields; only those declared exactly as RegistryObject are
		// collected, and get(null) requires them to be static.
		for (Field field : DoorKnockerModSounds.class.getFields())
			if (field.getType() == RegistryObject.class)
				sounds.add(((RegistryObject<SoundEvent>) field.get(null)).get());
		return sounds;
	}

	@Test
	void loadingWritesEverySettingAndRegistersEverySound() throws Exception {
		assertTrue(DoorKnockerConfig.isLoaded());
		String text = Files.readString(config);
		Config file = new TomlParser().parse(text);
		// Set equality means an extra or a missing key in a section fails the test.
		assertEquals(Set.of("dayMinTicks", "dayMaxTicks", "nightMinTicks", "nightMaxTicks"), file.<Config>get("doorknocker.timing").valueMap().keySet());
		assertEquals(Set.of("dayMinDistance", "dayMaxDistance", "nightMinDistance", "nightMaxDistance"), file.<Config>get("doorknocker.distance").valueMap().keySet());
		assertEquals(Set.of("openChance"), file.<Config>get("doorknocker.chance").valueMap().keySet());
		assertEquals(Set.of("requireDirectLineOfSight", "enableDebugLogging", "enableSoundFallback", "soundVolume", "soundPitchMin", "soundPitchMax"),
				file.<Config>get("doorknocker.misc").valueMap().keySet());
		assertTrue(text.contains("#DEFAULT: 0.1 (10%)"));
		List<SoundEvent> sounds = registeredSounds();
		// The mod's count of sound fields; a new field must also get its sounds.json entry and
		// .ogg file.
		assertEquals(18, sounds.size());
		for (SoundEvent sound : sounds) {
			assertEquals("door_knocker", sound.location().namespace());
			// The registry must hand back the very same instance that the RegistryObject resolved
			// to.
			assertSame(sound, ForgeRegistries.SOUND_EVENTS.getValue(sound.location()));
		}
	}

	@Test
	void outOfRangeValueIsSetBackToItsDefaultAndInRangeEditIsKept() throws Exception {
		set("openChance", 5.0, "soundVolume", 0.5);
		// 5.0 is out of range, so openChance falls back to 0.1, while the in-range 0.5 for
		// soundVolume is kept.
		assertEquals(0.1, DoorKnockerConfig.COMMON.openChance.get());
		assertEquals(0.5, DoorKnockerConfig.COMMON.soundVolume.get());
		String text = Files.readString(config);
		// Both values must also be written back to the file; the file text is the failure message.
		assertTrue(text.contains("openChance = 0.1") && text.contains("soundVolume = 0.5"), text);
	}

	@Test
	void everyRegisteredSoundHasItsSoundsJsonEntryAndFile() throws Exception {
		String json = new String(getClass().getResourceAsStream("/assets/door_knocker/sounds.json").readAllBytes());
		for (SoundEvent sound : registeredSounds()) {
			String name = sound.location().path();
			// Matches the exact one-line spacing, so valid JSON laid out differently fails this
			// check.
			assertTrue(json.contains("\"" + name + "\": {\"sounds\": [\"door_knocker:" + name + "\"]}"), name);
			assertNotNull(getClass().getResource("/assets/door_knocker/sounds/" + name + ".ogg"), name);
		}
	}

	@Test
	void toggleTurnsTheModOffAndOn() throws Exception {
		door(3, 0);
		run("doorknocker toggle false");
		run("doorknocker test");
		// While disabled, the test command plays nothing and sends no "Test..." line, as the list
		// below confirms.
		assertTrue(level.sounds.isEmpty());
		run("doorknocker toggle true");
		run("doorknocker test");
		assertEquals(1, level.sounds.size());
		assertEquals(List.of("§7[DoorKnocker] §fDISABLED", "§7[DoorKnocker] §fENABLED", "§7[DoorKnocker] §fTest..."), feedback);
		// The bool argument rejects "maybe" before the command runs.
		assertThrows(CommandSyntaxException.class, () -> run("doorknocker toggle maybe"));
	}

	@Test
	void testKnocksAtTheDoorWithTheConfiguredVolumeAndPitch() throws Exception {
		set("openChance", 0.0, "soundVolume", 0.5, "soundPitchMin", 0.75, "soundPitchMax", 1.25);
		door(3, 0);
		run("doorknocker test");
		assertEquals(1, level.sounds.size());
		ServerLevel.Sound sound = level.sounds.get(0);
		// With openChance 0 the sound is a knock, not a door sound.
		assertTrue(sound.id().matches("door_knocker:knock\\d"), sound.id());
		// The centre of the door's lower block (3, 64, 0).
		assertEquals(List.of(3.5, 64.5, 0.5), List.of(sound.x(), sound.y(), sound.z()));
		assertEquals(0.5f, sound.volume());
		// The pitch lies inside the configured range, both ends included.
		assertTrue(sound.pitch() >= 0.75f && sound.pitch() <= 1.25f, "pitch " + sound.pitch());
	}

	@Test
	void openingADoorOpensBothHalvesOfItAndOfItsPairAfterTheDelay() throws Exception {
		set("openChance", 1.0, "dayMaxDistance", 3); // the pair at x = 4 is out of reach, so the door at x = 3 is picked
		for (DoorHingeSide hinge : DoorHingeSide.values()) {
			newLevel();
			Direction facing = hinge == DoorHingeSide.LEFT ? Direction.NORTH : Direction.SOUTH; // the pair stands east
			MinecraftServer.placeDoor(level, new BlockPos(3, 64, 0), facing, hinge);
			// The pair gets the opposite hinge so the two doors form a double door.
			MinecraftServer.placeDoor(level, new BlockPos(4, 64, 0), facing, hinge == DoorHingeSide.LEFT ? DoorHingeSide.RIGHT : DoorHingeSide.LEFT);
			run("doorknocker test");
			assertTrue(level.sounds.get(0).id().matches("door_knocker:door\\d"), level.sounds.get(0).id());
			// The door is not opened at once; that only happens on later ticks.
			assertFalse(open(3, 64, 0));
			tickUntil(() -> open(3, 64, 0) && open(4, 64, 0));
			// Both halves of the chosen door and of its pair must be open.
			assertTrue(open(3, 64, 0) && open(3, 65, 0) && open(4, 64, 0) && open(4, 65, 0), hinge.name());
		}
	}

	@Test
	void aTrapdoorAloneGetsATrapdoorSoundAndOpens() throws Exception {
		set("openChance", 1.0);
		// Flag 3 is passed as in placeDoor; the trapdoor sits one block below the player's feet,
		// two blocks south.
		level.m_7731_(new BlockPos(0, 63, 2), Blocks.OAK_TRAPDOOR.m_49966_(), 3);
		run("doorknocker test");
		assertTrue(level.sounds.get(0).id().matches("door_knocker:trapdoor\\d"), level.sounds.get(0).id());
		tickUntil(() -> open(0, 63, 2));
		assertTrue(open(0, 63, 2));
	}

	@Test
	void statsAndReloadAnswer() throws Exception {
		run("doorknocker stats");
		run("doorknocker reload");
		assertEquals(List.of("§7=== DoorKnocker Stats ===", "§7Enabled: §ftrue", "§7Config Loaded: §ftrue"), feedback.subList(0, 3));
		// The seconds value is only checked to be a whole number.
		assertTrue(feedback.get(3).matches("§7Time to next event: §f\\d+ seconds"), feedback.get(3));
		assertEquals("§7[DoorKnocker] §fConfig reload on next join", feedback.get(4));
	}

	@Test
	void timerPlaysASoundAfterTheConfiguredTicksWhateverThePlayersAndIgnoresClientLevels() throws Exception {
		set("openChance", 0.0, "dayMinTicks", 20, "dayMaxTicks", 20, "nightMinTicks", 20, "nightMaxTicks", 20);
		// server.tick() ticks server.player in server.level, so the timer's sounds land in this
		// list, not in the test's level.
		List<ServerLevel.Sound> heard = server.level.sounds;
		// Earlier tests' ticks may have started an interval under other settings; this bounded
		// loop waits it out.
		for (int i = 0; i < 300000 && heard.isEmpty(); i++)
			server.tick(); // ends the interval that earlier ticks began
		// Only sounds from the new 20-tick interval are counted after this.
		heard.clear();
		// A player in a client-side level; its 30 END ticks must not advance the timer.
		Player onClient = new Player(new Level(true), new Vec3(0, 64, 0));
		for (int i = 0; i < 30; i++)
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, onClient));
		Player second = new Player(server.level, new Vec3(0, 64, 0));
		for (int i = 0; i < 19; i++) {
			server.tick();
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, second)); // same tick, no count
		}
		// After 19 ticks, with both players ticking, no sound has played: the interval is exactly
		// 20 because min and max are both 20.
		assertTrue(heard.isEmpty());
		server.tick();
		// The 20th tick plays exactly one sound.
		assertEquals(1, heard.size());
	}

	@Test
	void doorsAreFoundBetweenTheDayOrTheNightDistances() throws Exception {
		set("dayMinDistance", 5);
		door(3, 0); // closer than dayMinDistance
		door(40, 0); // beyond dayMaxDistance, within nightMaxDistance
		run("doorknocker test");
		// At day time 0 the day distances apply, and neither door falls within them.
		assertTrue(level.sounds.isEmpty());
		// 18000 is midnight, so the night distances apply and the door at x = 40 is now in reach.
		level.m_8615_(18000);
		run("doorknocker test");
		assertEquals(1, level.sounds.size());
	}

	@Test
	void aWallStopsTheKnockOnlyWhenLineOfSightIsRequired() throws Exception {
		set("requireDirectLineOfSight", true);
		// The door stands five blocks south of the player.
		door(0, 5);
		Block stone = new Block("stone", Map.of());
		// Stone at z = 3 stands between the player and the door.
		wall(stone);
		run("doorknocker test");
		assertTrue(level.sounds.isEmpty());
		// Air clears the wall, so the knock goes through.
		wall(Blocks.AIR);
		run("doorknocker test");
		assertEquals(1, level.sounds.size());
		wall(stone);
		set("requireDirectLineOfSight", false);
		run("doorknocker test");
		// With line of sight no longer required, the same wall lets a second sound play.
		assertEquals(2, level.sounds.size());
	}

	void wall(Block block) {
		// Covers y 64 and 65; the player's eyes are at 65.62, 1.62 above y 64.
		for (int y = 64; y <= 65; y++)
			level.m_7731_(new BlockPos(0, y, 3), block.m_49966_(), 3);
	}
}
