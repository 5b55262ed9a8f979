// Stand-in for Forge's ModConfig: a config spec and the file under the config folder that backs it.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
	public enum Type {
		COMMON
	}
}
