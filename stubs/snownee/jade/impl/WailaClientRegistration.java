// Stand-in for Jade: keeps the providers and asks them for the tooltip of the entity a player looks at.
package snownee.jade.impl;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import snownee.jade.api.*;

public class WailaClientRegistration implements IWailaClientRegistration {
    public final List<Map.Entry<Class<? extends Entity>, IEntityComponentProvider>> providers = new ArrayList<>();
    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entityClass) { providers.add(Map.entry(entityClass, provider)); }
    public List<String> tooltip(Entity entity) {
        List<Component> lines = new ArrayList<>();
        providers.stream().filter(p -> p.getKey().isInstance(entity)).forEach(p -> p.getValue().appendTooltip(lines::add, () -> entity, null));
        return lines.stream().map(Component::getString).toList();
    }
}
