// Stand-in for the game's Blocks: the blocks that the stand-in server and the tests place.
package net.minecraft.world.level.block;

import java.util.Map;

public class Blocks {
	public static final Block AIR = new Block("air", Map.of());
	public static final Block OAK_DOOR = new DoorBlock("oak_door");
	public static final Block OAK_TRAPDOOR = new TrapDoorBlock("oak_trapdoor");
}
