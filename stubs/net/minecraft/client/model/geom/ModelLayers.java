// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

public class ModelLayers {
    /**
     * These are bare locations with no model id or layer name, unlike Minecraft's.
     */
    public static final ModelLayerLocation f_171223_ = new ModelLayerLocation(), f_171226_ = new ModelLayerLocation(), f_171227_ = new ModelLayerLocation();
}
