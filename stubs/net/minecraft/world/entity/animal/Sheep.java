// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.DyeColor;

public class Sheep {
    /**
     * Unscaled dye color here; Minecraft scales it by 0.75 and uses a fixed shade for white.
     */
    public static float[] m_29829_(DyeColor color) { return new float[] { (color.rgb >> 16 & 255) / 255F, (color.rgb >> 8 & 255) / 255F, (color.rgb & 255) / 255F }; }
}
