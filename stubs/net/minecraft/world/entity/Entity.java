// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Entity {
    /**
     * Each entity takes the next seed, so UUIDs and random values repeat from run to run, unlike
     * Minecraft.
     */
    static long seeds;
    public final RandomSource f_19796_ = new RandomSource(seeds++);
    public final SynchedEntityData f_19804_ = new SynchedEntityData();
    final UUID uuid = new UUID(f_19796_.nextLong(), f_19796_.nextLong());
    final Level level;
    final float width, height;
    public double x, y, z;
    float yRot, xRot;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public boolean removed, shiftKeyDown, invisible;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
        width = type == null ? 0.25F : type.width;
        height = type == null ? 0.25F : type.height;
        m_8097_();
    }
    protected void m_8097_() {}
    public void m_8119_() { tickCount++; }
    public Level m_9236_() { return level; }
    /**
     * Drops even empty stacks; Minecraft returns null for those and on the client.
     */
    public ItemEntity m_19983_(ItemStack stack) { ItemEntity item = new ItemEntity(level, x, y, z, stack); level.m_7967_(item); return item; }
    public boolean m_20145_() { return invisible; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20184_() { return deltaMovement; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20187_() { return y + height * f_19796_.nextDouble(); }
    public double m_20188_() { return y + height * 0.85; }
    public double m_20208_(double scale) { return x + width * (2 * f_19796_.nextDouble() - 1) * scale; }
    public double m_20262_(double scale) { return z + width * (2 * f_19796_.nextDouble() - 1) * scale; }
    public double m_20227_(double heightFraction) { return y + height * heightFraction; }
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public double m_20280_(Entity other) { double dx = x - other.x, dy = y - other.y, dz = z - other.z; return dx * dx + dy * dy + dz * dz; }
    public void m_146870_() { removed = true; level.entities.remove(this); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    /**
     * Empty here, unlike Minecraft, which plays the sound.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {}
    public boolean m_5833_() { return false; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6144_() { return shiftKeyDown; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    protected void m_7355_(BlockPos pos, BlockState state) {}
    public void m_7378_(CompoundTag tag) {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; this.xRot = xRot; }
    public void m_7822_(byte id) {}
}
