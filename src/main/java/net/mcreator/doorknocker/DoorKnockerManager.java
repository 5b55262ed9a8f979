/*
 * Runs one server-wide countdown that, when it expires, picks a random door or trapdoor near a
 * player and plays a knock at it, or sometimes plays an opening sound and swings it open. Forge
 * player-tick events advance the shared timer once per game tick. On expiry, tryTriggerEvent scans
 * the area, chooses a target, optionally checks line of sight and hands off to processDoor or
 * processTrapdoor, which call playSound and, for openings, schedule the block change. Settings
 * come from DoorKnockerConfig with built-in defaults, and a /doorknocker command toggles the
 * feature, forces a trigger and reports status. All state is static, so every player and level
 * shares one timer and one enabled flag.
 */
package net.mcreator.doorknocker;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.mcreator.doorknocker.init.DoorKnockerModSounds;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "door_knocker", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DoorKnockerManager {
  /**
   * Single shared source for timer lengths, target choice, open rolls and pitch.
   */
  private static final Random RANDOM = new Random();
  
  /**
   * Used only to delay door and trapdoor openings; being a daemon thread, it does not keep the JVM
   * running at shutdown.
   */
  private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "DoorKnocker-Scheduler");
        thread.setDaemon(true);
        return thread;
      });
  
  /**
   * Each name here and in the three arrays below must match a case label in playSound; any name
   * not listed there plays KNOCK1 instead.
   */
  private static final String[] DOOR_KNOCK_SOUNDS = new String[] { "knock1", "knock2", "knock3", "knock4", "knock5", "knock6", "knock7", "knock8" };
  
  private static final String[] DOOR_OPEN_SOUNDS = new String[] { "door1", "door2", "door3", "door4" };
  
  private static final String[] TRAPDOOR_KNOCK_SOUNDS = new String[] { "trapdoorknock1", "trapdoorknock2", "trapdoorknock3" };
  
  private static final String[] TRAPDOOR_OPEN_SOUNDS = new String[] { "trapdoor1", "trapdoor2", "trapdoor3" };
  
  /**
   * Global switch flipped by the toggle command; the tick handler and the test command check it,
   * but tryTriggerEvent itself does not.
   */
  public static boolean modEnabled = true;
  
  /**
   * Ticks left before the next event, shared by all players; zero or less means a new duration is
   * rolled on the next handled tick.
   */
  private static int currentTimer = 0;
  
  private static boolean configLoaded = false;
  
  /**
   * Remembers the last timer value printed so the same value is not logged twice.
   */
  private static int lastLoggedTimer = 0;
  
  /**
   * Game time of the last handled tick, so the timer advances only for the first player ticked in
   * each game tick.
   */
  private static long lastTickTime = -1L;
  
  static {
    System.out.println("[DoorKnocker] Mod Initialized!");
    // A failure is printed and stored in configLoaded rather than thrown, so class loading still
    // succeeds.
    try {
      FMLPaths.CONFIGDIR.get().toFile().mkdirs();
      DoorKnockerConfig.register();
      configLoaded = true;
      System.out.println("[DoorKnocker] Config registered!");
    } catch (Exception e) {
      System.out.println("[DoorKnocker] Config error: " + e.getMessage());
      configLoaded = false;
    } 
  }
  
  /**
   * Every getter below asks this, so each returns its built-in default while the config is not
   * loaded.
   */
  private static boolean isConfigLoaded() {
    return DoorKnockerConfig.isLoaded();
  }
  
  /**
   * Timer bounds are in ticks; the defaults of 24000 to 48000 give 20 to 40 minutes at the 20
   * ticks per second that the countdown messages assume.
   */
  private static int getDayMinTicks() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.dayMinTicks.get() : 24000;
  }
  
  private static int getDayMaxTicks() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.dayMaxTicks.get() : 48000;
  }
  
  /**
   * Night defaults of 12000 to 24000 ticks give 10 to 20 minutes.
   */
  private static int getNightMinTicks() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.nightMinTicks.get() : 12000;
  }
  
  private static int getNightMaxTicks() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.nightMaxTicks.get() : 24000;
  }
  
  /**
   * Distances are block radii for the search in tryTriggerEvent; the maximum also sets the
   * horizontal half-width of the scanned box.
   */
  private static int getDayMinDist() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.dayMinDistance.get() : 0;
  }
  
  private static int getDayMaxDist() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.dayMaxDistance.get() : 32;
  }
  
  private static int getNightMinDist() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.nightMinDistance.get() : 0;
  }
  
  private static int getNightMaxDist() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.nightMaxDistance.get() : 48;
  }
  
  /**
   * Compared against nextFloat in [0, 1); the default 0.1 means about one in ten events on a
   * closed door or trapdoor opens it.
   */
  private static float getOpenChance() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.openChance.get().floatValue() : 0.1F;
  }
  
  /**
   * This and getDebugLog are false whenever the config is not loaded.
   */
  private static boolean getLineOfSight() {
    return (isConfigLoaded() && DoorKnockerConfig.COMMON.requireDirectLineOfSight.get());
  }
  
  private static boolean getDebugLog() {
    return (isConfigLoaded() && DoorKnockerConfig.COMMON.enableDebugLogging.get());
  }
  
  /**
   * Only matters when a registered sound resolves to null in playSound.
   */
  private static boolean getSoundFallback() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.enableSoundFallback.get() : true;
  }
  
  private static float getSoundVolume() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.soundVolume.get().floatValue() : 1.0F;
  }
  
  private static float getSoundPitchMin() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.soundPitchMin.get().floatValue() : 0.8F;
  }
  
  private static float getSoundPitchMax() {
    return isConfigLoaded() ? DoorKnockerConfig.COMMON.soundPitchMax.get().floatValue() : 1.2F;
  }
  
  @SubscribeEvent
  public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
    if (getDebugLog())
      System.out.println("[DoorKnocker] Player joined"); 
  }
  
  @SubscribeEvent
  public static void onRegisterCommands(RegisterCommandsEvent event) {
    CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
    // Builds /doorknocker with the subcommands toggle <active>, test, reload and stats; each
    // returns 1 on success.
    dispatcher.register(Commands.m_82127_("doorknocker")
        .requires(s -> s.m_6761_(0))
        .then(Commands.m_82127_("toggle")
          .then(Commands.m_82129_("active", BoolArgumentType.bool())
            .executes(context -> {
                // The flag is static, so this affects the whole server, not just the caller.
                modEnabled = BoolArgumentType.getBool(context, "active");
                context.getSource().m_288197_(() -> Component.m_237113_("§7[DoorKnocker] §f" + (modEnabled ? "ENABLED" : "DISABLED")), true);
                return 1;
              })))
        .then(Commands.m_82127_("test")
          .executes(context -> {
              // Returning 0 reports failure to the dispatcher without sending a message.
              if (!modEnabled)
                return 0; 
              // A source whose entity is not a Player gets no message and no event, yet the
              // command still returns 1.
              Entity entity = context.getSource().m_81373_();
              if (entity instanceof Player player) {
                context.getSource().m_288197_(() -> Component.m_237113_("§7[DoorKnocker] §fTest..."), false);
                // Runs the scan immediately without touching currentTimer, so the scheduled
                // countdown continues unchanged.
                tryTriggerEvent(player);
              } 
              return 1;
            }))
        .then(Commands.m_82127_("reload")
          .executes(context -> {
              // Only sends this message; nothing is reloaded here.
              context.getSource().m_288197_(() -> Component.m_237113_("§7[DoorKnocker] §fConfig reload on next join"), true);
              return 1;
            }))
        .then(Commands.m_82127_("stats")
          .executes(context -> {
              context.getSource().m_288197_(() -> Component.m_237113_("§7=== DoorKnocker Stats ==="), false);
              context.getSource().m_288197_(() -> Component.m_237113_("§7Enabled: §f" + modEnabled), false);
              context.getSource().m_288197_(() -> Component.m_237113_("§7Config Loaded: §f" + isConfigLoaded()), false);
              // Integer division truncates, so 399 remaining ticks show as 19 seconds.
              context.getSource().m_288197_(() -> Component.m_237113_("§7Time to next event: §f" + (currentTimer / 20) + " seconds"), false);
              return 1;
            })));
  }
  
  @SubscribeEvent
  public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
    // Each player fires both phases; handling only END gives one pass per player tick.
    if (event.phase != TickEvent.Phase.END)
      return; 
    // Skips levels whose f_46443_ flag is set.
    if (event.player.m_9236_().f_46443_)
      return; 
    if (!modEnabled)
      return; 
    if (!isConfigLoaded())
      return; 
    long gameTime = event.player.m_9236_().m_46467_();
    // With several players online, each fires this event every tick; the shared lastTickTime lets
    // only the first one at a given game time advance the timer. The countdown therefore runs one
    // step per game tick regardless of player count, and the event targets whichever player was
    // handled first.
    if (gameTime == lastTickTime)
      return; 
    lastTickTime = gameTime;
    if (currentTimer <= 0) {
      // Day and night are judged on the time value wrapped to 0..23999, with 13000 through 23000
      // inclusive counting as night.
      long time = event.player.m_9236_().m_46468_() % 24000L;
      boolean isNight = (time >= 13000L && time <= 23000L);
      int min = isNight ? getNightMinTicks() : getDayMinTicks();
      int max = isNight ? getNightMaxTicks() : getDayMaxTicks();
      // With the day defaults, 24000 + nextInt(24000) gives 24000 to 47999 ticks. Math.max(1, ...)
      // keeps nextInt legal when max is not above min, and in that case the timer is exactly min.
      currentTimer = min + RANDOM.nextInt(Math.max(1, max - min));
      int seconds = currentTimer / 20;
      int minutes = seconds / 60;
      int secs = seconds % 60;
      System.out.println("[DoorKnocker] Next event in " + minutes + "m " + secs + "s (" + seconds + " sec)");
      lastLoggedTimer = currentTimer;
    } 
    // The decrement also runs on the same tick a fresh duration is rolled.
    currentTimer--;
    // Progress lines are considered every 200 ticks and on every tick in the final 100. With the
    // seconds filter below, 600 ticks left prints 30 seconds, while 400 ticks (20 seconds) prints
    // nothing. In the last 100 ticks nearly every tick prints, since each value differs from the
    // last one logged.
    if (currentTimer > 0 && (
      currentTimer % 200 == 0 || currentTimer <= 100)) {
      int seconds = currentTimer / 20;
      int minutes = seconds / 60;
      int secs = seconds % 60;
      if (currentTimer != lastLoggedTimer && (seconds <= 10 || seconds % 30 == 0)) {
        if (seconds > 60) {
          System.out.println("[DoorKnocker] Next event in " + minutes + "m " + secs + "s (" + seconds + " sec)");
        } else {
          System.out.println("[DoorKnocker] Next event in " + seconds + " seconds!");
        }  
        lastLoggedTimer = currentTimer;
      }
    } 
    // The next handled tick rolls a new duration in the reset branch above, whether or not this
    // event finds a target.
    if (currentTimer <= 0) {
      System.out.println("[DoorKnocker] EVENT TRIGGERING NOW!");
      tryTriggerEvent(event.player);
    } 
  }
  
  public static void tryTriggerEvent(Player player) {
    // Repeated here because the test command calls this method directly.
    if (!isConfigLoaded())
      return; 
    // Only server levels are searched; the pattern binding supplies the ServerLevel that
    // processDoor and processTrapdoor need.
    if (!(player.m_9236_() instanceof ServerLevel level))
      return; 
    long time = level.m_46468_() % 24000L;
    boolean isNight = (time >= 13000L && time <= 23000L);
    int minDist = isNight ? getNightMinDist() : getDayMinDist();
    int maxDist = isNight ? getNightMaxDist() : getDayMaxDist();
    BlockPos playerPos = player.m_20183_();
    List<BlockPos> doors = new ArrayList<>();
    List<BlockPos> trapdoors = new ArrayList<>();
    // Scans a 7-block-tall box around the player's block, maxDist each way horizontally, and keeps
    // positions whose straight-line distance lies in [minDist, maxDist]. With the night default of
    // 48 that is 97 by 97 by 7, or 65863 positions per trigger.
    for (int y = -3; y <= 3; y++) {
      for (int x = -maxDist; x <= maxDist; x++) {
        for (int z = -maxDist; z <= maxDist; z++) {
          BlockPos pos = playerPos.m_7918_(x, y, z);
          double dist = Math.sqrt(pos.m_123331_(playerPos));
          if (dist < minDist || dist > maxDist)
            continue; 
          // Positions failing m_46805_ are skipped before their block state is read.
          if (!level.m_46805_(pos))
            continue; 
          BlockState state = level.m_8055_(pos);
          if (state.m_60734_() instanceof DoorBlock) {
            // Keeping only the lower half counts each two-block door once; processDoor,
            // toggleUpperHalf and findNeighborDoor all expect a lower-half position.
            if (state.m_61143_(DoorBlock.f_52730_).equals(DoubleBlockHalf.LOWER))
              doors.add(pos.m_7949_()); 
            continue;
          } 
          if (state.m_60734_() instanceof TrapDoorBlock)
            trapdoors.add(pos.m_7949_()); 
        } 
      } 
    } 
    if (doors.isEmpty() && trapdoors.isEmpty()) {
      System.out.println("[DoorKnocker] No doors or trapdoors found nearby!");
      return;
    } 
    // When both kinds are present, a coin flip picks the kind, so a lone trapdoor keeps a 50%
    // chance even against 10 doors.
    boolean useDoor = (!doors.isEmpty() && (trapdoors.isEmpty() || RANDOM.nextBoolean()));
    BlockPos target = useDoor ? doors.get(RANDOM.nextInt(doors.size())) : trapdoors.get(RANDOM.nextInt(trapdoors.size()));
    // A blocked view cancels the event silently; from the tick handler the timer is already spent,
    // so nothing happens until the next duration expires.
    if (getLineOfSight() && !hasLineOfSight(player, target))
      return; 
    Vec3 soundPos = Vec3.m_82512_(target);
    if (useDoor) {
      processDoor(level, target, soundPos);
    } else {
      processTrapdoor(level, target, soundPos);
    } 
  }
  
  private static void processDoor(ServerLevel level, BlockPos pos, Vec3 soundPos) {
    BlockState state = level.m_8055_(pos);
    // The door can open only when isClosed holds; otherwise a knock sound always plays.
    boolean isClosed = !state.m_61143_(DoorBlock.f_52727_);
    boolean willOpen = (isClosed && RANDOM.nextFloat() < getOpenChance());
    if (willOpen) {
      String sound = DOOR_OPEN_SOUNDS[RANDOM.nextInt(DOOR_OPEN_SOUNDS.length)];
      playSound(level, soundPos, sound);
      System.out.println("[DoorKnocker] DOOR OPENING at " + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_());
      // Looked up before the delay, so the pair is chosen from the state at the moment the sound
      // plays.
      BlockPos neighbor = findNeighborDoor(level, pos);
      // Open after a short delay, back on the server thread
      SCHEDULER.schedule(() -> level.m_7654_().execute(() -> {
          // Both calls re-read the block and change it only if it is still a door, so a door
          // removed during the 450 ms delay is left alone.
          toggleDoor(level, pos, true);
          toggleUpperHalf(level, pos, true);
          if (neighbor != null) {
            toggleDoor(level, neighbor, true);
            toggleUpperHalf(level, neighbor, true);
          }
        }), 450L, TimeUnit.MILLISECONDS);
    } else {
      String sound = DOOR_KNOCK_SOUNDS[RANDOM.nextInt(DOOR_KNOCK_SOUNDS.length)];
      playSound(level, soundPos, sound);
      System.out.println("[DoorKnocker] DOOR KNOCK at " + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_());
    } 
  }
  
  private static void processTrapdoor(ServerLevel level, BlockPos pos, Vec3 soundPos) {
    BlockState state = level.m_8055_(pos);
    boolean isClosed = !state.m_61143_(TrapDoorBlock.f_57514_);
    boolean willOpen = (isClosed && RANDOM.nextFloat() < getOpenChance());
    if (willOpen) {
      String sound = TRAPDOOR_OPEN_SOUNDS[RANDOM.nextInt(TRAPDOOR_OPEN_SOUNDS.length)];
      playSound(level, soundPos, sound);
      System.out.println("[DoorKnocker] TRAPDOOR OPENING at " + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_());
      // Uses the same 450 ms delay as doors; toggleTrapdoor re-checks the block before setting it.
      SCHEDULER.schedule(() -> level.m_7654_().execute(() -> toggleTrapdoor(level, pos, true)), 450L, TimeUnit.MILLISECONDS);
    } else {
      String sound = TRAPDOOR_KNOCK_SOUNDS[RANDOM.nextInt(TRAPDOOR_KNOCK_SOUNDS.length)];
      playSound(level, soundPos, sound);
      System.out.println("[DoorKnocker] TRAPDOOR KNOCK at " + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_());
    } 
  }
  
  private static boolean hasLineOfSight(Player player, BlockPos target) {
    Vec3 eyePos = player.m_146892_();
    Vec3 targetPos = Vec3.m_82512_(target);
    double distance = eyePos.m_82554_(targetPos);
    // Targets more than 64 blocks from the eyes count as visible without any sampling.
    if (distance > 64.0D)
      return true; 
    // Samples roughly every half block along the segment: a distance of 10.3 gives 21 steps and 22
    // sample points, including both ends.
    int steps = (int)Math.ceil(distance * 2.0D);
    for (int i = 0; i <= steps; i++) {
      double t = (double)i / steps;
      Vec3 check = eyePos.m_165921_(targetPos, t);
      BlockPos checkPos = BlockPos.m_274561_(check.f_82479_, check.f_82480_, check.f_82481_);
      // The target's own block and the player's block are exempt; any other sampled block whose
      // state fails m_60795_ blocks the view.
      if (!checkPos.equals(target) && !checkPos.equals(player.m_20183_()))
        if (!player.m_9236_().m_8055_(checkPos).m_60795_())
          return false;  
    } 
    return true;
  }
  
  private static void playSound(ServerLevel level, Vec3 pos, String name) {
    SoundEvent sound = null;
    // Maps each name to its registered event; an unknown name falls through to KNOCK1.
    switch (name) {
      case "knock1":
        sound = DoorKnockerModSounds.KNOCK1.get();
        break;
      case "knock2":
        sound = DoorKnockerModSounds.KNOCK2.get();
        break;
      case "knock3":
        sound = DoorKnockerModSounds.KNOCK3.get();
        break;
      case "knock4":
        sound = DoorKnockerModSounds.KNOCK4.get();
        break;
      case "knock5":
        sound = DoorKnockerModSounds.KNOCK5.get();
        break;
      case "knock6":
        sound = DoorKnockerModSounds.KNOCK6.get();
        break;
      case "knock7":
        sound = DoorKnockerModSounds.KNOCK7.get();
        break;
      case "knock8":
        sound = DoorKnockerModSounds.KNOCK8.get();
        break;
      case "door1":
        sound = DoorKnockerModSounds.DOOR1.get();
        break;
      case "door2":
        sound = DoorKnockerModSounds.DOOR2.get();
        break;
      case "door3":
        sound = DoorKnockerModSounds.DOOR3.get();
        break;
      case "door4":
        sound = DoorKnockerModSounds.DOOR4.get();
        break;
      case "trapdoorknock1":
        sound = DoorKnockerModSounds.TRAPDOORKNOCK1.get();
        break;
      case "trapdoorknock2":
        sound = DoorKnockerModSounds.TRAPDOORKNOCK2.get();
        break;
      case "trapdoorknock3":
        sound = DoorKnockerModSounds.TRAPDOORKNOCK3.get();
        break;
      case "trapdoor1":
        sound = DoorKnockerModSounds.TRAPDOOR1.get();
        break;
      case "trapdoor2":
        sound = DoorKnockerModSounds.TRAPDOOR2.get();
        break;
      case "trapdoor3":
        sound = DoorKnockerModSounds.TRAPDOOR3.get();
        break;
      default:
        sound = DoorKnockerModSounds.KNOCK1.get();
        break;
    } 
    // Only a null result triggers the fallback; with the fallback disabled, a null sound plays
    // nothing.
    if (sound == null && getSoundFallback())
      sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "block.wood.break")); 
    if (sound != null) {
      // Pitch is uniform between the two bounds; the defaults give 0.8 + r × 0.4, so from 0.8 up
      // to just under 1.2.
      float pitch = getSoundPitchMin() + RANDOM.nextFloat() * (getSoundPitchMax() - getSoundPitchMin());
      level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, sound, SoundSource.BLOCKS, getSoundVolume(), pitch);
    } 
  }
  
  /**
   * Sets the open property to the given value rather than flipping it, so calling this on an
   * already-open door changes nothing visible.
   */
  private static void toggleDoor(Level level, BlockPos pos, boolean open) {
    BlockState state = level.m_8055_(pos);
    if (state.m_60734_() instanceof DoorBlock)
      level.m_7731_(pos, state.m_61124_(DoorBlock.f_52727_, open), 3); 
  }
  
  /**
   * The upper half is the block directly above the given lower half; it is skipped if that
   * position fails m_46805_ or is not an upper door half.
   */
  private static void toggleUpperHalf(Level level, BlockPos lowerPos, boolean open) {
    BlockPos upperPos = lowerPos.m_7494_();
    if (!level.m_46805_(upperPos))
      return; 
    BlockState state = level.m_8055_(upperPos);
    if (state.m_60734_() instanceof DoorBlock && state.m_61143_(DoorBlock.f_52730_).equals(DoubleBlockHalf.UPPER))
      level.m_7731_(upperPos, state.m_61124_(DoorBlock.f_52727_, open), 3); 
  }
  
  private static void toggleTrapdoor(Level level, BlockPos pos, boolean open) {
    BlockState state = level.m_8055_(pos);
    if (state.m_60734_() instanceof TrapDoorBlock)
      level.m_7731_(pos, state.m_61124_(TrapDoorBlock.f_57514_, open), 3); 
  }
  
  /**
   * Finds the second door of a double door. The side checked depends on the hinge: m_122427_ of
   * the facing for a left hinge, m_122428_ otherwise. Only a lower-half door there is returned,
   * else null; that door's own facing and hinge are not compared.
   */
  private static BlockPos findNeighborDoor(Level level, BlockPos pos) {
    BlockState state = level.m_8055_(pos);
    if (!(state.m_60734_() instanceof DoorBlock))
      return null; 
    Direction facing = state.m_61143_(DoorBlock.f_52726_);
    DoorHingeSide hinge = state.m_61143_(DoorBlock.f_52728_);
    Direction side = (hinge == DoorHingeSide.LEFT) ? facing.m_122427_() : facing.m_122428_();
    BlockPos neighbor = pos.m_121945_(side);
    BlockState neighborState = level.m_8055_(neighbor);
    if (neighborState.m_60734_() instanceof DoorBlock && neighborState.m_61143_(DoorBlock.f_52730_).equals(DoubleBlockHalf.LOWER))
      return neighbor; 
    return null;
  }
}
