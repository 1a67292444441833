// Stand-in for Forge and Jade: loads the mod from the classpath the way FML does at start.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.*;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import snownee.jade.api.*;
import snownee.jade.impl.WailaClientRegistration;

public class ModLoader {
    public final IEventBus modBus = new IEventBus();
    public final WailaClientRegistration jade = new WailaClientRegistration();
    public final String modId;

    @SuppressWarnings("unchecked")
    public ModLoader(Dist dist, Path gameDir) throws Exception {
        MinecraftForge.EVENT_BUS = new IEventBus();
        EntityRenderers.PROVIDERS.clear();
        ItemProperties.PROPERTIES.clear();
        ModLoadingContext.CONFIGS.clear();
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        // Only the first mods entry is read; Forge loads every entry.
        modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().fromJson(lang, Map.class));
        }
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        FMLJavaModLoadingContext.modEventBus = modBus;
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // A missing file reads as empty, so every value keeps its default; Forge would write a
        // default file.
        CommentedConfig file = new TomlParser().parse(gameDir.resolve("config").resolve(modId + "-common.toml"), FileNotFoundAction.READ_NOTHING);
        for (ForgeConfigSpec spec : ModLoadingContext.CONFIGS) {
            spec.values.forEach(value -> value.load(file.get(value.path)));
            modBus.post(new ModConfigEvent());
        }
        // Posts RegisterEvent only for the three registries in BY_NAME; Forge posts many more.
        ForgeRegistries.BY_NAME.values().forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent());
        if (dist == Dist.CLIENT) {
            FMLClientSetupEvent setup = new FMLClientSetupEvent();
            modBus.post(setup);
            setup.work.forEach(Runnable::run);
            for (Class<?> type : classes)
                if (type.isAnnotationPresent(WailaPlugin.class)) ((IWailaPlugin) type.getConstructor().newInstance()).registerClient(jade);
        }
    }

    public List<ItemStack> tabContents(ResourceKey<CreativeModeTab> key) {
        List<ItemStack> contents = new ArrayList<>();
        CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.get(key.location().toString());
        if (tab != null) tab.displayItems.accept(new CreativeModeTab.ItemDisplayParameters(), item -> contents.add(new ItemStack(item)));
        modBus.post(new BuildCreativeModeTabContentsEvent(key, contents));
        return contents;
    }
}
