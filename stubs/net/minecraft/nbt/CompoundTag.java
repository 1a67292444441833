// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    final Map<String, Object> map = new HashMap<>();
    public void m_128344_(String key, byte value) { map.put(key, value); }
    public void m_128405_(String key, int value) { map.put(key, value); }
    public void m_128379_(String key, boolean value) { map.put(key, (byte) (value ? 1 : 0)); }
    public void m_128362_(String key, UUID value) { map.put(key, value); }
    public void m_128359_(String key, String value) { map.put(key, value); }
    public void m_128365_(String key, Tag value) { map.put(key, value); }
    public boolean m_128441_(String key) { return map.containsKey(key); }
    public boolean m_128403_(String key) { return map.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) map.get(key); }
    public byte m_128445_(String key) { return map.get(key) instanceof Number n ? n.byteValue() : 0; }
    public int m_128451_(String key) { return map.get(key) instanceof Number n ? n.intValue() : 0; }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) { return map.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    /**
     * Shallow here: nested tags stay shared, unlike Minecraft, which copies them deeply.
     */
    public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); copy.map.putAll(map); return copy; }
    public String toString() { return map.toString(); }
}
