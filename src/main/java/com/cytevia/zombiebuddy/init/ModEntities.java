/*
 * Declares the mod's entity types through a Forge deferred register, so each type is built when
 * the registry event fires rather than at class load; the register only takes effect once it is
 * attached to the mod event bus.
 */
package com.cytevia.zombiebuddy.init;

import com.cytevia.zombiebuddy.Homunculus;
import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Homunculus.MODID);
    
    /**
     * The supplier runs only during registration, and this handle resolves to the built type only
     * after that.
     */
    public static final RegistryObject<EntityType<HomunculusEntity>> HOMUNCULUS =
            ENTITY_TYPES.register("homunculus", () -> EntityType.Builder.<HomunculusEntity>m_20704_(HomunculusEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.95F)
                    .m_20702_(8)
                    .m_20712_("homunculus"));
}
