// Stand-in for the game's Level: the blocks of a world and its time; prints each block set.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	/** isClientSide */
	public final boolean f_46443_;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private long dayTime;
	private long gameTime;

	public Level(boolean isClientSide) {
		f_46443_ = isClientSide;
	}

	/** getDayTime */
	public long m_46468_() {
		return dayTime;
	}

	/** getGameTime: ticks the world has run, whatever its time of day */
	public long m_46467_() {
		return gameTime;
	}

	/** One tick of the world's game time and time of day. */
	public void tickTime() {
		gameTime++;
		dayTime++;
	}

	/** setDayTime */
	public void m_8615_(long time) {
		dayTime = time;
	}

	/** hasChunkAt */
	public boolean m_46805_(BlockPos pos) {
		return pos.y() >= -64 && pos.y() <= 319;
	}

	/** getBlockState */
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
	}

	/** setBlock */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		System.out.println("[block] " + pos.x() + "," + pos.y() + "," + pos.z() + " = " + state);
		return true;
	}
}
