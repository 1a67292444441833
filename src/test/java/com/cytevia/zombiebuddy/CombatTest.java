/*
 * Checks how a homunculus fights, follows and guards in GameTest's level with the default config.
 * Its held item decides the attack goal at priority 2, so tests arm it by clicking, place players
 * or mobs around it, tick the level, and then read its target, navigation or swelling, or the
 * entities and explosions the level collected. Husk supplies a plain hostile mob, and shot fetches
 * the first entity of a given class from the level, such as a fired projectile.
 */
package com.cytevia.zombiebuddy;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import com.cytevia.zombiebuddy.entity.ai.HomunculusKamikazeGoal;
import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import org.junit.jupiter.api.Test;

class CombatTest extends GameTest {
    /**
     * Implements Enemy so it can stand for a hostile mob; the static block gives its type default
     * mob attributes before any Husk is created.
     */
    static class Husk extends PathfinderMob implements Enemy {
        static final EntityType<Husk> TYPE = EntityType.Builder.m_20704_(Husk::new, MobCategory.CREATURE).m_20712_("husk");
        static { new EntityAttributeCreationEvent().put(TYPE, Mob.m_21552_().m_22265_()); }
        Husk(EntityType<Husk> type, Level level) { super(type, level); }
    }

    <T extends Entity> T shot(Class<T> type) { return type.cast(level.entities.stream().filter(type::isInstance).findFirst().orElseThrow()); }

    @Test
    void armingPutsEachItemInItsSlotPicksTheMatchingGoalAndTargetsAnyoneButHomunculiAndItsOwner() {
        HomunculusEntity homunculus = mine();
        // Another player's homunculus of the same green colour stands 1 block away; with it, the
        // owner and a stranger nearby, the unarmed homunculus still picks no target.
        spawn(join(-5, -5), essence(1), 1, 0);
        Player stranger = join(6, 0);
        tick(1);
        assertNull(homunculus.m_5448_());
        Map<Item, Class<?>> goals = new LinkedHashMap<>();
        goals.put(Items.f_42411_, RangedBowAttackGoal.class);
        goals.put(Items.f_42736_, RangedAttackGoal.class);
        goals.put(Items.f_42739_, RangedAttackGoal.class);
        goals.put(Items.f_41996_, HomunculusKamikazeGoal.class);
        goals.put(Items.IRON_SWORD, MeleeAttackGoal.class);
        // Each stack of 2 moves whole into the main hand, leaving the clicked stack at 0, and
        // switches the priority 2 goal; the item it replaces is dropped.
        goals.forEach((item, goal) -> {
            ItemStack stack = new ItemStack(item, 2);
            click(owner, homunculus, stack);
            assertEquals(List.of(item, 2, 0, goal), List.of(homunculus.m_21205_().m_41720_(), homunculus.m_21205_().m_41613_(), stack.m_41613_(), goalAt(homunculus.f_21345_, 2)));
        });
        // f_42740_ goes to the off hand and the chestplate to its armour slot, and the sword stays
        // in the main hand.
        click(owner, homunculus, new ItemStack(Items.f_42740_));
        click(owner, homunculus, new ItemStack(Items.IRON_CHESTPLATE));
        assertEquals(List.of(Items.f_42740_, Items.IRON_CHESTPLATE), List.of(homunculus.m_21206_().m_41720_(), homunculus.m_6844_(EquipmentSlot.CHEST).m_41720_()));
        // Only the four replaced main-hand items are dropped, in the order they were given.
        assertEquals(List.of(Items.f_42411_, Items.f_42736_, Items.f_42739_, Items.f_41996_), drops().stream().map(ItemStack::m_41720_).toList());
        // Once armed it targets the stranger, and not the other homunculus or its owner.
        tick(1);
        assertSame(stranger, homunculus.m_5448_());
    }

    @Test
    void meleeHitsForItsAttackDamageButNeverItsOwnColourAndItsOwnerCannotHurtIt() {
        HomunculusEntity homunculus = mine();
        Player other = join(2, 2);
        HomunculusEntity sameColour = spawn(other, essence(1), 1, 0);
        // A target of its own colour takes no hit even when set directly; dyeing that one blue
        // makes it a valid target.
        homunculus.m_6710_(sameColour);
        tick(1);
        assertEquals(sameColour.m_21233_(), sameColour.m_21223_());
        click(other, sameColour, new ItemStack(Items.BLUE_DYE));
        tick(20);
        // After 20 ticks it has lost exactly the attacker's attack damage, which is one hit.
        assertEquals(sameColour.m_21233_() - homunculus.m_21133_(Attributes.f_22281_), sameColour.m_21223_());
        float health = homunculus.m_21223_();
        // A hit from its owner leaves its health unchanged.
        owner.attack(homunculus);
        assertEquals(health, homunculus.m_21223_());
    }

    @Test
    void bowShootsArrowsAtItsTargetAndPotionsThrowHarming() {
        HomunculusEntity homunculus = mine();
        // The target stands straight along +x at the same z, so the arrow should have positive x
        // speed and zero z speed.
        join(8.5, 0.5);
        click(owner, homunculus, new ItemStack(Items.f_42411_));
        tick(1);
        AbstractArrow arrow = shot(AbstractArrow.class);
        // The arrow starts 0.1 below the homunculus's eye height.
        assertEquals(List.of(homunculus.m_20188_() - 0.1, true, 0.0), List.of(arrow.m_20186_(), arrow.m_20184_().f_82479_ > 0, arrow.m_20184_().f_82481_));
        // The item that selects RangedAttackGoal throws a potion whose Potion tag is harming.
        click(owner, homunculus, new ItemStack(Items.f_42736_));
        tick(1);
        ItemStack potion = shot(ThrownPotion.class).item;
        assertEquals(List.of(Items.f_42736_, "minecraft:harming"), List.of(potion.m_41720_(), potion.m_41783_().m_128461_("Potion")));
    }

