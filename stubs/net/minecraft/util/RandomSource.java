// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

/**
 * This is a class extending Random here, while Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
    public float m_188501_() { return nextFloat(); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public double m_188583_() { return nextGaussian(); }
}
