// Stand-in for the game's dedicated server start: game dir run/, loads the mod, ticks 20 times a second and
// runs each line typed on standard input as the player's command; "stop" or the end of input stops it.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.fml.ModLoader;

public class Main {
	private static volatile boolean running = true;

	public static void main(String[] args) throws Exception {
		ModLoader.load(Path.of("run"));
		MinecraftServer server = new MinecraftServer();
		CommandSourceStack source = new CommandSourceStack(server.player, 0, message -> System.out.println(message.text()));
		new Thread(() -> {
			while (running) {
				server.tick();
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "Server thread").start();
		System.out.println("[server] Player at 0,64,0. Type a command (e.g. /doorknocker test) or stop.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String command = line.trim().replaceFirst("^/", "");
			server.execute(() -> {
				try {
					server.dispatcher.execute(command, source);
				} catch (CommandSyntaxException e) {
					System.out.println("[server] " + e.getMessage());
				}
			});
		}
		server.execute(() -> running = false);
	}
}
