// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> new Player(level), MobCategory.CREATURE).m_20712_("player");
    static { TYPE.attributes = Mob.m_21552_().m_22268_(Attributes.f_22281_, 1).m_22265_(); }
    final Abilities abilities = new Abilities();
    public Player(Level level) { super(TYPE, level); }
    public Abilities m_150110_() { return abilities; }
    /**
     * Hits for attribute f_22281_ alone, without Minecraft's crit and cooldown scaling.
     */
    public void attack(Entity target) { hit(target, (float) m_21133_(Attributes.f_22281_)); }

    public static class Abilities { public boolean f_35937_; }
}
