// Stand-in for Minecraft.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {
    /**
     * This class is concrete with no arguments here, while Minecraft's is abstract and takes
     * properties.
     */
    public ProjectileWeaponItem() { super(new Properties()); }
}
