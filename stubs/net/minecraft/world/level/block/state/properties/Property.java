// Stand-in for the game's block state Property: a named property of block states.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
	@Override
	public String toString() {
		return name;
	}
}
