// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.*;

public class HurtByTargetGoal extends TargetGoal {
    int timestamp;
    /**
     * Drops the attacker classes Minecraft skips.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob, true); m_7021_(EnumSet.of(Flag.TARGET)); }
    public boolean m_8036_() { LivingEntity attacker = f_26135_.m_21188_(); return attacker != null && attacker.m_6084_() && f_26135_.m_21213_() != timestamp; }
    public void m_8056_() { f_26135_.m_6710_(f_26135_.m_21188_()); timestamp = f_26135_.m_21213_(); }
}
