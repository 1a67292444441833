// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;

public class ProjectileUtil {
    public static InteractionHand m_37297_(LivingEntity entity, Item item) { return entity.m_21205_().m_150930_(item) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND; }
    /**
     * Ignores arrow and power, unlike Minecraft.
     */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrow, float power) { return new AbstractArrow(shooter.m_9236_(), shooter); }
}
