// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * This class is concrete here, while Minecraft declares it abstract.
 */
public class AbstractArrow extends Projectile {
    public AbstractArrow(Level level, LivingEntity shooter) { super(level, shooter); }
}
