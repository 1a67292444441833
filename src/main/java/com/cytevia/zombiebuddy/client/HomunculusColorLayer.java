/*
 * Draws a second pass of the homunculus model with a tint texture, colored per entity. The
 * entity's getColor() value is turned by Sheep.m_29829_ into red, green and blue factors.
 */
package com.cytevia.zombiebuddy.client;

import com.cytevia.zombiebuddy.Homunculus;
import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Sheep;

public class HomunculusColorLayer extends RenderLayer<HomunculusEntity, HomunculusModel> {
    private static final ResourceLocation TINT_TEXTURE =
            new ResourceLocation(Homunculus.MODID, "textures/entity/homunculus/homunculus_tint.png");

    public HomunculusColorLayer(RenderLayerParent<HomunculusEntity, HomunculusModel> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       HomunculusEntity entity, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        // Returns before any buffer is requested, so this layer draws nothing when the entity's
        // m_20145_ check holds.
        if (entity.m_20145_()) {
            return;
        }

        float[] color = Sheep.m_29829_(entity.getColor());
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TINT_TEXTURE));

        // The three color components scale the tint texture's channels while alpha stays at 1.0.
        // The overlay value comes from the entity with a zero second argument.
        this.m_117386_().m_7695_(poseStack, vertexConsumer, packedLight,
                LivingEntityRenderer.m_115338_(entity, 0.0F),
                color[0], color[1], color[2], 1.0F);
    }
}
