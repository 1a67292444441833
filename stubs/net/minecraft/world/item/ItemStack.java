// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    final Item item;
    int count;
    CompoundTag tag;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public static ItemStack m_41712_(CompoundTag saved) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.get(saved.m_128461_("id")), saved.m_128445_("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag");
        return stack;
    }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public CompoundTag m_41739_(CompoundTag saved) {
        saved.m_128359_("id", ForgeRegistries.ITEMS.key(item));
        saved.m_128344_("Count", (byte) count);
        if (tag != null) saved.m_128365_("tag", tag.m_6426_());
        return saved;
    }
    public void m_41774_(int amount) { count -= amount; }
    /**
     * Empty stacks are copied too, where Minecraft returns the shared empty stack.
     */
    public ItemStack m_41777_() { ItemStack copy = new ItemStack(item, count); if (tag != null) copy.tag = tag.m_6426_(); return copy; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    /**
     * Ignores any custom name in the tag, unlike Minecraft.
     */
    public Component m_41786_() { return Component.m_237115_("item." + ForgeRegistries.ITEMS.key(item).replace(':', '.')); }
    public String toString() { return count + " " + ForgeRegistries.ITEMS.key(item); }
}
