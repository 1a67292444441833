// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;
    /**
     * Never fails; no path is computed.
     */
    public boolean m_5624_(Entity entity, double speed) { target = entity; return true; }
    public boolean m_26571_() { return target == null; }
    public void m_26573_() { target = null; }
}
