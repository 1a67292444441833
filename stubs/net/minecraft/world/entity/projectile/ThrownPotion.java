// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
    public ItemStack item;
    public ThrownPotion(Level level, LivingEntity shooter) { super(level, shooter); }
    public void m_37446_(ItemStack item) { this.item = item; }
}
