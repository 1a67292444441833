/*
 * Exercises the client side with the mod loaded for Dist.CLIENT: the registered renderer and its
 * colour layer, model swelling, particles for entity events, the essence item property and
 * tooltip, and the Jade tooltip. A homunculus is created in a ClientLevel instead of GameTest's
 * server level. Helpers build the renderer from its registered provider and read tooltip lines as
 * plain strings. A MultiBufferSource lambda records each texture and tint it is asked for, so
 * drawing can be compared as a list.
 */
package com.cytevia.zombiebuddy;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.zombiebuddy.client.*;
import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import com.cytevia.zombiebuddy.init.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

class ClientTest extends GameTest {
    /**
     * JUnit makes a new instance for each test by default, so every test gets its own level and
     * homunculus.
     */
    final ClientLevel client = new ClientLevel();
    final HomunculusEntity homunculus = ModEntities.HOMUNCULUS.get().m_20615_(client);

    /**
     * Hides GameTest's load, so this class runs with the client distribution and an empty config.
     */
    @BeforeAll
    static void load() throws Exception { mod = load(Dist.CLIENT, ""); }

    /**
     * Creates a renderer from the provider registered for the homunculus type, using an empty
     * context; the cast fails if another renderer type was registered.
     */
    HomunculusRenderer renderer() { return (HomunculusRenderer) EntityRenderers.PROVIDERS.get(ModEntities.HOMUNCULUS.get()).create(new EntityRendererProvider.Context()); }

