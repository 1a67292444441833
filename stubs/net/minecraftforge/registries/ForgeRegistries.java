// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;

public class ForgeRegistries {
    /**
     * Only three registries exist here; Forge has many more.
     */
    public static final Map<String, IForgeRegistry<?>> BY_NAME = new LinkedHashMap<>();
    public static final IForgeRegistry<Item> ITEMS = make("minecraft:item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("minecraft:entity_type");
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = make("minecraft:creative_mode_tab");
    static <V> IForgeRegistry<V> make(String name) { IForgeRegistry<V> registry = new IForgeRegistry<>(); BY_NAME.put(name, registry); return registry; }
}
