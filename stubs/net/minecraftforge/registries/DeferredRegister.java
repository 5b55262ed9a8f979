// Stand-in for Forge's DeferredRegister: entries named now, created and registered at the registry event.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final ForgeRegistry<T> registry;
	private final String modId;
	private final Map<ResourceLocation, Runnable> entries = new LinkedHashMap<>();

	private DeferredRegister(ForgeRegistry<T> registry, String modId) {
		this.registry = registry;
		this.modId = modId;
	}

	public static <B> DeferredRegister<B> create(ForgeRegistry<B> registry, String modId) {
		return new DeferredRegister<>(registry, modId);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = new ResourceLocation(modId, name);
		if (entries.containsKey(id))
			throw new IllegalArgumentException("Duplicate registration " + id);
		RegistryObject<I> object = new RegistryObject<>(id);
		entries.put(id, () -> registry.register(id, object.value = supplier.get()));
		return object;
	}

	public void register(IEventBus bus) {
		// Forge rejects registering to a second bus; here each call adds a listener, so entries
		// are created again.
		bus.addListener(RegisterEvent.class, event -> entries.values().forEach(Runnable::run));
	}
}
