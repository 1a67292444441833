// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123750_ = new ParticleOptions(), f_123767_ = new ParticleOptions(), f_123792_ = new ParticleOptions(), f_123748_ = new ParticleOptions();
}
