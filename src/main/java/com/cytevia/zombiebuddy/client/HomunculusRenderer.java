/*
 * Renders a homunculus as a humanoid mob using HomunculusModel and the same base texture for every
 * entity. It then adds two layers: the color tint, and humanoid armor built from two armor models
 * baked from separate model layers.
 */
package com.cytevia.zombiebuddy.client;

import com.cytevia.zombiebuddy.Homunculus;
import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class HomunculusRenderer extends HumanoidMobRenderer<HomunculusEntity, HomunculusModel> {
    private static final ResourceLocation BASE_TEXTURE =
            new ResourceLocation(Homunculus.MODID, "textures/entity/homunculus/homunculus.png");

    public HomunculusRenderer(EntityRendererProvider.Context context) {
        super(context, new HomunculusModel(context.m_174023_(ModelLayers.f_171223_)), 0.5F);
        // Layers are added in order, so the tint layer comes before the armor layer in the list.
        this.m_115326_(new HomunculusColorLayer(this));
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171226_)),
                new HumanoidArmorModel<>(context.m_174023_(ModelLayers.f_171227_)),
                context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(HomunculusEntity entity) {
        // Every entity gets this one texture; per-entity color comes only from the tint layer.
        return BASE_TEXTURE;
    }
}
