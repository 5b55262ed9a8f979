// Stand-in for the game's BlockPos: the position of one block.
package net.minecraft.core;

/**
 * As a record this stub prints as BlockPos[x=1, y=2, z=3], unlike the game's BlockPos{x=1, y=2,
 * z=3}.
 */
public record BlockPos(int x, int y, int z) {
	/** containing */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** offset */
	public BlockPos m_7918_(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}

	/** distSqr */
	public double m_123331_(BlockPos other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** immutable */
	public BlockPos m_7949_() {
		return this;
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	/** above */
	public BlockPos m_7494_() {
		return m_7918_(0, 1, 0);
	}

	/** relative */
	public BlockPos m_121945_(Direction direction) {
		return m_7918_(direction.stepX, 0, direction.stepZ);
	}
}