    /**
     * Passes null for the level and the flag, so the tooltip code must cope with both; each line
     * is kept as its text.
     */
    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, null);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void rendererDrawsItsTextureAndAColourLayerTintedWithItsDye() {
        HomunculusRenderer renderer = renderer();
        assertEquals(new ResourceLocation("homunculus", "textures/entity/homunculus/homunculus.png"), renderer.m_5478_(homunculus));
        // The colour layer must come first and the armour layer second; index 0 below relies on
        // this order.
        assertEquals(List.of(HomunculusColorLayer.class, HumanoidArmorLayer.class), renderer.layers.stream().map(Object::getClass).toList());
        List<Object> drawn = new ArrayList<>();
        // Records the texture of each requested render type, then the four floats passed to the
        // returned consumer.
        MultiBufferSource buffer = type -> { drawn.add(type.texture()); return (r, g, b, a) -> drawn.add(List.of(r, g, b, a)); };
        homunculus.setColor(DyeColor.PURPLE);
        renderer.layers.get(0).m_6494_(new PoseStack(), buffer, 0, homunculus, 0, 0, 0, 0, 0, 0);
        float[] purple = Sheep.m_29829_(DyeColor.PURPLE);
        // The tint is Sheep.m_29829_ for purple with alpha 1, drawn with the separate _tint
        // texture.
        assertEquals(List.of(new ResourceLocation("homunculus", "textures/entity/homunculus/homunculus_tint.png"), List.of(purple[0], purple[1], purple[2], 1F)), drawn);
        drawn.clear();
        // While it is invisible the layer requests no buffer and draws nothing.
        homunculus.invisible = true;
        renderer.layers.get(0).m_6494_(new PoseStack(), buffer, 0, homunculus, 0, 0, 0, 0, 0, 0);
        assertTrue(drawn.isEmpty());
    }

    @Test
    void swellingScalesHeadAndBodyOnlyWhileItSwells() {
        HomunculusModel model = renderer().m_7200_();
        // The held item, adding it to the level and one tick come before any swelling; with no
        // swell direction set, the head scale stays 1.
        homunculus.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_41996_));
        client.m_7967_(homunculus);
        client.tick();
        model.m_6973_(homunculus, 0, 0, 0, 0, 0);
        assertEquals(1F, model.f_102808_.f_233553_);
        // After direction 1 and three ticks the head scale is above 1, and head and body share it
        // on all three axes.
        homunculus.setSwellDir(1);
        for (int i = 0; i < 3; i++) client.tick();
        model.m_6973_(homunculus, 0, 0, 0, 0, 0);
        float scale = model.f_102808_.f_233553_;
        assertTrue(scale > 1F);
        for (ModelPart part : List.of(model.f_102808_, model.f_102810_)) assertEquals(List.of(scale, scale, scale), List.of(part.f_233553_, part.f_233554_, part.f_233555_));
    }

    @Test
    void entityEventsGiveHeartsTotemAngryAndHappyParticles() {
        // Events 7, 14, 12 and 13, in turn, give 7, 7, 5 and 5 particles of one type each,
        // collected in client.particles in call order.
        for (byte id : new byte[] { 7, 14, 12, 13 }) homunculus.m_7822_(id);
        assertEquals(Stream.of(Collections.nCopies(7, ParticleTypes.f_123750_), Collections.nCopies(7, ParticleTypes.f_123767_), Collections.nCopies(5, ParticleTypes.f_123792_), Collections.nCopies(5, ParticleTypes.f_123748_)).flatMap(List::stream).toList(), client.particles);
    }

    @Test
    void essenceLooksSouledOnlyWhenItStoresAColour() {
        ItemStack plain = essence(1), stored = essence(1);
        // Only the presence of the colour tag matters: byte 3 gives 1 and a plain essence gives 0.
        stored.m_41784_().m_128344_("HomunculusColor", (byte) 3);
        var hasSoul = ItemProperties.PROPERTIES.get(Map.entry(ModItems.HOMUNCULUS_ESSENCE.get(), new ResourceLocation("homunculus", "has_soul")));
        assertEquals(List.of(0F, 1F), List.of(hasSoul.m_142187_(plain, client, null, 0), hasSoul.m_142187_(stored, client, null, 0)));
    }

    @Test
    void essenceTooltipGuidesOrNamesTheStoredHomunculus() {
        List<String> guide = tooltip(essence(1));
        // A plain essence shows 18 translated guide lines, starting with the usage line; no line
        // may be a raw item. key.
        assertEquals(List.of(18, "Use on a block to raise a homunculus that serves you.", false), List.of(guide.size(), guide.get(0), guide.stream().anyMatch(line -> line.startsWith("item."))));
        // withUpgrades(0) plus a colour shows only the holder line, so zero upgrades add no line;
        // with 4, an upgrade line follows.
        ItemStack stored = withUpgrades(0);
        stored.m_41783_().m_128344_("HomunculusColor", (byte) DyeColor.LIGHT_BLUE.m_41060_());
        assertEquals(List.of("Holds a Light blue homunculus"), tooltip(stored));
        stored.m_41783_().m_128405_("HomunculusHealthUpgrades", 4);
        assertEquals(List.of("Holds a Light blue homunculus", "Upgrades: 4"), tooltip(stored));
    }

    @Test
    void jadeShowsColourModeNextUpgradeAndHeldItems() {
        // A fresh homunculus is green and aggressive, and at 0 upgrades the next upgrade costs 1
        // essence.
        assertEquals(List.of("Color: Green", "Aggressive", "Next upgrade: 1 essence"), mod.jade.tooltip(homunculus));
        homunculus.setSitting(true);
        // Sitting replaces the mode line, the cost rises to 2 at 3 upgrades, and each hand that
        // holds something adds a line naming its item.
        homunculus.setHealthUpgrades(3);
        homunculus.m_8061_(EquipmentSlot.MAINHAND, essence(1));
        homunculus.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ModItems.HOMUNCULUS_SPAWN_EGG.get()));
        assertEquals(List.of("Color: Green", "Sitting", "Next upgrade: 2 essence", "Holding: Homunculus Essence", "Off hand: Homunculus Spawn Egg"), mod.jade.tooltip(homunculus));
        homunculus.setSitting(false);
        homunculus.setAggressiveMode(false);
        // Peaceful is shown as such, and with max health at 200 the upgrade line disappears,
        // matching the cap in CareTest.
        homunculus.m_21051_(Attributes.f_22276_).m_22100_(200);
        assertEquals(List.of("Color: Green", "Peaceful", "Holding: Homunculus Essence", "Off hand: Homunculus Spawn Egg"), mod.jade.tooltip(homunculus));
    }
}
