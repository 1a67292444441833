/*
 * Checks how a homunculus is raised, claimed and cared for, using GameTest's in-memory level:
 * raising from essence or the spawn egg, dye and clay clicks, essence upgrades, sneaking toggles,
 * sitting, death drops and save/load. Each test builds entities with spawn, mine or join, drives
 * them with click and tick, then compares several observed values at once as one List, so one
 * assertion covers them. Stored essence comes from stored, which layers colour, expression and
 * owner tags onto a withUpgrades stack. Entity events land in level.events as bytes, which several
 * tests check in order.
 */
package com.cytevia.zombiebuddy;

import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import com.cytevia.zombiebuddy.init.*;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class CareTest extends GameTest {
    /**
     * Adds blue colour, expression 4 and the given player's UUID to a withUpgrades stack; the
     * death test reads these same keys back from dropped essence.
     */
    static ItemStack stored(int upgrades, Player owner) {
        ItemStack stack = withUpgrades(upgrades);
        stack.m_41783_().m_128344_("HomunculusColor", (byte) DyeColor.BLUE.m_41060_());
        stack.m_41783_().m_128344_("HomunculusExpression", (byte) 4);
        stack.m_41783_().m_128362_("HomunculusOwner", owner.m_20148_());
        return stack;
    }

    @Test
    void essenceRaisesAnOwnedGreenHomunculusOrTheOneItStores() {
        // Two essences are used so the one left shows that raising takes exactly one.
        ItemStack stack = essence(2);
        HomunculusEntity homunculus = spawn(owner, stack, 3, 4);
        // Column (3, 4) gives a position at its centre, 3.5 and 4.5, at ground height 64, because
        // spawn targets the top face of the block below ground.
        assertEquals(List.of(3.5, 64.0, 4.5, DyeColor.GREEN, owner.m_20148_(), 1), List.of(homunculus.m_20185_(), homunculus.m_20186_(), homunculus.m_20189_(), homunculus.getColor(), homunculus.getOwnerUUID(), stack.m_41613_()));
        // A fresh homunculus has no fixed expression, so only the range 0 to 5 is checked.
        assertTrue(homunculus.getExpression() >= 0 && homunculus.getExpression() < 6);
        // With this flag set on the owner, the stored stack of one is expected to still be 1 after
        // use.
        owner.m_150110_().f_35937_ = true;
        Player other = join(5, 5);
        // The stored essence names another player, and the raised homunculus takes that player as
        // owner instead of the one who used it.
        HomunculusEntity raised = spawn(owner, stack = stored(8, other), 0, 0);
        assertEquals(List.of(DyeColor.BLUE, (byte) 4, 8, other.m_20148_(), 1), List.of(raised.getColor(), raised.getExpression(), raised.getHealthUpgrades(), raised.getOwnerUUID(), stack.m_41613_()));
        // Stored upgrades go straight into max health, homunculusHealth plus 8 times
        // healthPerLevel, and current health starts equal to that maximum.
        assertEquals(List.of(Config.homunculusHealth + 8 * Config.healthPerLevel, (double) raised.m_21233_()), List.of((double) raised.m_21233_(), (double) raised.m_21223_()));
    }

    @Test
    void spawnEggRaisesAGreenUnownedHomunculusThatTheFirstClickClaims() {
        // The egg gives no owner, so the first empty-hand click claims it with SUCCESS and sends
        // event 7.
        HomunculusEntity homunculus = spawn(owner, new ItemStack(ModItems.HOMUNCULUS_SPAWN_EGG.get()), 0, 0);
        assertEquals(DyeColor.GREEN, homunculus.getColor());
        assertNull(homunculus.getOwnerUUID());
        assertEquals(SUCCESS, click(owner, homunculus, ItemStack.f_41583_));
        // Once it is claimed, a second player's dye click gets PASS and the colour stays green;
        // events then holds only the 7 from claiming.
        assertEquals(PASS, click(join(1, 1), homunculus, new ItemStack(Items.BLUE_DYE)));
        assertEquals(List.of(owner.m_20148_(), DyeColor.GREEN, List.of((byte) 7)), List.of(homunculus.getOwnerUUID(), homunculus.getColor(), level.events));
    }

    @Test
    void ownerDyesItWithOneDyeAndHealsItWithClayOnlyWhenHurt() {
        HomunculusEntity homunculus = mine();
        ItemStack dye = new ItemStack(Items.BLUE_DYE, 2), clay = new ItemStack(Items.f_42461_, 2);
        // One click dyes it blue and uses one of the two dyes.
        click(owner, homunculus, dye);
        // At full health clay is refused with PASS and none is used.
        assertEquals(PASS, click(owner, homunculus, clay));
        homunculus.m_6469_(new DamageSource(null), 10);
        // After 10 damage, one clay heals 4, leaving health 6 below max and one clay in the stack.
        click(owner, homunculus, clay);
        assertEquals(List.of(DyeColor.BLUE, 1, homunculus.m_21233_() - 6, 1), List.of(homunculus.getColor(), dye.m_41613_(), homunculus.m_21223_(), clay.m_41613_()));
    }

    @Test
    void essenceUpgradeCostsMoreEveryThreeAndStopsAt200() {
        // At 3 upgrades the next one costs 2 essence, up from 1 at 0 upgrades, as the Jade tooltip
        // test also shows.
        HomunculusEntity homunculus = spawn(owner, withUpgrades(3), 0, 0);
        ItemStack one = essence(1), three = essence(3);
        // A single essence is short of that cost, so the click passes and nothing is used.
        assertEquals(PASS, click(owner, homunculus, one));
        // From a stack of 3 it takes 2, leaving 1; it reaches 4 upgrades and sends event 14.
        click(owner, homunculus, three);
        assertEquals(List.of(4, 1, 1, List.of((byte) 14)), List.of(homunculus.getHealthUpgrades(), one.m_41613_(), three.m_41613_(), level.events));
        // Each upgrade raises both attributes: base health plus 4 times healthPerLevel, and base
        // damage plus 4 times damagePerLevel.
        assertEquals(List.of(Config.homunculusHealth + 4 * Config.healthPerLevel, Config.homunculusDamage + 4 * Config.damagePerLevel), List.of(homunculus.m_21133_(Attributes.f_22276_), homunculus.m_21133_(Attributes.f_22281_)));
        // The upgrade count is chosen so max health reaches the 200 cap, rounded down to whole
        // upgrades; past that, even 64 essence gets PASS and adds no event, so only the earlier 14
        // remains.
        HomunculusEntity strongest = spawn(owner, withUpgrades((int) ((200 - Config.homunculusHealth) / Config.healthPerLevel)), 0, 0);
        assertEquals(PASS, click(owner, strongest, essence(64)));
        assertEquals(1, level.events.size());
    }

    @Test
    void sneakingTogglesPeacefulWithAnEmptyHandAndTakesBackItsGearWithAnItem() {
        HomunculusEntity homunculus = mine();
        List<Item> gear = List.of(Items.IRON_SWORD, Items.f_42740_, Items.IRON_CHESTPLATE);
        // The three items go to main hand, off hand and chest, and then a target is set so that
        // clearing it can be seen.
        gear.forEach(item -> click(owner, homunculus, new ItemStack(item)));
        homunculus.m_6710_(join(3, 3));
        owner.shiftKeyDown = true;
        // A sneaking empty-hand click switches it to peaceful: the target is dropped and m_5912_
        // reads false.
        click(owner, homunculus, ItemStack.f_41583_);
        assertNull(homunculus.m_5448_());
        assertFalse(homunculus.m_5912_());
        // A second click switches it back; peaceful sent event 13 and aggressive sent 12, in that
        // order.
        click(owner, homunculus, ItemStack.f_41583_);
        assertEquals(List.of(true, List.of((byte) 13, (byte) 12)), List.of(homunculus.m_5912_(), level.events));
        // Sneaking with any item in hand instead empties every equipment slot and drops the gear
        // as item entities, in the order it was given.
        click(owner, homunculus, new ItemStack(Items.f_42461_));
        for (EquipmentSlot slot : EquipmentSlot.values()) assertTrue(homunculus.m_6844_(slot).m_41619_());
        assertEquals(gear, drops().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void anEmptyHandSitsItDownAndASittingOneStaysPut() {
        HomunculusEntity homunculus = mine();
        Player stranger = join(1, 1);
        // It is first armed with the item that selects HomunculusKamikazeGoal, so the later check
        // for no explosion shows that a sitting one does not attack.
        click(owner, homunculus, new ItemStack(Items.f_41996_));
        tick(1);
        // An empty-hand click without sneaking makes it sit and clears its target.
        click(owner, homunculus, ItemStack.f_41583_);
        assertTrue(homunculus.isSitting());
        assertNull(homunculus.m_5448_());
        // The owner moves 20 blocks away and a stranger hurts it; for 40 ticks it still has no
        // target, causes no explosion, has no path and stays at x 0.5.
        owner.m_7678_(20, 64, 0, 0, 0);
        homunculus.m_6469_(new DamageSource(stranger), 1);
        tick(40);
        assertNull(homunculus.m_5448_());
        assertTrue(level.explosions.isEmpty());
        assertTrue(homunculus.m_21573_().m_26571_());
        assertEquals(0.5, homunculus.m_20185_());
    }

    @Test
    void deathDropsItsEssenceForItsOwnerOrForAnotherPlayerWhoKilledIt() {
        Player killer = join(2, 2);
        // Killed with no attacker, its essence keeps its colour, expression, 5 upgrades and owner;
        // this is drops().get(0).
        spawn(owner, stored(5, owner), 0, 0).m_6469_(new DamageSource(null), 1000);
        // When another player kills it, the essence records that killer as owner.
        mine().m_6469_(new DamageSource(killer), 1000);
        CompoundTag tag = drops().get(0).m_41783_();
        assertEquals(List.of(DyeColor.BLUE.m_41060_(), 4, 5, owner.m_20148_(), killer.m_20148_()), List.of((int) tag.m_128445_("HomunculusColor"), (int) tag.m_128445_("HomunculusExpression"), tag.m_128451_("HomunculusHealthUpgrades"), tag.m_128342_("HomunculusOwner"), drops().get(1).m_41783_().m_128342_("HomunculusOwner")));
    }

    @Test
    void saveAndLoadKeepsWhatItIsAndWears() {
        HomunculusEntity homunculus = spawn(owner, stored(4, owner), 0, 0);
        click(owner, homunculus, new ItemStack(Items.IRON_SWORD));
        click(owner, homunculus, new ItemStack(Items.IRON_CHESTPLATE));
        // The plain empty-hand click makes it sit, and the sneaking one then makes it peaceful, so
        // both flags differ from a fresh homunculus.
        click(owner, homunculus, ItemStack.f_41583_);
        owner.shiftKeyDown = true;
        click(owner, homunculus, ItemStack.f_41583_);
        CompoundTag saved = new CompoundTag();
        // Tags written by one entity are read into a fresh one; the goal at priority 2 must come
        // back as MeleeAttackGoal from the loaded sword, and upgrades must restore max health and
        // damage.
        homunculus.m_7380_(saved);
        HomunculusEntity loaded = ModEntities.HOMUNCULUS.get().m_20615_(level);
        loaded.m_7378_(saved);
        assertEquals(List.of(DyeColor.BLUE, (byte) 4, false, true, 4, owner.m_20148_(), homunculus.m_21233_(), homunculus.m_21133_(Attributes.f_22281_), Items.IRON_SWORD, Items.IRON_CHESTPLATE, MeleeAttackGoal.class),
                List.of(loaded.getColor(), loaded.getExpression(), loaded.m_5912_(), loaded.isSitting(), loaded.getHealthUpgrades(), loaded.getOwnerUUID(), loaded.m_21233_(), loaded.m_21133_(Attributes.f_22281_), loaded.m_21205_().m_41720_(), loaded.m_6844_(EquipmentSlot.CHEST).m_41720_(), goalAt(loaded.f_21345_, 2)));
    }
}
