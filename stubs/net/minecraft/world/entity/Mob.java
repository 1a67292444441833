// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    final PathNavigation navigation = new PathNavigation();
    final LookControl lookControl = new LookControl();
    final Map<BlockPathTypes, Float> malus = new EnumMap<>(BlockPathTypes.class);
    LivingEntity target;
    boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }
    protected void m_8099_() {}
    protected void m_8024_() {}
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && !m_6107_()) { f_21346_.tick(); f_21345_.tick(); m_8024_(); }
    }
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16); }
    public static EquipmentSlot m_147233_(ItemStack stack) { return stack.m_41720_() instanceof ArmorItem armor ? armor.slot : stack.m_150930_(Items.f_42740_) ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND; }
    public float m_21439_(BlockPathTypes type) { return malus.getOrDefault(type, type.malus); }
    public void m_21441_(BlockPathTypes type, float value) { malus.put(type, value); }
    /**
     * The flag is ignored here, while Minecraft stores it on the mob.
     */
    public void m_21553_(boolean canPickUpLoot) {}
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public boolean m_5912_() { return aggressive; }
    public LookControl m_21563_() { return lookControl; }
    public PathNavigation m_21573_() { return navigation; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean m_5886_(ProjectileWeaponItem weapon) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType type, SpawnGroupData data, CompoundTag tag) { return data; }
    public boolean m_6785_(double distance) { return true; }
    public boolean m_7327_(Entity target) { return hit(target, (float) m_21133_(Attributes.f_22281_)); }
    protected SoundEvent m_7515_() { return null; }
    protected boolean m_8028_() { return true; }
    public int m_8132_() { return 40; }
}
