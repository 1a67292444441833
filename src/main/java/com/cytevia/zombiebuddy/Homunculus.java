/*
 * Entry point of the mod. Its constructor attaches the entity, item and creative-tab deferred
 * registers to the mod event bus, hooks the attribute and creative-tab listeners, and registers
 * the common config spec. A custom tab lists the spawn egg and the essence item, and the spawn egg
 * is also added to an existing tab. A nested client-only subscriber binds the entity renderer and
 * adds an item property on the essence that reports whether a stack carries a homunculus color.
 */
package com.cytevia.zombiebuddy;

import com.cytevia.zombiebuddy.client.HomunculusRenderer;
import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import com.cytevia.zombiebuddy.init.ModEntities;
import com.cytevia.zombiebuddy.init.ModItems;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod(Homunculus.MODID)
public class Homunculus {
    public static final String MODID = "homunculus";

    /**
     * Tabs declared here are only created once this register is attached to the mod bus in the
     * constructor.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Icon and contents are given as suppliers because the items live in other deferred registers
     * and exist only after registration. The contents lambda adds the spawn egg first, then the
     * essence.
     */
    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_MODE_TABS.register("homunculus_tab",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256731_)
                    .m_257941_(Component.m_237115_("itemGroup.homunculus"))
                    .m_257737_(() -> ModItems.HOMUNCULUS_SPAWN_EGG.get().m_7968_())
                    .m_257501_((params, output) -> {
                        output.m_246326_(ModItems.HOMUNCULUS_SPAWN_EGG.get());
                        output.m_246326_(ModItems.HOMUNCULUS_ESSENCE.get());
                    })
                    .m_257652_());

    public Homunculus() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // All three registers must be attached before the bus fires registration. Otherwise their
        // RegistryObjects stay empty and get() on them fails.
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register lifecycle events
        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::addCreative);

        MinecraftForge.EVENT_BUS.register(this);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        // Living entity types need an attribute set registered for them, so the builder from
        // createAttributes() is finalized here and paired with the homunculus type.
        event.put(ModEntities.HOMUNCULUS.get(), HomunculusEntity.createAttributes().m_22265_());
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only the tab whose key matches CreativeModeTabs.f_256731_ receives the spawn egg; it is
        // the same tab the custom tab is ordered after.
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            event.accept(ModItems.HOMUNCULUS_SPAWN_EGG);
        }
    }

    // Client-only events
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            EntityRenderers.m_174036_(ModEntities.HOMUNCULUS.get(), HomunculusRenderer::new);

            // Register item properties on the main thread
            event.enqueueWork(() -> {
                ItemProperties.register(ModItems.HOMUNCULUS_ESSENCE.get(),
                        new ResourceLocation(MODID, "has_soul"),
                        (stack, level, entity, seed) -> {
                            // Return 1.0 if the essence has color data, 0.0 if not
                            return stack.m_41782_() && stack.m_41783_().m_128441_("HomunculusColor") ? 1.0F : 0.0F;
                        });
            });
        }
    }
}
