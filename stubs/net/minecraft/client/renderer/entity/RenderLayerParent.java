// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

public interface RenderLayerParent<T extends LivingEntity, M extends HumanoidModel<T>> {
    /**
     * Bounds are narrower than Minecraft's Entity and EntityModel, and no texture getter is
     * declared.
     */
    M m_7200_();
}
