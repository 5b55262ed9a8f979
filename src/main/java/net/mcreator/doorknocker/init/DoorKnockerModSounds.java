/*
 * Declares the mod's sound events through Forge deferred registration, so each SoundEvent is built
 * only when the sound-event registry is populated rather than when this class loads. Each field
 * pairs a registry name with a ResourceLocation in the door_knocker namespace. Other code plays a
 * sound by reading the matching RegistryObject, which only resolves after REGISTRY has been
 * attached to the mod event bus and registration has run.
 */
package net.mcreator.doorknocker.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DoorKnockerModSounds {

	/**
	 * The second argument is the namespace every name below is registered under, so "knock2"
	 * becomes the key door_knocker:knock2.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"door_knocker");
	/**
	 * The supplier repeats the same namespace and name, so the sound's own location equals its
	 * registry key and matches the door_knocker sounds.json entry. Declaration order, such as
	 * knock2 before knock1, sets only registration order, not ids.
	 */
	public static final RegistryObject<SoundEvent> KNOCK2 = REGISTRY.register("knock2",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock2")));
	public static final RegistryObject<SoundEvent> KNOCK1 = REGISTRY.register("knock1",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock1")));
	public static final RegistryObject<SoundEvent> KNOCK3 = REGISTRY.register("knock3",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock3")));
	public static final RegistryObject<SoundEvent> KNOCK4 = REGISTRY.register("knock4",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock4")));
	public static final RegistryObject<SoundEvent> KNOCK5 = REGISTRY.register("knock5",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock5")));
	public static final RegistryObject<SoundEvent> KNOCK6 = REGISTRY.register("knock6",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock6")));
	public static final RegistryObject<SoundEvent> KNOCK7 = REGISTRY.register("knock7",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock7")));
	public static final RegistryObject<SoundEvent> KNOCK8 = REGISTRY.register("knock8",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "knock8")));
	/**
	 * Door, trapdoor and trapdoor-knock sounds follow the same pattern. A new sound needs its own
	 * field here and a sounds.json entry of the same name.
	 */
	public static final RegistryObject<SoundEvent> DOOR1 = REGISTRY.register("door1",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "door1")));
	public static final RegistryObject<SoundEvent> DOOR2 = REGISTRY.register("door2",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "door2")));
	public static final RegistryObject<SoundEvent> DOOR3 = REGISTRY.register("door3",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "door3")));
	public static final RegistryObject<SoundEvent> DOOR4 = REGISTRY.register("door4",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "door4")));
	public static final RegistryObject<SoundEvent> TRAPDOOR1 = REGISTRY.register("trapdoor1",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "trapdoor1")));
	public static final RegistryObject<SoundEvent> TRAPDOOR2 = REGISTRY.register("trapdoor2",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "trapdoor2")));
	public static final RegistryObject<SoundEvent> TRAPDOOR3 = REGISTRY.register("trapdoor3",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "trapdoor3")));
	public static final RegistryObject<SoundEvent> TRAPDOORKNOCK1 = REGISTRY.register("trapdoorknock1",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "trapdoorknock1")));
	public static final RegistryObject<SoundEvent> TRAPDOORKNOCK2 = REGISTRY.register("trapdoorknock2",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "trapdoorknock2")));
	/**
	 * Field names are only Java handles. The string passed to register is the key stored and
	 * looked up at runtime.
	 */
	public static final RegistryObject<SoundEvent> TRAPDOORKNOCK3 = REGISTRY.register("trapdoorknock3",
			() -> SoundEvent.m_262824_(new ResourceLocation("door_knocker", "trapdoorknock3")));
}
