/*
 * Entry point of the door_knocker mod: its constructor hooks the mod's sound registry onto the mod
 * event bus during loading.
 */
package net.mcreator.doorknocker;

import net.mcreator.doorknocker.init.DoorKnockerModSounds;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("door_knocker")
public class DoorKnockerMod {

	public DoorKnockerMod() {
		DoorKnockerModSounds.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
	}
}
