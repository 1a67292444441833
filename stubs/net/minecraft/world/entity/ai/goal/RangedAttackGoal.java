// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends MeleeAttackGoal {
    /**
     * Ignores speed, unlike Minecraft.
     */
    public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float range) { super((Mob) mob, interval, range); }
    void attack(LivingEntity target) { ((RangedAttackMob) mob).m_6504_(target, 1.0F); }
}
