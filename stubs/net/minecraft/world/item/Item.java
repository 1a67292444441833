// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    public Item(Properties properties) {}
    public Item m_5456_() { return this; }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
    public ItemStack m_7968_() { return new ItemStack(this); }

    public static class Properties {
        /**
         * Ignores maxStackSize, which Minecraft keeps as the stack limit.
         */
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
