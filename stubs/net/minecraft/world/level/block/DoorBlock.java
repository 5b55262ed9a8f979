// Stand-in for the game's DoorBlock: a door half, by default a closed LOWER half facing NORTH, hinge LEFT.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
	/** FACING */
	public static final Property<Direction> f_52726_ = new Property<>("facing");
	/** OPEN */
	public static final Property<Boolean> f_52727_ = new Property<>("open");
	/** HINGE */
	public static final Property<DoorHingeSide> f_52728_ = new Property<>("hinge");
	/** HALF */
	public static final Property<DoubleBlockHalf> f_52730_ = new Property<>("half");

	public DoorBlock(String name) {
		super(name, Map.of(f_52726_, Direction.NORTH, f_52727_, false, f_52728_, DoorHingeSide.LEFT, f_52730_,
				DoubleBlockHalf.LOWER));
	}
}
