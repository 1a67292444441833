// Stand-in for Jade.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

public interface EntityAccessor {
    Entity getEntity();
}
