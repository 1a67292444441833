/*
 * Jade finds this class through @WailaPlugin and calls registerClient. That attaches
 * HomunculusComponentProvider.INSTANCE to HomunculusEntity, so the provider's lines appear for
 * those entities.
 */
package com.cytevia.zombiebuddy.compat;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class HomunculusJadePlugin implements IWailaPlugin {

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(HomunculusComponentProvider.INSTANCE, HomunculusEntity.class);
    }
}
