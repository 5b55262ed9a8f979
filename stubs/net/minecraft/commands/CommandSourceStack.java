// Stand-in for the game's CommandSourceStack: who runs a command and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final Entity entity;
	private final int permissionLevel;
	private final Consumer<Component> output;

	public CommandSourceStack(Entity entity, int permissionLevel, Consumer<Component> output) {
		this.entity = entity;
		this.permissionLevel = permissionLevel;
		this.output = output;
	}

	/** hasPermission */
	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	/** sendSuccess */
	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		output.accept(message.get());
	}

	/** getEntity */
	public Entity m_81373_() {
		return entity;
	}
}
