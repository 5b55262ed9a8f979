// Stand-in for the game's TrapDoorBlock: a trapdoor, closed by default.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class TrapDoorBlock extends Block {
	/** OPEN */
	public static final Property<Boolean> f_57514_ = new Property<>("open");

	public TrapDoorBlock(String name) {
		super(name, Map.of(f_57514_, false));
	}
}
