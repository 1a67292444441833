/*
 * Makes a homunculus that is not sitting follow its owner once the owner is farther than startDist
 * away. The goal stops within stopDist or when navigation reports m_26571_. Every 10 ticks it
 * either re-paths toward the owner or, at 12 blocks or more, tries to teleport near the owner. The
 * owner is captured in m_8036_ and cleared on stop, and the water path cost is set to 0 for the
 * goal's duration and then restored.
 */
package com.cytevia.zombiebuddy.entity.ai;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class HomunculusFollowOwnerGoal extends Goal {

    private final HomunculusEntity homunculus;
    private final double speedModifier;
    private final float startDist;
    private final float stopDist;
    private LivingEntity owner;
    private int timeToRecalcPath;
    private float oldWaterCost;

    public HomunculusFollowOwnerGoal(HomunculusEntity homunculus, double speed, float startDist, float stopDist) {
        this.homunculus = homunculus;
        this.speedModifier = speed;
        this.startDist = startDist;
        this.stopDist = stopDist;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (homunculus.isSitting()) return false;
        LivingEntity owner = homunculus.getOwner();
        if (owner == null) return false;
        if (owner.m_5833_()) return false;
        // Squared distances are compared with squared limits, so a startDist of 10 means following
        // begins at a squared distance of 100.
        if (homunculus.m_20280_(owner) < startDist * startDist) return false;
        // The cached owner is what the continue and tick methods use; they rely on m_8036_ having
        // set it.
        this.owner = owner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (homunculus.m_21573_().m_26571_()) return false;
        return homunculus.m_20280_(owner) > stopDist * stopDist;
    }

    @Override
    public void m_8056_() {
        timeToRecalcPath = 0;
        // The old cost is saved before it is zeroed so that m_8041_ can put it back.
        oldWaterCost = homunculus.m_21439_(BlockPathTypes.WATER);
        homunculus.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    @Override
    public void m_8041_() {
        owner = null;
        homunculus.m_21573_().m_26573_();
        homunculus.m_21441_(BlockPathTypes.WATER, oldWaterCost);
    }

    @Override
    public void m_8037_() {
        homunculus.m_21563_().m_24960_(owner, 10.0F, homunculus.m_8132_());
        // The counter starts at 0, so the first tick acts immediately and then acts again every 10
        // ticks.
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = 10;
            // A squared distance of 144 is 12 blocks, the point where pathing is skipped in favour
            // of teleporting.
            if (homunculus.m_20280_(owner) >= 144.0) {
                teleportToOwner();
            } else {
                homunculus.m_21573_().m_5624_(owner, speedModifier);
            }
        }
    }

    private void teleportToOwner() {
        for (int i = 0; i < 10; ++i) {
            // Each try takes the owner's coordinate plus m_188503_(5) shifted down by 2, then
            // casts it to int, giving a small spread of candidate columns around the owner.
            int dx = (int) (owner.m_20185_() + homunculus.m_217043_().m_188503_(5) - 2);
            int dz = (int) (owner.m_20189_() + homunculus.m_217043_().m_188503_(5) - 2);
            int dy = homunculus.m_9236_().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(dx, 0, dz)).m_123342_();
            // Candidates whose heightmap y is more than 5 blocks above or below the owner are
            // skipped.
            if (Math.abs(dy - owner.m_20186_()) > 5.0) continue;
            // The bounding box is moved to the candidate to test for free space. On success the
            // homunculus moves there, keeps its rotation and drops its path. If all 10 tries fail
            // nothing changes, and the tick tries again 10 ticks later.
            if (homunculus.m_9236_().m_45756_(homunculus, homunculus.m_20191_().m_82386_(dx - homunculus.m_20185_(), dy - homunculus.m_20186_(), dz - homunculus.m_20189_()))) {
                homunculus.m_7678_(dx, dy, dz, homunculus.m_146908_(), homunculus.m_146909_());
                homunculus.m_21573_().m_26573_();
                return;
            }
        }
    }
}
