// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41996_ = reg("tnt"), f_42411_ = reg("bow", new ProjectileWeaponItem()), f_42461_ = reg("clay_ball"), f_42736_ = reg("splash_potion"), f_42739_ = reg("lingering_potion"), f_42740_ = reg("shield");
    public static final Item ARROW = reg("arrow"), IRON_SWORD = reg("iron_sword", new SwordItem()), BLUE_DYE = reg("blue_dye", new DyeItem(DyeColor.BLUE)), IRON_CHESTPLATE = reg("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST));
    static Item reg(String name) { return reg(name, new Item(new Item.Properties())); }
    static Item reg(String name, Item item) { ForgeRegistries.ITEMS.put("minecraft:" + name, item); return item; }
}
