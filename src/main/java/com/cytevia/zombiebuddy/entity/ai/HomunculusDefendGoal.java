/*
 * While a homunculus whose off-hand item matches Items.f_42740_ is hurt and has a target, this
 * goal starts off-hand use, turns the homunculus to face the target, and ends that use when it
 * stops. Start and continue use different health thresholds, and each activation lasts at most 100
 * ticks.
 */
package com.cytevia.zombiebuddy.entity.ai;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.Items;

public class HomunculusDefendGoal extends Goal {
    private final HomunculusEntity homunculus;
    private int blockTicks;

    public HomunculusDefendGoal(HomunculusEntity homunculus) {
        this.homunculus = homunculus;
        // Claiming MOVE and LOOK keeps other goals that use those flags from running at the same
        // time.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // Starting needs health below 30% of max, but continuing allows up to 50% and needs no
        // target. For a max of 20, the goal starts below 6 and keeps going until health reaches
        // 10.
        return homunculus.m_21206_().m_150930_(Items.f_42740_)
                && homunculus.m_21223_() < homunculus.m_21233_() * 0.3f
                && homunculus.m_5448_() != null;
    }

    @Override
    public void m_8056_() {
        homunculus.m_6672_(InteractionHand.OFF_HAND);
        // The counter is reset on each start, so every activation gets its own 100-tick limit.
        blockTicks = 0;
    }

    @Override
    public boolean m_8045_() {
        return homunculus.m_21206_().m_150930_(Items.f_42740_)
                && homunculus.m_21223_() < homunculus.m_21233_() * 0.5f
                && blockTicks < 100;
    }

    @Override
    public void m_8041_() {
        homunculus.m_5810_();
    }

    @Override
    public boolean m_183429_() {
        // Returning true makes the tick method run every game tick, so blockTicks counts real
        // ticks toward the 100 limit.
        return true;
    }

    @Override
    public void m_8037_() {
        blockTicks++;
        if (homunculus.m_5448_() != null) {
            homunculus.m_21563_().m_24960_(homunculus.m_5448_(), 30.0f, 30.0f);
        }
    }
}
