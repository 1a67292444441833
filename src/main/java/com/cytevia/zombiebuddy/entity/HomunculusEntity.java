/*
 * Implements a companion mob whose owner, dye color, expression, aggression, sitting and
 * health-upgrade state live in synced entity data accessors, so every read and write goes through
 * the getters and setters rather than plain fields. Player interaction in m_6071_ lets the first
 * player claim an unowned mob, then routes the owner's actions through a fixed order of checks:
 * dye, heal, essence upgrade, mode toggles, unequip, sit, equip. Every equipment change passes
 * through m_8061_, which calls reassessWeaponGoal to register at most one weapon-specific attack
 * goal, plus the armed target goal, to match the main-hand item. While the main hand holds the
 * f_41996_ item, m_8119_ grows or shrinks a swell counter in the direction stored in DATA_SWELL
 * and explodes at MAX_SWELL. On death the mob drops an essence item tagged with its color,
 * expression, upgrade count and an owner, and m_7380_/m_7378_ save and restore the same state plus
 * equipment.
 */
package com.cytevia.zombiebuddy.entity;

import com.cytevia.zombiebuddy.Config;
import com.cytevia.zombiebuddy.entity.ai.HomunculusDefendGoal;
import com.cytevia.zombiebuddy.entity.ai.HomunculusFollowOwnerGoal;
import com.cytevia.zombiebuddy.entity.ai.HomunculusKamikazeGoal;
import com.cytevia.zombiebuddy.entity.ai.HomunculusOwnerHurtByTargetGoal;
import com.cytevia.zombiebuddy.entity.ai.HomunculusOwnerHurtTargetGoal;
import com.cytevia.zombiebuddy.init.ModItems;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Implements RangedAttackMob so that both bowGoal and potionGoal call back into m_6504_, which
 * picks the projectile from the main-hand item.
 */
