/*
 * Loads the mod with a config file and checks that in-range values reach Config and change health,
 * damage, explosion radius and rivalry, while damagePerLevel = 50.0 is rejected.
 */
package com.cytevia.zombiebuddy;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import java.util.List;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.*;

class ConfigTest extends GameTest {
    @BeforeAll
    static void load() throws Exception {
        mod = load(Dist.DEDICATED_SERVER, "homunculusHealth = 40\nhomunculusDamage = 5.0\nkamikazeRadius = 6.0\nrivalFighting = false\ndamagePerLevel = 50.0\n");
    }

    @Test
    void fileValuesReachConfigAndOutOfRangeOnesKeepTheirDefault() {
        // damagePerLevel 50.0 is out of range, so it keeps its default 0.25, the same value
        // healthPerLevel has without a file entry.
        assertEquals(List.of(40.0, 5.0, 6.0, false, 0.25, 0.25), List.of(Config.homunculusHealth, Config.homunculusDamage, Config.kamikazeRadius, Config.rivalFighting, Config.healthPerLevel, Config.damagePerLevel));
    }

    @Test
    void settingsSetItsHealthDamageExplosionAndRivalry() {
        HomunculusEntity homunculus = spawn(owner, withUpgrades(2), 0, 0);
        // With two upgrades, health is 40 + 2 × 0.25 = 40.5 and damage is 5.0 + 2 × 0.25 = 5.5.
        assertEquals(List.of(40.5, 5.5), List.of(homunculus.m_21133_(Attributes.f_22276_), homunculus.m_21133_(Attributes.f_22281_)));
        HomunculusEntity other = spawn(join(2, 2), essence(1), 1, 0);
        // With rivalFighting false, a blue and a green homunculus leave each other untargeted.
        click(owner, homunculus, new ItemStack(Items.BLUE_DYE));
        tick(1);
        assertNull(homunculus.m_5448_());
        assertNull(other.m_5448_());
        click(owner, homunculus, new ItemStack(Items.f_41996_));
        // One kamikaze item gives 6.0 + 0.5 = 6.5.
        assertEquals(6.5F, homunculus.getExplosionRadius());
    }
}
