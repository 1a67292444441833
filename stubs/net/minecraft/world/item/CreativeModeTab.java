// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public Supplier<ItemStack> icon;
    public BiConsumer<ItemDisplayParameters, Output> displayItems;
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        final CreativeModeTab tab = new CreativeModeTab();
        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
        /**
         * The title is dropped here, while Minecraft keeps it on the tab.
         */
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { tab.icon = icon; return this; }
        public Builder m_257501_(BiConsumer<ItemDisplayParameters, Output> displayItems) { tab.displayItems = displayItems; return this; }
        public CreativeModeTab m_257652_() { return tab; }
    }

    public static class ItemDisplayParameters {}

    public interface Output { void m_246326_(ItemLike item); }
}
