// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

/**
 * Only WATER exists here, while Minecraft lists many path types.
 */
public enum BlockPathTypes {
    WATER(8);
    public final float malus;
    BlockPathTypes(float malus) { this.malus = malus; }
}
