// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public boolean f_20890_;
    final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    float health;
    LivingEntity lastHurtByMob, lastHurtMob;
    int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    public InteractionHand usedHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        Objects.requireNonNull(type.attributes, "no attributes for this entity type").values().forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = m_21233_();
    }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.get(attribute).value; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTimestamp; }
    public RandomSource m_217043_() { return f_19796_; }
    public ItemStack m_6298_(ItemStack weapon) { return new ItemStack(Items.ARROW); }
    public MobType m_6336_() { return MobType.f_21640_; }
    public void m_6667_(DamageSource source) { f_20890_ = true; }
    public void m_6672_(InteractionHand hand) { usedHand = hand; }
    public void m_5810_() { usedHand = null; }
    protected SoundEvent m_5592_() { return null; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected boolean m_6107_() { return health <= 0; }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) { lastHurtByMob = attacker; lastHurtByMobTimestamp = tickCount; }
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }
    /**
     * This helper exists only in the stub and routes melee damage; Minecraft's LivingEntity has no
     * such method.
     */
    protected boolean hit(Entity target, float amount) {
        boolean hurt = target.m_6469_(new DamageSource(this), amount);
        if (hurt && target instanceof LivingEntity living) { lastHurtMob = living; lastHurtMobTimestamp = tickCount; }
        return hurt;
    }
}
