// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    final String key;
    final Object[] args;
    MutableComponent(String key, Object... args) { this.key = key; this.args = args; }
    /**
     * Ignores the format here, unlike Minecraft.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return this; }
    public String getString() { return String.format(LANG.getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); }
}
