// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ProjectileWeaponItem;

/**
 * This class extends RangedAttackGoal here, while Minecraft's version extends Goal directly.
 */
public class RangedBowAttackGoal<T extends Mob & RangedAttackMob> extends RangedAttackGoal {
    public RangedBowAttackGoal(T mob, double speed, int interval, float range) { super(mob, speed, interval, range); }
    public boolean m_8036_() { return super.m_8036_() && mob.m_21205_().m_41720_() instanceof ProjectileWeaponItem weapon && mob.m_5886_(weapon); }
}
