/*
 * Dagger factory that returns a new EventChannels on every get call; the factory itself is a
 * singleton created lazily the first time the holder class is touched.
 */
package app.core;

import dagger.internal.Factory;

public final class EventChannelsFactory implements Factory<EventChannels> {
    @Override
    public EventChannels get() {
        return newInstance();
    }

    public static EventChannelsFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static EventChannels newInstance() {
        return new EventChannels();
    }

    private static final class InstanceHolder {
        static final EventChannelsFactory INSTANCE = new EventChannelsFactory();
    }
}
