// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    final Class<T> type;
    final Predicate<LivingEntity> test;
    LivingEntity found;
    /**
     * Ignores interval and mustReach; Minecraft searches only on random one-in-interval ticks.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> test) { super(mob, mustSee); this.type = type; this.test = test; m_7021_(EnumSet.of(Flag.TARGET)); }
    public boolean m_8036_() {
        double range = f_26135_.m_21133_(Attributes.f_22277_);
        found = f_26135_.m_9236_().entities.stream().filter(e -> e != f_26135_ && type.isInstance(e) && e.m_6084_() && f_26135_.m_20280_(e) <= range * range)
                .map(type::cast).filter(test).min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
        return found != null;
    }
    public void m_8056_() { f_26135_.m_6710_(found); }
}
