// Stand-in for Forge's mod loader, for one mod: finds it through META-INF/mods.toml and the annotations of
// the classes beside that file, constructs it, registers its subscribers, fires the registry event and
// loads its configs.
package net.minecraftforge.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public static void load(Path gameDir) throws Exception {
		FMLPaths.setGameDir(gameDir);
		ClassLoader classLoader = ModLoader.class.getClassLoader();
		URL modsToml = classLoader.getResource("META-INF/mods.toml");
		List<Config> mods = new TomlParser().parse(modsToml).get("mods");
		// Only the first entry under mods is loaded; Forge loads every mod the file lists.
		String modId = mods.get(0).get("modId");
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		List<Class<?>> classes;
		try (Stream<Path> files = Files.walk(root)) {
			classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
					.<Class<?>>map(name -> find(name.substring(0, name.length() - 6).replace('/', '.'), classLoader)).toList();
		}
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
		ModLoadingContext.active = context;
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
				c.getConstructor().newInstance();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && subscriber.modid().equals(modId)) {
				Class.forName(c.getName(), true, classLoader);
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
			}
		}
		// One RegisterEvent serves every registry here, where Forge posts one per registry.
		context.getModEventBus().post(new RegisterEvent());
		loadConfigs();
	}

	/** Loads each registered COMMON config from its file in the config folder; run again, it re-reads the files. */
	public static void loadConfigs() {
		for (ModConfig config : ModLoadingContext.CONFIGS) {
			// Only COMMON configs are read; Forge also has client and server configs.
			if (config.type() == ModConfig.Type.COMMON) {
				CommentedFileConfig file = CommentedFileConfig.builder(FMLPaths.CONFIGDIR.get().resolve(config.fileName()), TomlFormat.instance())
						.sync().build();
				file.load();
				config.spec().setConfig(file);
			}
		}
	}

	private static Class<?> find(String name, ClassLoader classLoader) {
		try {
			return Class.forName(name, false, classLoader);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