public class HomunculusEntity extends PathfinderMob implements RangedAttackMob {
    /**
     * Holds a dye id as a byte; getColor and setColor mask it to the low four bits, so only ids 0
     * to 15 round-trip.
     */
    private static final EntityDataAccessor<Byte> DATA_COLOR =
            SynchedEntityData.m_135353_(HomunculusEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Expression index, randomised to 0..MAX_EXPRESSIONS-1 at spawn; setExpression itself stores
     * any byte without clamping.
     */
    private static final EntityDataAccessor<Byte> DATA_EXPRESSION =
            SynchedEntityData.m_135353_(HomunculusEntity.class, EntityDataSerializers.f_135027_);
    /**
     * An empty Optional means unowned, and in that state the next interacting player becomes the
     * owner.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER =
            SynchedEntityData.m_135353_(HomunculusEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Signed step that m_8119_ adds to swell on each tick; the default of -1 keeps the counter
     * draining toward 0.
     */
    private static final EntityDataAccessor<Integer> DATA_SWELL =
            SynchedEntityData.m_135353_(HomunculusEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Read by m_5912_, and each of the three predicate-based target goals checks it on every
     * evaluation.
     */
    private static final EntityDataAccessor<Boolean> DATA_AGGRESSIVE =
            SynchedEntityData.m_135353_(HomunculusEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING =
            SynchedEntityData.m_135353_(HomunculusEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Upgrade count from which the essence cost and the upgraded health and damage attributes are
     * both derived.
     */
    private static final EntityDataAccessor<Integer> DATA_HEALTH_UPGRADES =
            SynchedEntityData.m_135353_(HomunculusEntity.class, EntityDataSerializers.f_135028_);

    public static final int MAX_EXPRESSIONS = 6;
    /**
     * Upgrades are refused once the current max-health attribute reaches this value. The check
     * runs before the increase, so the last upgrade can overshoot it.
     */
    public static final double MAX_UPGRADED_HEALTH = 200.0;
    /**
     * Explosion threshold for swell. getSwelling divides by 28, so at swell 30 it returns about
     * 1.07 rather than 1.
     */
    private static final int MAX_SWELL = 30;

    /**
     * oldSwell and swell are plain fields, not synced: each side advances its own counter from the
     * synced direction, and oldSwell keeps last tick's value for interpolation.
     */
    private int oldSwell;
    private int swell;

    /**
     * The goal instances are kept in fields so reassessWeaponGoal can remove exactly these objects
     * before re-adding one of them.
     */
    private RangedBowAttackGoal<HomunculusEntity> bowGoal;
    private MeleeAttackGoal meleeGoal;
    private RangedAttackGoal potionGoal;
    private HomunculusKamikazeGoal kamikazeGoal;
    private NearestAttackableTargetGoal<LivingEntity> armedTargetGoal;
    private NearestAttackableTargetGoal<HomunculusEntity> rivalTargetGoal;
    private NearestAttackableTargetGoal<LivingEntity> hostileTargetGoal;

    public HomunculusEntity(EntityType<? extends HomunculusEntity> type, Level level) {
        super(type, level);
        this.m_21553_(false);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The mob starts green with the first expression, no owner, a shrinking swell, aggressive
        // mode on, not sitting and no upgrades.
        this.f_19804_.m_135372_(DATA_COLOR, (byte) DyeColor.GREEN.m_41060_());
        this.f_19804_.m_135372_(DATA_EXPRESSION, (byte) 0);
        this.f_19804_.m_135372_(DATA_OWNER, Optional.empty());
        this.f_19804_.m_135372_(DATA_SWELL, -1);
        this.f_19804_.m_135372_(DATA_AGGRESSIVE, true);
        this.f_19804_.m_135372_(DATA_SITTING, false);
        this.f_19804_.m_135372_(DATA_HEALTH_UPGRADES, 0);
    }

    @Override
    protected void m_8099_() {
        // Bow goal: speed 1.0, a 20-tick attack interval and a 15-block attack radius.
        this.bowGoal = new RangedBowAttackGoal<>(this, 1.0, 20, 15.0F);
        this.meleeGoal = new MeleeAttackGoal(this, 1.0, false);
        // Potion goal: speed 1.0, a 60-tick attack interval and a 10-block radius. It shares
        // m_6504_ with the bow goal.
        this.potionGoal = new RangedAttackGoal(this, 1.0, 60, 10.0F);
        this.kamikazeGoal = new HomunculusKamikazeGoal(this);
        // Picks only Enemy instances. Because m_5912_ is read inside the predicate, toggling
        // aggression takes effect without rebuilding any goals.
        this.hostileTargetGoal = new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                target -> target instanceof Enemy && m_5912_());
        // Added only while a weapon or kamikaze item is held. It accepts any living entity except
        // other homunculi and the owning player.
        this.armedTargetGoal = new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                target -> m_5912_() && !(target instanceof HomunculusEntity)
                        && !(target instanceof Player && isOwnedBy(target)));
        // Targets homunculi of a different color, and only while Config.rivalFighting and
        // aggressive mode are both on.
        this.rivalTargetGoal = new NearestAttackableTargetGoal<>(this, HomunculusEntity.class, 10, true, false,
                target -> Config.rivalFighting && m_5912_() && target instanceof HomunculusEntity homunculus
                        && homunculus.getColor() != getColor());

        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new HomunculusDefendGoal(this));
        // This separate melee goal stays registered at all times, so an unarmed homunculus still
        // fights. A weapon goal added at priority 2 by reassessWeaponGoal runs ahead of it.
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(5, new HomunculusFollowOwnerGoal(this, 1.0, 10.0F, 2.0F));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HomunculusOwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new HomunculusOwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(4, this.rivalTargetGoal);
        this.f_21346_.m_25352_(5, this.hostileTargetGoal);

        // Runs here because the goal fields are only assigned in this method; m_8061_ and m_7378_
        // call it again later.
        this.reassessWeaponGoal();
    }

    public void reassessWeaponGoal() {
        // Goals are swapped only on the server side; on the client, or before a level exists, this
        // returns without changing anything.
        if (this.m_9236_() == null || this.m_9236_().f_46443_) return;

        // Removing every weapon goal first means a weapon swap never leaves the old attack goal or
        // a second armed target goal registered.
        this.f_21345_.m_25363_(this.meleeGoal);
        this.f_21345_.m_25363_(this.bowGoal);
        this.f_21345_.m_25363_(this.potionGoal);
        this.f_21345_.m_25363_(this.kamikazeGoal);
        this.f_21346_.m_25363_(this.armedTargetGoal);

        ItemStack mainHand = this.m_21205_();
        // Checked in order: sword, the bow item, either potion item, then the kamikaze item. If
        // none matches, no priority-2 goal or armed target goal is added, and only the priority-3
        // melee goal plus the hostile and rival targeting remain.
        if (mainHand.m_41720_() instanceof SwordItem) {
            this.f_21345_.m_25352_(2, this.meleeGoal);
            this.f_21346_.m_25352_(6, this.armedTargetGoal);
        } else if (mainHand.m_150930_(Items.f_42411_)) {
            this.f_21345_.m_25352_(2, this.bowGoal);
            this.f_21346_.m_25352_(6, this.armedTargetGoal);
        } else if (mainHand.m_150930_(Items.f_42736_) || mainHand.m_150930_(Items.f_42739_)) {
            this.f_21345_.m_25352_(2, this.potionGoal);
            this.f_21346_.m_25352_(6, this.armedTargetGoal);
        } else if (isKamikaze()) {
            this.f_21345_.m_25352_(2, this.kamikazeGoal);
            this.f_21346_.m_25352_(6, this.armedTargetGoal);
        }
    }

    /**
     * Tick swelling, the explosion radius and goal selection all use this main-hand test.
     */
    public boolean isKamikaze() {
        return this.m_21205_().m_150930_(Items.f_41996_);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // Every equipment change runs through here, including ones made by interaction,
        // unequipping and loading, so the goals always follow the new main hand.
        super.m_8061_(slot, stack);
        if (!this.m_9236_().f_46443_) {
            this.reassessWeaponGoal();
        }
    }

    /**
     * Base max health and damage come from Config when the builder is made. applyUpgradeAttributes
     * later overwrites these base values using the upgrade count.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, Config.homunculusHealth)
                .m_22268_(Attributes.f_22279_, 0.23)
                .m_22268_(Attributes.f_22281_, Config.homunculusDamage)
                .m_22268_(Attributes.f_22284_, 2.0)
                .m_22268_(Attributes.f_22277_, 35.0);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public DyeColor getColor() {
        return DyeColor.m_41053_(this.f_19804_.m_135370_(DATA_COLOR) & 0xF);
    }

    public void setColor(DyeColor color) {
        this.f_19804_.m_135381_(DATA_COLOR, (byte) (color.m_41060_() & 0xF));
    }

    public byte getExpression() {
        return this.f_19804_.m_135370_(DATA_EXPRESSION);
    }

    public void setExpression(byte expression) {
        this.f_19804_.m_135381_(DATA_EXPRESSION, expression);
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.f_19804_.m_135370_(DATA_OWNER).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        this.f_19804_.m_135381_(DATA_OWNER, Optional.ofNullable(uuid));
    }

    @Nullable
    public LivingEntity getOwner() {
        UUID uuid = getOwnerUUID();
        if (uuid == null) return null;
        // With no stored UUID this is null without a lookup; otherwise the result depends on
        // finding that player through the current level.
        return this.m_9236_().m_46003_(uuid);
    }

    public boolean isOwnedBy(Entity entity) {
        // Only a Player can be the owner. A null entity fails the instanceof test, and an unowned
        // mob compares against null, so both give false.
        return entity instanceof Player && entity.m_20148_().equals(getOwnerUUID());
    }

    @Override
    public boolean m_5912_() {
        return this.f_19804_.m_135370_(DATA_AGGRESSIVE);
    }

    public void setAggressiveMode(boolean aggressive) {
        this.f_19804_.m_135381_(DATA_AGGRESSIVE, aggressive);
        if (!aggressive) {
            // Leaving aggressive mode also drops the current target, so an attack already under
            // way stops.
            this.m_6710_(null);
        }
    }

    public boolean isSitting() {
        return this.f_19804_.m_135370_(DATA_SITTING);
    }

    public void setSitting(boolean sitting) {
        this.f_19804_.m_135381_(DATA_SITTING, sitting);
        // Sitting stops navigation, clears the target and sets the swell direction to -1 so a
        // kamikaze defuses. Standing up resets none of this.
        if (sitting) {
            this.m_21573_().m_26573_();
            this.m_6710_(null);
            this.setSwellDir(-1);
        }
    }

    public int getHealthUpgrades() {
        return this.f_19804_.m_135370_(DATA_HEALTH_UPGRADES);
    }

    public void setHealthUpgrades(int upgrades) {
        this.f_19804_.m_135381_(DATA_HEALTH_UPGRADES, upgrades);
    }

    public int getEssenceCostForNextUpgrade() {
        // Integer division makes the cost rise every three upgrades: 0-2 upgrades cost 1, 3-5 cost
        // 2, 6-8 cost 3.
        return (getHealthUpgrades() / 3) + 1;
    }

    /**
     * Does not consume essence itself; the caller removes the items and passes the count. A false
     * result leaves the upgrade count and attributes untouched.
     */
    public boolean tryHealthUpgrade(int essenceCount) {
        int cost = getEssenceCostForNextUpgrade();
        double currentMax = this.m_21133_(Attributes.f_22276_);

        if (currentMax >= MAX_UPGRADED_HEALTH || essenceCount < cost) {
            return false;
        }

        int newUpgrades = getHealthUpgrades() + 1;
        setHealthUpgrades(newUpgrades);
        applyUpgradeAttributes(newUpgrades);
        this.m_5634_(1.0F);
        return true;
    }

    public void applyUpgradeAttributes(int upgrades) {
        // Sets absolute base values rather than adding to them, so reapplying the same count is
        // idempotent. With homunculusHealth 20 and healthPerLevel 5, three upgrades give 35.
        this.m_21051_(Attributes.f_22276_).m_22100_(Config.homunculusHealth + (upgrades * Config.healthPerLevel));
        this.m_21051_(Attributes.f_22281_).m_22100_(Config.homunculusDamage + (upgrades * Config.damagePerLevel));
    }

    public int getSwellDir() {
        return this.f_19804_.m_135370_(DATA_SWELL);
    }

    public void setSwellDir(int dir) {
        this.f_19804_.m_135381_(DATA_SWELL, dir);
    }

    public float getSwelling(float partialTick) {
        // Interpolates between last tick's and this tick's counter over the partial tick, so the
        // rendered swell moves smoothly between ticks.
        return Mth.m_14179_(partialTick, this.oldSwell, this.swell) / (MAX_SWELL - 2);
    }

    // AI is paused while sitting
    @Override
    protected boolean m_6107_() {
        // When not sitting, the decision is left to the superclass.
        return isSitting() || super.m_6107_();
    }

    @Override
    public void m_8119_() {
        // While the mob is dead or not holding the kamikaze item, swell keeps its last value
        // instead of resetting.
        if (this.m_6084_() && isKamikaze()) {
            this.oldSwell = this.swell;
            int swellDir = getSwellDir();

            // The sound plays once, as growth starts from an empty counter.
            if (swellDir > 0 && this.swell == 0) {
                this.m_5496_(SoundEvents.f_11837_, 1.0F, 0.5F);
            }

            // With direction +1 the counter goes from 0 to 30 in 30 ticks and explodes; with -1 it
            // drains and is clamped at 0.
            this.swell += swellDir;
            if (this.swell < 0) this.swell = 0;

            if (this.swell >= MAX_SWELL) {
                this.swell = MAX_SWELL;
                explode();
            }
        }
        // The swell update happens before the superclass tick on every call.
        super.m_8119_();
    }

    public float getExplosionRadius() {
        int count = this.m_21205_().m_41613_();
        // Each extra item in the held kamikaze stack adds half a block: with kamikazeRadius 3 and
        // a stack of 4 the radius is 5.0.
        return (float) Config.kamikazeRadius + (count * 0.5F);
    }

    private void explode() {
        // The explosion happens only on the server, centred on the mob with itself as source and
        // ExplosionInteraction.MOB, after which the entity is removed.
        if (!this.m_9236_().f_46443_) {
            this.f_20890_ = true;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), getExplosionRadius(),
                    Level.ExplosionInteraction.MOB);
            this.m_146870_();
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (this.m_9236_().f_46443_) {
            // The client reports success at once; all state changes happen in the server branch
            // below.
            return InteractionResult.SUCCESS;
        }

        // The first player to interact claims the mob whatever they hold; the item is not used,
        // and event 7 shows particles.
        if (this.getOwnerUUID() == null) {
            this.setOwnerUUID(player.m_20148_());
            this.m_9236_().m_7605_(this, (byte) 7);
            return InteractionResult.SUCCESS;
        }

        // Players other than the owner get PASS, so none of the branches below reach them.
        if (!isOwnedBy(player)) {
            return InteractionResult.PASS;
        }

        // A dye of the current color falls through, so it can still reach the later branches.
        if (stack.m_41720_() instanceof DyeItem dyeItem) {
            DyeColor color = dyeItem.m_41089_();
            if (color != getColor()) {
                setColor(color);
                // One item is taken unless the player's m_150110_().f_35937_ flag is set; the same
                // check guards each consumption below.
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                return InteractionResult.SUCCESS;
            }
        }

        // Healing needs the mob below max health; at full health the f_42461_ item falls through
        // to the other branches.
        if (stack.m_150930_(Items.f_42461_) && this.m_21223_() < this.m_21233_()) {
            this.m_5634_(4.0F);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            this.m_9236_().m_7605_(this, (byte) 7);
            return InteractionResult.SUCCESS;
        }

        // The stack must hold at least the cost, e.g. two items at 4 upgrades; a smaller stack
        // falls through. tryHealthUpgrade then re-checks the same limits.
        if (stack.m_150930_(ModItems.HOMUNCULUS_ESSENCE.get())) {
            int cost = getEssenceCostForNextUpgrade();
            if (stack.m_41613_() >= cost && this.m_21133_(Attributes.f_22276_) < MAX_UPGRADED_HEALTH) {
                if (!player.m_150110_().f_35937_) stack.m_41774_(cost);
                tryHealthUpgrade(cost);
                this.m_9236_().m_7605_(this, (byte) 14);
                return InteractionResult.SUCCESS;
            }
        }

        // Sneaking with an empty hand toggles aggression; event 12 marks aggressive and 13
        // passive.
        if (player.m_6144_() && stack.m_41619_()) {
            setAggressiveMode(!m_5912_());
            this.m_9236_().m_7605_(this, m_5912_() ? (byte) 12 : (byte) 13);
            return InteractionResult.SUCCESS;
        }

        // Sneaking while holding anything drops copies of all equipment and clears each slot. This
        // comes before the equip branches, so sneaking never equips.
        if (player.m_6144_() && !stack.m_41619_()) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack equipped = this.m_6844_(slot);
                if (!equipped.m_41619_()) {
                    this.m_19983_(equipped.m_41777_());
                    this.m_8061_(slot, ItemStack.f_41583_);
                }
            }
            return InteractionResult.SUCCESS;
        }

        // An empty hand without sneaking toggles sitting.
        if (stack.m_41619_()) {
            setSitting(!isSitting());
            return InteractionResult.SUCCESS;
        }

        // Weapons and the kamikaze item go to the main hand, which triggers reassessWeaponGoal
        // through m_8061_.
        if (stack.m_41720_() instanceof SwordItem || stack.m_150930_(Items.f_42411_) ||
                stack.m_150930_(Items.f_42736_) || stack.m_150930_(Items.f_42739_) || stack.m_150930_(Items.f_41996_)) {
            return giveItemToSlot(player, stack, EquipmentSlot.MAINHAND);
        }

        if (stack.m_150930_(Items.f_42740_)) {
            return giveItemToSlot(player, stack, EquipmentSlot.OFFHAND);
        }

        // Items that map to no armor slot end in PASS.
        EquipmentSlot armorSlot = Mob.m_147233_(stack);
        if (armorSlot.m_20743_() == EquipmentSlot.Type.ARMOR) {
            return giveItemToSlot(player, stack, armorSlot);
        }

        return InteractionResult.PASS;
    }

    private InteractionResult giveItemToSlot(Player player, ItemStack stack, EquipmentSlot slot) {
        ItemStack old = this.m_6844_(slot);
        // The mob receives a copy of the whole stack and the player's stack is emptied, so a
        // kamikaze stack moves in full and enlarges the explosion radius; any previous item is
        // dropped.
        this.m_8061_(slot, stack.m_41777_());
        if (!player.m_150110_().f_35937_) stack.m_41774_(stack.m_41613_());
        if (!old.m_41619_()) this.m_19983_(old);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7822_(byte id) {
        // Handles the bytes sent by m_7605_: 7 for claiming or healing, 14 for an upgrade, 12 and
        // 13 for aggression on and off. Any other id goes to the superclass.
        if (id == 7) {
            for (int i = 0; i < 7; ++i) {
                double dx = f_19796_.m_188583_() * 0.02;
                double dy = f_19796_.m_188583_() * 0.02;
                double dz = f_19796_.m_188583_() * 0.02;
                this.m_9236_().m_7106_(ParticleTypes.f_123750_,
                        this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0),
                        dx, dy, dz);
            }
        } else if (id == 14) {
            for (int i = 0; i < 7; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123767_,
                        this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0),
                        f_19796_.m_188583_() * 0.05, 0.1, f_19796_.m_188583_() * 0.05);
            }
        } else if (id == 12) {
            for (int i = 0; i < 5; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123792_,
                        this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0),
                        0.0, 0.0, 0.0);
            }
        } else if (id == 13) {
            for (int i = 0; i < 5; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123748_,
                        this.m_20208_(1.0), this.m_20187_() + 0.5, this.m_20262_(1.0),
                        0.0, 0.0, 0.0);
            }
        } else {
            super.m_7822_(id);
        }
    }

    @Override
    public boolean m_5886_(ProjectileWeaponItem weapon) {
        // Only the bow item counts, which matches the item reassessWeaponGoal uses to pick
        // bowGoal.
        return weapon == Items.f_42411_;
    }

    @Override
    public void m_6504_(LivingEntity target, float power) {
        // Any main-hand item other than the bow leads to a potion throw.
        ItemStack mainHand = this.m_21205_();
        if (mainHand.m_150930_(Items.f_42411_)) {
            performBowAttack(target, power);
        } else {
            performPotionAttack(target);
        }
    }

    private void performBowAttack(LivingEntity target, float power) {
        ItemStack arrowStack = this.m_6298_(this.m_21120_(ProjectileUtil.m_37297_(this, Items.f_42411_)));
        AbstractArrow arrow = ProjectileUtil.m_37300_(this, arrowStack, power);

        double dx = target.m_20185_() - this.m_20185_();
        // Aims at a third of the target's height and raises the aim by a fifth of the horizontal
        // distance to allow for drop. The spread is 14 minus 4 per step of the level's
        // m_46791_().m_19028_() value, e.g. 14 at 0 and 2 at 3.
        double dy = target.m_20227_(0.3333) - arrow.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);

        arrow.m_6686_(dx, dy + dist * 0.2, dz, 1.6F, (14 - this.m_9236_().m_46791_().m_19028_() * 4));
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(arrow);
    }

    private void performPotionAttack(LivingEntity target) {
        Vec3 vel = target.m_20184_();
        // Leads the target by its current x and z velocity, and aims 1.1 below its m_20188_()
        // height.
        double dx = target.m_20185_() + vel.f_82479_ - this.m_20185_();
        double dy = target.m_20188_() - 1.1F - this.m_20186_();
        double dz = target.m_20189_() + vel.f_82481_ - this.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);

        ThrownPotion potion = new ThrownPotion(this.m_9236_(), this);
        // The thrown potion is always f_43582_ on a new stack, whatever potion is held, and the
        // held item is never used up.
        potion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43582_));
        // Raises the potion's pitch by 20 degrees before the throw.
        potion.m_146926_(potion.m_146909_() + 20.0F);
        potion.m_6686_(dx, dy + dist * 0.2, dz, 0.75F, 8.0F);
        this.m_5496_(SoundEvents.f_12553_, 1.0F, 0.8F + this.f_19796_.m_188501_() * 0.4F);
        this.m_9236_().m_7967_(potion);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage whose m_7639_ entity is the owner is ignored; a null source entity fails
        // isOwnedBy and is handled normally.
        if (isOwnedBy(source.m_7639_())) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Blocks attacks on same-colored homunculi, which keeps the color-based rival targeting
        // from turning on allies.
        if (target instanceof HomunculusEntity homunculus && homunculus.getColor() == this.getColor()) {
            return false;
        }
        return super.m_7327_(target);
    }

    @Override
    public void m_6667_(DamageSource source) {
        // The essence drop is made only on the server, before the superclass death handling.
        if (!this.m_9236_().f_46443_) {
            ItemStack essence = new ItemStack(ModItems.HOMUNCULUS_ESSENCE.get());
            CompoundTag essenceTag = essence.m_41784_();
            essenceTag.m_128344_("HomunculusColor", (byte) getColor().m_41060_());
            essenceTag.m_128344_("HomunculusExpression", getExpression());
            essenceTag.m_128405_("HomunculusHealthUpgrades", getHealthUpgrades());

            // A killing player who is not the owner is recorded as the new owner. Otherwise the
            // existing owner is kept, and an unowned mob gets no owner key.
            if (source.m_7639_() instanceof Player killer && !isOwnedBy(killer)) {
                essenceTag.m_128362_("HomunculusOwner", killer.m_20148_());
            } else if (getOwnerUUID() != null) {
                essenceTag.m_128362_("HomunculusOwner", getOwnerUUID());
            }

            this.m_19983_(essence);
        }
        super.m_6667_(source);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12598_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12608_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12603_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Plays at 0.15 volume.
        this.m_5496_(SoundEvents.f_12614_, 0.15F, 1.0F);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saves the same state as the synced accessors; the owner is written only when present.
        tag.m_128344_("Color", (byte) getColor().m_41060_());
        tag.m_128344_("Expression", getExpression());
        tag.m_128379_("Aggressive", m_5912_());
        tag.m_128379_("Sitting", isSitting());
        tag.m_128405_("HealthUpgrades", getHealthUpgrades());
        if (getOwnerUUID() != null) {
            tag.m_128362_("Owner", getOwnerUUID());
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = this.m_6844_(slot);
            if (!stack.m_41619_()) {
                // Each non-empty slot is stored under "Equipment_" plus its slot name, which
                // m_7378_ reads back.
                tag.m_128365_("Equipment_" + slot.m_20751_(), stack.m_41739_(new CompoundTag()));
            }
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is optional, so a missing key keeps the default from m_8097_. Restoring sitting
        // through setSitting also stops navigation and defuses.
        if (tag.m_128441_("Color")) setColor(DyeColor.m_41053_(tag.m_128445_("Color")));
        if (tag.m_128441_("Expression")) setExpression(tag.m_128445_("Expression"));
        if (tag.m_128441_("Aggressive")) setAggressiveMode(tag.m_128471_("Aggressive"));
        if (tag.m_128441_("Sitting")) setSitting(tag.m_128471_("Sitting"));
        if (tag.m_128441_("HealthUpgrades")) {
            int upgrades = tag.m_128451_("HealthUpgrades");
            setHealthUpgrades(upgrades);
            // Attributes are recomputed from the count at load time, using the current Config
            // values.
            applyUpgradeAttributes(upgrades);
        }
        if (tag.m_128403_("Owner")) setOwnerUUID(tag.m_128342_("Owner"));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            String key = "Equipment_" + slot.m_20751_();
            if (tag.m_128441_(key)) {
                // Each restored slot goes through m_8061_ and reassesses the goals.
                this.m_8061_(slot, ItemStack.m_41712_(tag.m_128469_(key)));
            }
        }
        // Also reassesses when no equipment keys were found, so the goals always match the loaded
        // main hand.
        this.reassessWeaponGoal();
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        spawnData = super.m_6518_(level, difficulty, spawnType, spawnData, tag);
        // Natural spawns are reset to green and get a random expression from 0 to 5, overriding
        // anything applied before.
        this.setColor(DyeColor.GREEN);
        this.setExpression((byte) this.f_19796_.m_188503_(MAX_EXPRESSIONS));
        return spawnData;
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }
}
