/*
 * Adds lines about a HomunculusEntity to a Jade entity tooltip: its color name, one state line,
 * the essence cost of the next upgrade while its health is below the cap, and any held items.
 * INSTANCE is the one provider that HomunculusJadePlugin registers, and getUid hands Jade the
 * fixed identifier built from Homunculus.MODID.
 */
package com.cytevia.zombiebuddy.compat;

import com.cytevia.zombiebuddy.Homunculus;
import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum HomunculusComponentProvider implements IEntityComponentProvider {
    INSTANCE;

    /**
     * Built once from the mod id and "homunculus_info"; getUid returns this same object each time.
     */
    private static final ResourceLocation UID = new ResourceLocation(Homunculus.MODID, "homunculus_info");

    @Override
    public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
        // Entities that are not HomunculusEntity get no lines.
        if (!(accessor.getEntity() instanceof HomunculusEntity homunculus)) return;

        // Underscores become spaces and the first character is upper-cased, so a value such as
        // "light_blue" would show as "Light blue".
        String colorName = homunculus.getColor().m_41065_().replace("_", " ");
        colorName = colorName.substring(0, 1).toUpperCase() + colorName.substring(1);
        tooltip.add(Component.m_237110_("jade.homunculus.color", colorName));

        // Exactly one state line is added, and sitting takes precedence: m_5912_ is only checked
        // for a homunculus that is not sitting, and peaceful is the fallback.
        if (homunculus.isSitting()) {
            tooltip.add(Component.m_237115_("jade.homunculus.sitting").m_130940_(ChatFormatting.AQUA));
        } else if (homunculus.m_5912_()) {
            tooltip.add(Component.m_237115_("jade.homunculus.mode.aggressive").m_130940_(ChatFormatting.RED));
        } else {
            tooltip.add(Component.m_237115_("jade.homunculus.mode.peaceful").m_130940_(ChatFormatting.GREEN));
        }

        double maxHp = homunculus.m_21133_(Attributes.f_22276_);
        // Once the value from m_21133_ reaches MAX_UPGRADED_HEALTH, the next-upgrade cost line is
        // left out.
        if (maxHp < HomunculusEntity.MAX_UPGRADED_HEALTH) {
            tooltip.add(Component.m_237110_("jade.homunculus.next_upgrade", homunculus.getEssenceCostForNextUpgrade())
                    .m_130940_(ChatFormatting.GOLD));
        }

        ItemStack mainHand = homunculus.m_21205_();
        // Each hand adds its own line only when its stack is not m_41619_, so the two checks are
        // independent.
        if (!mainHand.m_41619_()) {
            tooltip.add(Component.m_237110_("jade.homunculus.holding", mainHand.m_41786_()));
        }

        ItemStack offHand = homunculus.m_21206_();
        if (!offHand.m_41619_()) {
            tooltip.add(Component.m_237110_("jade.homunculus.offhand", offHand.m_41786_()));
        }
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }
}
