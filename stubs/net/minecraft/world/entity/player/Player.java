// Stand-in for the game's Player: an entity whose eyes are 1.62 blocks above its feet.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {
	public Player(Level level, Vec3 position) {
		super(level, position, 1.62);
	}
}
