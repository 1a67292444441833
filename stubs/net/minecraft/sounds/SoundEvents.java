// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11837_ = new SoundEvent(), f_12382_ = new SoundEvent(), f_12553_ = new SoundEvent(), f_12598_ = new SoundEvent(), f_12603_ = new SoundEvent(), f_12608_ = new SoundEvent(), f_12614_ = new SoundEvent();
}
