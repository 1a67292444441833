/*
 * Target goal that aims the homunculus at whatever last hurt its owner, as given by m_21188_. It
 * acts once for each new m_21213_ value and never targets a homunculus of its own color.
 */
package com.cytevia.zombiebuddy.entity.ai;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class HomunculusOwnerHurtByTargetGoal extends TargetGoal {
    private final HomunculusEntity homunculus;
    private LivingEntity ownerLastHurtBy;
    private int timestamp;

    public HomunculusOwnerHurtByTargetGoal(HomunculusEntity homunculus) {
        super(homunculus, false);
        this.homunculus = homunculus;
        // Only TARGET is claimed, so this goal can run alongside movement goals.
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = homunculus.getOwner();
        if (owner == null) return false;
        ownerLastHurtBy = owner.m_21188_();
        // Comparing with the stored timestamp stops it from firing again for the same hurt event;
        // the timestamp field starts at 0.
        if (owner.m_21213_() == timestamp || ownerLastHurtBy == null) return false;
        // A homunculus of the same color as this one is never taken as a target.
        if (ownerLastHurtBy instanceof HomunculusEntity other && other.getColor() == homunculus.getColor()) {
            return false;
        }
        return true;
    }

    @Override
    public void m_8056_() {
        // The target is set before the timestamp is recorded, and super.m_8056_ runs last.
        f_26135_.m_6710_(ownerLastHurtBy);
        LivingEntity owner = homunculus.getOwner();
        if (owner != null) {
            timestamp = owner.m_21213_();
        }
        super.m_8056_();
    }
}
