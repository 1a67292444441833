// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public record AttributeSupplier(Map<Attribute, Double> values) {
    public static class Builder {
        final Map<Attribute, Double> values = new HashMap<>();
        public Builder m_22268_(Attribute attribute, double base) { values.put(attribute, base); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
