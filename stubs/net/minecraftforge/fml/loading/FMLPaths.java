// Stand-in for Forge's FMLPaths: the folders of the game dir.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	CONFIGDIR;

	private static Path gameDir = Path.of(".");

	public static void setGameDir(Path dir) {
		gameDir = dir;
	}

	public Path get() {
		return gameDir.resolve("config");
	}
}
