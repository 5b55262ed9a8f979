/*
 * Declares the mod's common Forge configuration and registers it with the mod loader. The static
 * initializer builds a ForgeConfigSpec through Builder.configure, which runs the Common
 * constructor against the builder and returns both the Common holder of typed value handles and
 * the finished spec. Each handle in COMMON reads from COMMON_SPEC, so the two always come from the
 * same build. register() hands the spec to Forge under a fixed file name, and isLoaded() reports
 * whether Forge has loaded the file into it.
 */
package net.mcreator.doorknocker;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.commons.lang3.tuple.Pair;

public class DoorKnockerConfig {
	
	/**
	 * Holder of one handle per setting; callers read current values through these handles rather
	 * than from the file.
	 */
	public static final Common COMMON;
	public static final ForgeConfigSpec COMMON_SPEC;
	
	static {
		// configure calls Common's constructor with this builder and then builds the spec, so
		// every handle is bound before either field is assigned.
		Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
			.configure(Common::new);
		COMMON_SPEC = specPair.getRight();
		COMMON = specPair.getLeft();
	}
	
	/**
	 * Setting handles grouped by the TOML section they are defined in.
	 */
	public static class Common {
		
		// ========== TIMING SETTINGS ==========
		public final IntValue dayMinTicks;
		public final IntValue dayMaxTicks;
		public final IntValue nightMinTicks;
		public final IntValue nightMaxTicks;
		
		// ========== DISTANCE SETTINGS ==========
		public final IntValue dayMinDistance;
		public final IntValue dayMaxDistance;
		public final IntValue nightMinDistance;
		public final IntValue nightMaxDistance;
		
		// ========== CHANCE SETTINGS ==========
		public final DoubleValue openChance;
		
		// ========== OTHER SETTINGS ==========
		public final BooleanValue requireDirectLineOfSight;
		public final BooleanValue enableDebugLogging;
		public final BooleanValue enableSoundFallback;
		public final DoubleValue soundVolume;
		public final DoubleValue soundPitchMin;
		public final DoubleValue soundPitchMax;
		
