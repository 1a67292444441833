// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends HumanoidModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    public M m_7200_() { return model; }
    /**
     * Ignores u, unlike Minecraft, which packs it into the low bits.
     */
    public static int m_115338_(LivingEntity entity, float u) { return (entity.f_20890_ ? 3 : 10) << 16; }
}
