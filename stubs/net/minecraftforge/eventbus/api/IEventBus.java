// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Takes a class's static @SubscribeEvent methods. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    boolean post(Event event);
}
