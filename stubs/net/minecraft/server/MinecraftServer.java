// Stand-in for the game's server: one level with a player at (0, 64, 0) beside a double door, a single
// door and a trapdoor; runs the tasks handed to it and ticks the player.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer implements Executor {
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final ServerLevel level = new ServerLevel(this);
	public final Player player = new Player(level, new Vec3(0, 64, 0));
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer() {
		placeDoor(level, new BlockPos(5, 64, 3), Direction.NORTH, DoorHingeSide.LEFT);
		placeDoor(level, new BlockPos(6, 64, 3), Direction.NORTH, DoorHingeSide.RIGHT);
		placeDoor(level, new BlockPos(-6, 64, -4), Direction.EAST, DoorHingeSide.LEFT);
		level.m_7731_(new BlockPos(3, 64, -8), Blocks.OAK_TRAPDOOR.m_49966_(), 3);
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** Sets a closed door's lower half at lower and its upper half above it. */
	public static void placeDoor(Level level, BlockPos lower, Direction facing, DoorHingeSide hinge) {
		var state = Blocks.OAK_DOOR.m_49966_().m_61124_(DoorBlock.f_52726_, facing).m_61124_(DoorBlock.f_52728_, hinge);
		level.m_7731_(lower, state, 3);
		level.m_7731_(lower.m_7494_(), state.m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
	}

	/** Runs the task on the server thread at its next tick. */
	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One tick: the tasks handed in so far, the time, then the player's tick START and END. */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		level.tickTime();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}
}
