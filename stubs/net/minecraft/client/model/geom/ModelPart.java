// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1;
}
