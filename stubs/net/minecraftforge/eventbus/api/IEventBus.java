// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
    final List<Consumer<Object>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) { listeners.add((Consumer<Object>) listener); }

    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            method.setAccessible(true);
            addListener(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try { method.invoke(statics ? null : target, event); }
                catch (InvocationTargetException e) { throw new RuntimeException(e.getCause()); }
                catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            });
        }
    }

    public void post(Object event) {
        for (Consumer<Object> listener : new ArrayList<>(listeners)) {
            // Lambda listeners carry no event type here; a mismatch surfaces as a
            // ClassCastException and is skipped, where Forge filters by type.
            try { listener.accept(event); }
            catch (ClassCastException e) { if (!e.getStackTrace()[0].getClassName().equals(IEventBus.class.getName())) throw e; }
        }
    }
}
