/*
 * Humanoid model for the homunculus. After the standard pose update, it scales the head and body
 * together while a kamikaze homunculus is swelling.
 */
package com.cytevia.zombiebuddy.client;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class HomunculusModel extends HumanoidModel<HomunculusEntity> {
    public HomunculusModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(HomunculusEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Apply kamikaze swell effect to the head and body
        if (entity.isKamikaze() && entity.getSwellDir() > 0) {
            float swellAmount = entity.getSwelling(0.0F);
            // For swell amount s, scale is 1 + m_14031_(s*100) * s * 0.01, so at s = 0 it is
            // exactly 1.0 and the m_14031_ term is weighted by s*0.01. Setting x, y and z to the
            // same value keeps the scaling uniform.
            float scale = 1.0F + Mth.m_14031_(swellAmount * 100.0F) * swellAmount * 0.01F;
            this.f_102808_.f_233553_ = scale;
            this.f_102808_.f_233554_ = scale;
            this.f_102808_.f_233555_ = scale;
            this.f_102810_.f_233553_ = scale;
            this.f_102810_.f_233554_ = scale;
            this.f_102810_.f_233555_ = scale;
        }
    }
}
