// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() { super(false); }
    public void m_47205_(Entity entity) { m_7967_(entity); }
    /**
     * Ignores pos here, unlike Minecraft.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
}
