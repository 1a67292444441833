// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
    Map<String, String> LANG = new HashMap<>();
    String getString();
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
    static MutableComponent m_237119_() { return new MutableComponent(""); }
}
