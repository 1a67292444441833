/*
 * Shared fixture for the homunculus tests: each test instance gets a new ServerLevel with ground
 * at 64 and an owner standing at the origin, while the loaded mod sits in a static field. load
 * writes the given text as homunculus-common.toml in a new temporary config folder and starts the
 * mod from that folder's parent, so an empty string means no file values. Helpers create players,
 * essence stacks and homunculi, click and tick, and read back drops and goals.
 */
package com.cytevia.zombiebuddy;

import com.cytevia.zombiebuddy.entity.HomunculusEntity;
import com.cytevia.zombiebuddy.init.ModItems;
import java.nio.file.*;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;

abstract class GameTest {
    static ModLoader mod;
    final ServerLevel level = new ServerLevel();
    { level.ground = 64; }
    final Player owner = join(0, 0);

    @BeforeAll
    static void load() throws Exception { mod = load(Dist.DEDICATED_SERVER, ""); }

    static ModLoader load(Dist dist, String config) throws Exception {
        Path dir = Files.createDirectories(Files.createTempDirectory("game").resolve("config"));
        Files.writeString(dir.resolve("homunculus-common.toml"), config);
        return new ModLoader(dist, dir.getParent());
    }

    Player join(double x, double z) {
        Player player = new Player(level);
        player.m_7678_(x, level.ground, z, 0, 0);
        level.m_7967_(player);
        return player;
    }

    static ItemStack essence(int count) { return new ItemStack(ModItems.HOMUNCULUS_ESSENCE.get(), count); }

    static ItemStack withUpgrades(int upgrades) {
        ItemStack stack = essence(1);
        stack.m_41784_().m_128405_("HomunculusHealthUpgrades", upgrades);
        return stack;
    }

    /**
     * Uses the stack from the main hand on the top face of the block under column (x, z); the last
     * entity added is returned, and the cast fails if the use spawned none.
     */
    HomunculusEntity spawn(Player player, ItemStack stack, int x, int z) {
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        stack.m_41720_().m_6225_(new UseOnContext(level, player, stack, new BlockPos(x, level.ground - 1, z), Direction.UP));
        return (HomunculusEntity) level.entities.get(level.entities.size() - 1);
    }

    HomunculusEntity mine() { return spawn(owner, essence(1), 0, 0); }

    /**
     * Hands over the caller's own stack object, so tests see on their reference what the
     * interaction used up.
     */
    InteractionResult click(Player player, HomunculusEntity homunculus, ItemStack stack) {
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        return homunculus.interact(player, InteractionHand.MAIN_HAND);
    }

    void tick(int times) { for (int i = 0; i < times; i++) level.tick(); }

    /**
     * Stacks of item entities in level order, so tests can check both what was dropped and the
     * order.
     */
    List<ItemStack> drops() { return level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).item).toList(); }

    /**
     * Class of the first goal with that priority in the map's iteration order; throws if no goal
     * has it.
     */
    static Class<?> goalAt(GoalSelector selector, int priority) { return selector.goals.entrySet().stream().filter(e -> e.getValue() == priority).findFirst().get().getKey().getClass(); }
}
