// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    protected final Mob mob;
    final int interval;
    final float reach;
    int cooldown;
    /**
     * Speed and followUnseen are ignored, and the interval and reach are fixed, while Minecraft's
     * goal chases the target at that speed.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) { this(mob, 20, 2); }
    MeleeAttackGoal(Mob mob, int interval, float reach) { this.mob = mob; this.interval = interval; this.reach = reach; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
    public boolean m_8036_() { LivingEntity target = mob.m_5448_(); return target != null && target.m_6084_(); }
    public void m_8056_() { cooldown = 0; mob.m_21561_(true); }
    public void m_8041_() { mob.m_21561_(false); }
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (--cooldown <= 0 && mob.m_20280_(target) <= reach * reach) { cooldown = interval; attack(target); }
    }
    void attack(LivingEntity target) { mob.m_7327_(target); }
}
