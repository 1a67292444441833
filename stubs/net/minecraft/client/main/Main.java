// Stand-in for Minecraft: the game's start, with one player trying the mod.
package net.minecraft.client.main;

import java.nio.file.Path;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws Exception {
        // Loads the mod from the classpath with an empty game directory, in place of the launch
        // Minecraft performs.
        ModLoader mod = new ModLoader(Dist.CLIENT, Path.of(""));
        String ns = mod.modId + ":";
        System.out.println("Entity types: " + ForgeRegistries.ENTITY_TYPES.keySet().stream().filter(k -> k.startsWith(ns)).toList());
        System.out.println("Items: " + ForgeRegistries.ITEMS.keySet().stream().filter(k -> k.startsWith(ns)).toList());
        for (String tab : ForgeRegistries.CREATIVE_MODE_TABS.keySet()) System.out.println("Tab " + tab + ": " + mod.tabContents(new ResourceKey<>(new ResourceLocation(tab))));
        System.out.println("Tab minecraft:spawn_eggs: " + mod.tabContents(CreativeModeTabs.f_256731_));
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        level.m_7967_(player);
        ItemStack essence = new ItemStack(ForgeRegistries.ITEMS.get(ns + "homunculus_essence"));
        player.m_8061_(EquipmentSlot.MAINHAND, essence);
        System.out.println("Player " + player.m_20148_() + " uses " + essence + " on the ground: "
                + essence.m_41720_().m_6225_(new UseOnContext(level, player, essence, new BlockPos(0, level.ground - 1, 0), Direction.UP)));
        for (Entity entity : level.entities) {
            if (!(entity instanceof LivingEntity living) || entity == player) continue;
            CompoundTag data = new CompoundTag();
            entity.m_7380_(data);
            System.out.printf("Appeared at (%s, %s, %s), health %s/%s, data %s%nJade tooltip: %s%n", entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), living.m_21223_(), living.m_21233_(), data, mod.jade.tooltip(entity));
        }
    }
}