		/**
		 * Each push opens a nested TOML section and each pop closes the most recent one, so
		 * entries land at paths such as doorknocker.timing.dayMinTicks; pushes and pops must stay
		 * balanced, and every comment call annotates the next push or define.
		 */
		Common(ForgeConfigSpec.Builder builder) {
			
			builder.comment("==================================================");
			builder.comment("DOOR KNOCKER MOD CONFIGURATION");
			builder.comment("==================================================");
			builder.comment("20 ticks = 1 second");
			builder.comment("1200 ticks = 1 minute");
			builder.comment("72000 ticks = 1 hour");
			builder.comment("288000 ticks = 4 hours (MAX)");
			builder.comment("==================================================");
			
			builder.push("doorknocker");
			
			// ========== TIMING ==========
			builder.comment("========== TIMING SETTINGS ==========");
			builder.push("timing");
			
			builder.comment("=== DAY TIME ===");
			
			builder.comment("Minimum delay between attempts during DAY (ticks)");
			builder.comment("DEFAULT: 24000 (20 minutes)");
			// Each timing value accepts 20 to 288000 ticks, that is 1 second to 4 hours at 20
			// ticks per second; the default of 24000 is 24000 / 1200 = 20 minutes.
			dayMinTicks = builder.defineInRange("dayMinTicks", 24000, 20, 288000);
			
			builder.comment("Maximum delay between attempts during DAY (ticks)");
			builder.comment("DEFAULT: 48000 (40 minutes)");
			dayMaxTicks = builder.defineInRange("dayMaxTicks", 48000, 20, 288000);
			
			builder.comment("=== NIGHT TIME ===");
			
			builder.comment("Minimum delay between attempts during NIGHT (ticks)");
			builder.comment("DEFAULT: 12000 (10 minutes)");
			nightMinTicks = builder.defineInRange("nightMinTicks", 12000, 20, 288000);
			
			builder.comment("Maximum delay between attempts during NIGHT (ticks)");
			builder.comment("DEFAULT: 24000 (20 minutes)");
			nightMaxTicks = builder.defineInRange("nightMaxTicks", 24000, 20, 288000);
			
			// Closes the timing section so the distance entries are not nested inside it.
			builder.pop();
			
			// ========== DISTANCE ==========
			builder.comment("========== DISTANCE SETTINGS ==========");
			builder.comment("Controls how far from player doors can be affected");
			builder.push("distance");
			
			builder.comment("=== DAY TIME ===");
			
			builder.comment("Minimum distance from player to check for doors (DAY)");
			builder.comment("DEFAULT: 0 blocks (any door including very close)");
			// Minimum distances may be 0 while maximum distances start at 1; both kinds are capped
			// at 128 blocks.
			dayMinDistance = builder.defineInRange("dayMinDistance", 0, 0, 128);
			
			builder.comment("Maximum distance from player to check for doors (DAY)");
			builder.comment("DEFAULT: 32 blocks");
			dayMaxDistance = builder.defineInRange("dayMaxDistance", 32, 1, 128);
			
			builder.comment("=== NIGHT TIME ===");
			
			builder.comment("Minimum distance from player to check for doors (NIGHT)");
			builder.comment("DEFAULT: 0 blocks");
			nightMinDistance = builder.defineInRange("nightMinDistance", 0, 0, 128);
			
			builder.comment("Maximum distance from player to check for doors (NIGHT)");
			builder.comment("DEFAULT: 48 blocks (further range at night = scarier)");
			nightMaxDistance = builder.defineInRange("nightMaxDistance", 48, 1, 128);
			
			builder.pop();
			
			// ========== CHANCE ==========
			builder.comment("========== CHANCE SETTINGS ==========");
			builder.push("chance");
			
			builder.comment("Chance that door/trapdoor will OPEN instead of just knocking");
			builder.comment("0.0 = never open (only knocks)");
			builder.comment("0.05 = 5% chance (very rare)");
			builder.comment("0.1 = 10% chance (rare)");
			builder.comment("0.3 = 30% chance (often)");
			builder.comment("1.0 = always open");
			builder.comment("DEFAULT: 0.1 (10%)");
			// Stored as a probability from 0.0 to 1.0 rather than a percentage; the default 0.1
			// means one open in ten attempts.
			openChance = builder.defineInRange("openChance", 0.1, 0.0, 1.0);
			
			builder.pop();
			
			// ========== OTHER ==========
			builder.comment("========== OTHER SETTINGS ==========");
			builder.push("misc");
			
			builder.comment("Require player to have direct line of sight to door");
			builder.comment("true = only doors player can see (more realistic)");
			builder.comment("false = can knock through walls (more mysterious and creepy)");
			builder.comment("DEFAULT: false");
			requireDirectLineOfSight = builder.define("requireDirectLineOfSight", false);
			
			builder.comment("Enable debug logging to console");
			builder.comment("true = shows all events in console (for testing)");
			builder.comment("false = quiet mode (for normal play)");
			builder.comment("DEFAULT: false");
			enableDebugLogging = builder.define("enableDebugLogging", false);
			
			builder.comment("Enable fallback sounds if custom sounds are missing");
			builder.comment("true = uses Minecraft wood break sound as fallback");
			builder.comment("false = silent if custom sounds missing");
			builder.comment("DEFAULT: true");
			enableSoundFallback = builder.define("enableSoundFallback", true);
			
			builder.comment("Sound volume (0.0 = silent, 1.0 = normal, 2.0 = double)");
			builder.comment("DEFAULT: 1.0");
			// Volume multiplier from 0.0 to 2.0, where 1.0 leaves the sound unchanged.
			soundVolume = builder.defineInRange("soundVolume", 1.0, 0.0, 2.0);
			
			builder.comment("Minimum sound pitch variation (0.5 = lower, 1.0 = normal)");
			builder.comment("DEFAULT: 0.8");
			// Both pitch bounds share the range 0.5 to 1.5; the defaults 0.8 and 1.2 span 0.2 on
			// either side of normal pitch.
			soundPitchMin = builder.defineInRange("soundPitchMin", 0.8, 0.5, 1.5);
			
			builder.comment("Maximum sound pitch variation (1.0 = normal, 1.5 = higher)");
			builder.comment("DEFAULT: 1.2");
			soundPitchMax = builder.defineInRange("soundPitchMax", 1.2, 0.5, 1.5);
			
			builder.pop();
			
			// Closes the outer doorknocker section pushed before the timing group, balancing the
			// first push.
			builder.pop();
		}
	}
	
	/**
	 * Creates the config directory if needed, then registers COMMON_SPEC as a COMMON config named
	 * doorknocker-common.toml, after which Forge takes over loading the file into the spec.
	 */
	public static void register() {
		try {
			Path configDir = FMLPaths.CONFIGDIR.get();
			// mkdirs also creates any missing parent directories.
			if (!configDir.toFile().exists()) {
				configDir.toFile().mkdirs();
			}
			
			ModLoadingContext.get().registerConfig(
				ModConfig.Type.COMMON, 
				COMMON_SPEC, 
				"doorknocker-common.toml"
			);
			
			// Prints the resolved path inside the config directory where the file is expected.
			System.out.println("[DoorKnocker] Config registered at: " + 
				configDir.resolve("doorknocker-common.toml"));
				
		} catch (Exception e) {
			System.out.println("[DoorKnocker] Config registration failed: " + e.getMessage());
		}
	}
	
	/**
	 * Delegates to the spec, which reports true only once Forge has loaded the file into it;
	 * callers can check this before reading the handles in COMMON.
	 */
	public static boolean isLoaded() {
		return COMMON_SPEC.isLoaded();
	}
}
