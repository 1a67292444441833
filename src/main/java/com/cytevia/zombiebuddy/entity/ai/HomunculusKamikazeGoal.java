/*
 * While isKamikaze holds and the current target is alive, this goal chases the target at speed 1.2
 * and steers swelling by distance: 1 within 3 blocks, -1 beyond 7 blocks, and unchanged in
 * between. Stopping resets the swell direction to -1.
 */
package com.cytevia.zombiebuddy.entity.ai;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class HomunculusKamikazeGoal extends Goal {
    private final HomunculusEntity homunculus;
    private LivingEntity target;

    public HomunculusKamikazeGoal(HomunculusEntity homunculus) {
        this.homunculus = homunculus;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = homunculus.m_5448_();
        return homunculus.isKamikaze() && t != null && t.m_6084_();
    }

    @Override
    public void m_8056_() {
        this.target = homunculus.m_5448_();
    }

    @Override
    public void m_8041_() {
        this.target = null;
        homunculus.setSwellDir(-1);
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        // The target is re-read every tick, so a switch of target made elsewhere takes effect at
        // once.
        this.target = homunculus.m_5448_();
        // A missing or dead target sets the direction to -1 for that tick without ending the goal
        // here.
        if (target == null || !target.m_6084_()) {
            homunculus.setSwellDir(-1);
            return;
        }
        homunculus.m_21573_().m_5624_(target, 1.2D);
        double distSq = homunculus.m_20280_(target);
        // Squared distances 9 and 49 are 3 and 7 blocks. Between them the last direction holds, so
        // swelling that began up close continues if the target steps back to 5 blocks.
        if (distSq < 9.0D) {
            homunculus.setSwellDir(1);
        } else if (distSq > 49.0D) {
            homunculus.setSwellDir(-1);
        }
    }
}
