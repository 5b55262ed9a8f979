// Stand-in for the game's Direction: the four horizontal directions, clockwise from above.
package net.minecraft.core;

public enum Direction {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	final int stepX;
	final int stepZ;

	Direction(int stepX, int stepZ) {
		this.stepX = stepX;
		this.stepZ = stepZ;
	}

	/** getClockWise */
	public Direction m_122427_() {
		return values()[(ordinal() + 1) % 4];
	}

	/** getCounterClockWise */
	public Direction m_122428_() {
		return values()[(ordinal() + 3) % 4];
	}
}
