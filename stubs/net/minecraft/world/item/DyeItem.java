// Stand-in for Minecraft.
package net.minecraft.world.item;

public class DyeItem extends Item {
    final DyeColor color;
    public DyeItem(DyeColor color) { super(new Properties()); this.color = color; }
    public DyeColor m_41089_() { return color; }
}
