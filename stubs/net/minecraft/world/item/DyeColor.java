// Stand-in for Minecraft.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE(0xF0F0F0), ORANGE(0xF08020), MAGENTA(0xC040C0), LIGHT_BLUE(0x60A0F0), YELLOW(0xF0E030), LIME(0x80D020), PINK(0xF090B0), GRAY(0x505050),
    LIGHT_GRAY(0xA0A0A0), CYAN(0x209090), PURPLE(0x8030B0), BLUE(0x3040B0), BROWN(0x805030), GREEN(0x507020), RED(0xB03030), BLACK(0x202020);
    public final int rgb;
    DyeColor(int rgb) { this.rgb = rgb; }
    /**
     * Out-of-range ids throw here; Minecraft returns WHITE.
     */
    public static DyeColor m_41053_(int id) { return values()[id]; }
    public int m_41060_() { return ordinal(); }
    public String m_41065_() { return name().toLowerCase(); }
}
