// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;

public class IForgeRegistry<V> extends LinkedHashMap<String, V> {
    public String key(V value) { return entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
}
