// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    protected Projectile(Level level, LivingEntity shooter) { super(null, level); m_7678_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), 0, 0); }
    /**
     * Ignores inaccuracy; Minecraft adds random spread to the direction.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        deltaMovement = new Vec3(x / length * velocity, y / length * velocity, z / length * velocity);
    }
}
