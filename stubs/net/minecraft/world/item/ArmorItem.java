// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public final EquipmentSlot slot;
    /**
     * This constructor takes only a slot here, while Minecraft's also takes an armor material and
     * properties.
     */
    public ArmorItem(EquipmentSlot slot) { super(new Properties()); this.slot = slot; }
}
