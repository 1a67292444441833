// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class BuildCreativeModeTabContentsEvent {
    final ResourceKey<CreativeModeTab> key;
    final List<ItemStack> contents;
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> key, List<ItemStack> contents) { this.key = key; this.contents = contents; }
    public ResourceKey<CreativeModeTab> getTabKey() { return key; }
    public void accept(Supplier<? extends ItemLike> item) { contents.add(new ItemStack(item.get())); }
}
