/*
 * Holds the mod's tunable homunculus settings: a Forge config spec declares five bounded numeric
 * entries and one boolean, and on each config event their current values are copied into public
 * static fields that other code reads directly. SPEC is registered by the mod constructor. Until
 * the first load event fires, the public fields hold Java defaults (0.0 and false), not the
 * declared defaults.
 */
package com.cytevia.zombiebuddy;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = Homunculus.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Each defineInRange gives a key, a default and inclusive bounds. For example,
     * homunculusHealth defaults to 20.0 and the spec keeps it between 1.0 and 100.0.
     */
    private static final ForgeConfigSpec.DoubleValue HOMUNCULUS_HEALTH = BUILDER
            .comment("Base health of a Homunculus")
            .defineInRange("homunculusHealth", 20.0, 1.0, 100.0);

    private static final ForgeConfigSpec.DoubleValue HOMUNCULUS_DAMAGE = BUILDER
            .comment("Base attack damage of a Homunculus")
            .defineInRange("homunculusDamage", 3.0, 0.0, 50.0);

    private static final ForgeConfigSpec.DoubleValue KAMIKAZE_RADIUS = BUILDER
            .comment("Explosion radius for kamikaze behavior")
            .defineInRange("kamikazeRadius", 3.0, 1.0, 10.0);

    private static final ForgeConfigSpec.BooleanValue RIVAL_FIGHTING = BUILDER
            .comment("Whether differently colored homunculi fight each other")
            .define("rivalFighting", true);

    private static final ForgeConfigSpec.DoubleValue HEALTH_PER_LEVEL = BUILDER
            .comment("Health gained per upgrade level")
            .defineInRange("healthPerLevel", 0.25, 0.0, 10.0);

    private static final ForgeConfigSpec.DoubleValue DAMAGE_PER_LEVEL = BUILDER
            .comment("Attack damage gained per upgrade level")
            .defineInRange("damagePerLevel", 0.25, 0.0, 10.0);

    /**
     * This must stay after every define call, because build() captures what the builder has
     * collected so far; a value defined below this line would not be part of SPEC.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static double homunculusHealth;
    public static double homunculusDamage;
    public static double kamikazeRadius;
    public static boolean rivalFighting;
    public static double healthPerLevel;
    public static double damagePerLevel;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        homunculusHealth = HOMUNCULUS_HEALTH.get();
        homunculusDamage = HOMUNCULUS_DAMAGE.get();
        kamikazeRadius = KAMIKAZE_RADIUS.get();
        rivalFighting = RIVAL_FIGHTING.get();
        healthPerLevel = HEALTH_PER_LEVEL.get();
        damagePerLevel = DAMAGE_PER_LEVEL.get();
    }
}
