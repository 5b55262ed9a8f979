// Stand-in for the game's Entity: something standing at a point of a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final Level level;
	private final Vec3 position;
	private final double eyeHeight;

	public Entity(Level level, Vec3 position, double eyeHeight) {
		this.level = level;
		this.position = position;
		this.eyeHeight = eyeHeight;
	}

	/** level */
	public Level m_9236_() {
		return level;
	}

	/** blockPosition */
	public BlockPos m_20183_() {
		return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
	}

	/** getEyePosition */
	public Vec3 m_146892_() {
		return new Vec3(position.f_82479_, position.f_82480_ + eyeHeight, position.f_82481_);
	}
}
