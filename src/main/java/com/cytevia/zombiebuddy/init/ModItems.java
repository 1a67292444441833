/*
 * Declares the mod's items through a Forge deferred register, including a spawn egg tied to the
 * homunculus entity type and an essence item.
 */
package com.cytevia.zombiebuddy.init;

import com.cytevia.zombiebuddy.Homunculus;
import com.cytevia.zombiebuddy.entity.HomunculusEssenceItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, Homunculus.MODID);

    /**
     * The egg takes the entity's registry handle rather than the resolved type, so it can be built
     * before entity registration finishes; the two hex values are the egg's base and spot colours.
     */
    public static final RegistryObject<Item> HOMUNCULUS_SPAWN_EGG =
            ITEMS.register("homunculus_spawn_egg",
                    () -> new ForgeSpawnEggItem(ModEntities.HOMUNCULUS, 0x7A9E5A, 0x4A6B3A,
                            new Item.Properties()));
    
    public static final RegistryObject<Item> HOMUNCULUS_ESSENCE =
            ITEMS.register("homunculus_essence",
                    () -> new HomunculusEssenceItem(new Item.Properties().m_41487_(64)));
}
