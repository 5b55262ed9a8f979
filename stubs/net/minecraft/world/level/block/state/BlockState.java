// Stand-in for the game's BlockState: a block with the values of its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Object> values) {
	/** getBlock */
	public Block m_60734_() {
		return block;
	}

	/** getValue */
	@SuppressWarnings("unchecked")
	public <T> T m_61143_(Property<T> property) {
		if (!values.containsKey(property))
			throw new IllegalArgumentException(block + " has no property " + property.name());
		return (T) values.get(property);
	}

	/** setValue: a new state */
	public <T> BlockState m_61124_(Property<T> property, T value) {
		// Unlike the game, this accepts a property the block lacks and builds a new state each
		// call.
		Map<Property<?>, Object> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	/** isAir */
	public boolean m_60795_() {
		return block == Blocks.AIR;
	}

	@Override
	public String toString() {
		return block + (values.isEmpty() ? "" : values.toString());
	}
}
