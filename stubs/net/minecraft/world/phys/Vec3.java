// Stand-in for the game's Vec3: a point in the world.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/**
 * Unlike the game's Vec3, equals here compares identity, not coordinates.
 */
public class Vec3 {
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		f_82479_ = x;
		f_82480_ = y;
		f_82481_ = z;
	}

	/** atCenterOf */
	public static Vec3 m_82512_(BlockPos pos) {
		return new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5);
	}

	/** distanceTo */
	public double m_82554_(Vec3 other) {
		double dx = other.f_82479_ - f_82479_, dy = other.f_82480_ - f_82480_, dz = other.f_82481_ - f_82481_;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/** lerp */
	public Vec3 m_165921_(Vec3 other, double t) {
		return new Vec3(f_82479_ + (other.f_82479_ - f_82479_) * t, f_82480_ + (other.f_82480_ - f_82480_) * t,
				f_82481_ + (other.f_82481_ - f_82481_) * t);
	}
}
