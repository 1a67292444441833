// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    final String name;
    T value;
    RegistryObject(String name) { this.name = name; }
    /**
     * Throws IllegalStateException here, whereas Forge throws NullPointerException.
     */
    public T get() { if (value == null) throw new IllegalStateException("Registry Object not present: " + name); return value; }
}
