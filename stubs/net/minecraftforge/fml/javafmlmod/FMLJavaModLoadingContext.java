// Stand-in for Forge's FMLJavaModLoadingContext: the loading mod's own event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext extends ModLoadingContext {
	private final IEventBus modEventBus = new IEventBus();

	public static FMLJavaModLoadingContext get() {
		return (FMLJavaModLoadingContext) ModLoadingContext.get();
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