    @Test
    void kamikazeSwellsNearItsTargetBacksOffWhenItLeavesAndExplodes() {
        HomunculusEntity homunculus = mine();
        Player stranger = join(2.5, 0.5);
        // Four of the kamikaze item are given; the explosion radius grows with the count, as the
        // last assertion shows.
        click(owner, homunculus, new ItemStack(Items.f_41996_, 4));
        tick(5);
        // Within 5 ticks of a target 2 blocks away, the swell direction turns to 1.
        assertEquals(1, homunculus.getSwellDir());
        // Switching to a far target turns it to -1.
        homunculus.m_6710_(join(10.5, 0.5));
        tick(1);
        assertEquals(-1, homunculus.getSwellDir());
        homunculus.m_6710_(stranger);
        // Moving the target out of range also reverses it, and the swelling amount falls over the
        // next tick.
        stranger.m_7678_(10.5, 64, 0.5, 0, 0);
        tick(1);
        float swelling = homunculus.getSwelling(1);
        tick(1);
        assertEquals(-1, homunculus.getSwellDir());
        assertTrue(homunculus.getSwelling(1) < swelling);
        stranger.m_7678_(2.5, 64, 0.5, 0, 0);
        // Back in range, it takes more than 20 ticks to explode; by 40 there is one explosion and
        // the homunculus has left the level.
        tick(20);
        assertTrue(level.explosions.isEmpty());
        tick(20);
        // ConfigTest gets kamikazeRadius + 0.5 from one item, so four items give kamikazeRadius +
        // 2.
        assertEquals(List.of((float) Config.kamikazeRadius + 2), level.explosions);
        assertFalse(level.entities.contains(homunculus));
    }

    @Test
    void shieldIsRaisedWhenBadlyHurtUntilHealed() {
        HomunculusEntity homunculus = mine();
        Player stranger = join(5, 0);
        click(owner, homunculus, new ItemStack(Items.f_42740_));
        tick(1);
        // Damage of 80% of max health makes it raise f_42740_ in the off hand on the next tick.
        homunculus.m_6469_(new DamageSource(stranger), homunculus.m_21233_() * 0.8F);
        tick(1);
        assertEquals(InteractionHand.OFF_HAND, homunculus.usedHand);
        // Healing 40% of max brings health to 60%, and the shield comes down.
        homunculus.m_5634_(homunculus.m_21233_() * 0.4F);
        tick(1);
        assertNull(homunculus.usedHand);
    }

    @Test
    void followsItsOwnerBeyondTenBlocksAndTeleportsFromTwelve() {
        // Spawned 11 blocks away, past 10, it sets a path toward its owner.
        HomunculusEntity homunculus = spawn(owner, essence(1), 11, 0);
        tick(1);
        assertSame(owner, homunculus.m_21573_().target);
        // Moving the owner to x -2 puts it 13 blocks away, past 12; within 10 ticks it stands
        // within 2 blocks of the owner at ground height.
        owner.m_7678_(-2, 64, 0, 0, 0);
        tick(10);
        assertTrue(Math.abs(homunculus.m_20185_() + 2) <= 2 && Math.abs(homunculus.m_20189_()) <= 2 && homunculus.m_20186_() == 64);
    }

    @Test
    void guardsItsOwnerAgainstWhoeverHurtsItAndWhateverItHitsButItsOwnColour() {
        HomunculusEntity homunculus = mine();
        Player other = join(-4, 0), stranger = join(4, 0);
        HomunculusEntity sameColour = spawn(other, essence(1), 0, 4);
        tick(1);
        // Being hurt by, or hit by, a homunculus of its own colour sets no target.
        owner.m_6469_(new DamageSource(sameColour), 1);
        owner.attack(sameColour);
        tick(1);
        assertNull(homunculus.m_5448_());
        // A player the owner hits becomes its target.
        owner.attack(other);
        tick(1);
        assertSame(other, homunculus.m_5448_());
        // A player who hurts the owner replaces that target.
        owner.m_6469_(new DamageSource(stranger), 1);
        tick(1);
        assertSame(stranger, homunculus.m_5448_());
    }

    @Test
    void aggressiveItHuntsHostilesThenRivals() {
        HomunculusEntity homunculus = mine();
        // A hostile 6 blocks away becomes the target.
        Husk husk = Husk.TYPE.m_20615_(level);
        husk.m_7678_(6, 64, 0, 0, 0);
        level.m_7967_(husk);
        tick(1);
        assertSame(husk, homunculus.m_5448_());
        Player other = join(6, 9);
        HomunculusEntity rival = spawn(other, essence(1), 6, 6);
        // Once dyed blue, the other player's homunculus counts as a rival and takes the target
        // over from the hostile.
        click(other, rival, new ItemStack(Items.BLUE_DYE));
        tick(1);
        assertSame(rival, homunculus.m_5448_());
    }
}
