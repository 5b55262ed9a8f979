// Stand-in for Forge's ModLoadingContext: the mod being loaded, and the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	static ModLoadingContext active;
	static final List<ModConfig> CONFIGS = new ArrayList<>();

	public static ModLoadingContext get() {
		return active;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		CONFIGS.add(new ModConfig(type, spec, fileName));
	}
}
