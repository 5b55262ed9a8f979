// Stand-in for the game's ServerLevel: a level run by a server; prints and keeps each sound played.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	/** A sound the players heard. */
	public record Sound(String id, double x, double y, double z, float volume, float pitch) {
	}

	public final List<Sound> sounds = new ArrayList<>();
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	/** getServer */
	public MinecraftServer m_7654_() {
		return server;
	}

	/** playSound: every player but except hears it */
	public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
			float pitch) {
		Sound heard = new Sound(sound.location().toString(), x, y, z, volume, pitch);
		sounds.add(heard);
		System.out.println("[sound] " + heard);
	}
}
