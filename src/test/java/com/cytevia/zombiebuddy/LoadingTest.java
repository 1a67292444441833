/*
 * Loads the mod twice in one test, first as a dedicated server and then as a client, to check what
 * each side registers. After the server load, the entity type, both items, the mod's tab and the
 * egg's place in another tab must exist, and a new entity must report the attributes
 * createAttributes builds. Renderer providers, item properties and Jade providers must still be
 * empty at that point. The client load then adds the renderer, the has_soul property and one Jade
 * provider.
 */
package com.cytevia.zombiebuddy;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.zombiebuddy.compat.HomunculusComponentProvider;
import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import com.cytevia.zombiebuddy.init.*;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void registersItsEntityItemsAndTabsWithClientPartsOnlyOnTheClient() throws Exception {
        ModLoader server = GameTest.load(Dist.DEDICATED_SERVER, "");
        Item egg = ModItems.HOMUNCULUS_SPAWN_EGG.get(), essence = ModItems.HOMUNCULUS_ESSENCE.get();
        assertEquals(List.of(ModEntities.HOMUNCULUS.get(), egg, essence), List.of(ForgeRegistries.ENTITY_TYPES.get("homunculus:homunculus"), ForgeRegistries.ITEMS.get("homunculus:homunculus_spawn_egg"), ForgeRegistries.ITEMS.get("homunculus:homunculus_essence")));
        // The mod tab lists the egg before the essence, and its icon is the egg.
        assertEquals(List.of(egg, essence), server.tabContents(new ResourceKey<>(new ResourceLocation("homunculus:homunculus_tab"))).stream().map(ItemStack::m_41720_).toList());
        assertSame(egg, Homunculus.TAB.get().icon.get().m_41720_());
        // Only the egg is added to CreativeModeTabs.f_256731_.
        assertEquals(List.of(egg), server.tabContents(CreativeModeTabs.f_256731_).stream().map(ItemStack::m_41720_).toList());
        HomunculusEntity homunculus = ModEntities.HOMUNCULUS.get().m_20615_(new ServerLevel());
        // Each base value that createAttributes sets is what a new entity reports.
        HomunculusEntity.createAttributes().m_22265_().values().forEach((attribute, value) -> assertEquals(value, homunculus.m_21133_(attribute)));
        assertTrue(EntityRenderers.PROVIDERS.isEmpty() && ItemProperties.PROPERTIES.isEmpty() && server.jade.providers.isEmpty());

        ModLoader client = GameTest.load(Dist.CLIENT, "");
        assertTrue(EntityRenderers.PROVIDERS.containsKey(ModEntities.HOMUNCULUS.get()));
        assertTrue(ItemProperties.PROPERTIES.containsKey(Map.entry(ModItems.HOMUNCULUS_ESSENCE.get(), new ResourceLocation("homunculus", "has_soul"))));
        assertEquals(List.of(Map.entry(HomunculusEntity.class, HomunculusComponentProvider.INSTANCE)), client.jade.providers);
    }
}
