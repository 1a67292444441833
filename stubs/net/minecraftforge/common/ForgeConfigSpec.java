// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Function;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values = new ArrayList<>();

    public static class Builder {
        final ForgeConfigSpec spec = new ForgeConfigSpec();
        /**
         * The comment is dropped here.
         */
        public Builder comment(String comment) { return this; }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null)); }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, defaultValue, o -> o instanceof Boolean b ? b : null)); }
        public ForgeConfigSpec build() { return spec; }
        <V extends ConfigValue<?>> V add(V value) { spec.values.add(value); return value; }
    }

    public static class ConfigValue<T> {
        public final String path;
        final T defaultValue;
        final Function<Object, T> read;
        T value;
        ConfigValue(String path, T defaultValue, Function<Object, T> read) { this.path = path; this.value = this.defaultValue = defaultValue; this.read = read; }
        /**
         * Returns the default before load, where Forge throws until the config is loaded.
         */
        public T get() { return value; }
        public void load(Object raw) { T read = raw == null ? null : this.read.apply(raw); value = read == null ? defaultValue : read; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double defaultValue, Function<Object, Double> read) { super(path, defaultValue, read); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue, Function<Object, Boolean> read) { super(path, defaultValue, read); }
    }
}
