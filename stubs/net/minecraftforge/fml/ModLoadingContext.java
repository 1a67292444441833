// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    static final List<ForgeConfigSpec> CONFIGS = new ArrayList<>();
    public static ModLoadingContext get() { return new ModLoadingContext(); }
    /**
     * Type ignored; all read -common.toml.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { CONFIGS.add(spec); }
}
