// Stand-in for the game's Block: a kind of block with its default state.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
	private final String name;
	private final BlockState defaultState;

	public Block(String name, Map<Property<?>, Object> defaultValues) {
		this.name = name;
		defaultState = new BlockState(this, defaultValues);
	}

	/** defaultBlockState */
	public BlockState m_49966_() {
		return defaultState;
	}

	@Override
	public String toString() {
		return name;
	}
}
