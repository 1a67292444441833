// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Float> explosions = new ArrayList<>();
    public final List<Byte> events = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public int ground;
    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public void tick() { new ArrayList<>(entities).forEach(e -> { if (!e.removed) e.m_8119_(); }); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { explosions.add(radius); }
    /**
     * Always true: no collision check here.
     */
    public boolean m_45756_(Entity entity, AABB box) { return true; }
    public Player m_46003_(UUID id) { return entities.stream().filter(e -> e instanceof Player && e.m_20148_().equals(id)).map(Player.class::cast).findFirst().orElse(null); }
    /**
     * Fixed at NORMAL here.
     */
    public Difficulty m_46791_() { return Difficulty.NORMAL; }
    /**
     * Ignores the heightmap type; every column has the same ground height.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.m_123341_(), ground, pos.m_123343_()); }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
    public void m_7605_(Entity entity, byte id) { events.add(id); }

    public enum ExplosionInteraction { MOB }
}
