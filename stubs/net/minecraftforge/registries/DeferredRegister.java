// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    final IForgeRegistry<T> registry;
    final String modid;
    final Map<RegistryObject<Object>, Supplier<?>> entries = new LinkedHashMap<>();
    DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    @SuppressWarnings("unchecked")
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>((IForgeRegistry<B>) ForgeRegistries.BY_NAME.get(key.location().toString()), modid); }
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + name);
        // A repeated name is kept twice here and its later value replaces the earlier one in the
        // registry, whereas Forge throws IllegalArgumentException.
        entries.put((RegistryObject<Object>) object, supplier);
        return object;
    }
    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> {
            if (event.registry == registry) entries.forEach((object, supplier) -> registry.put(object.name, (T) (object.value = supplier.get())));
        });
    }
}
