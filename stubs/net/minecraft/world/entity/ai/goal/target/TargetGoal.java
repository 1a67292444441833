// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    /**
     * mustSee is ignored here, unlike Minecraft.
     */
    public TargetGoal(Mob mob, boolean mustSee) { f_26135_ = mob; }
    public boolean m_8045_() { LivingEntity target = f_26135_.m_5448_(); return target != null && target.m_6084_(); }
    public void m_8041_() { f_26135_.m_6710_(null); }
}
