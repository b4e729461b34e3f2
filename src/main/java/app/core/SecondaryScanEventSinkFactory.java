/*
 * Dagger factory with no dependencies. Every get builds a new MulticastSubject as the IBeaconEvent
 * sink, and getInstance returns one shared factory that InstanceHolder creates lazily.
 */
package app.core;

import dagger.internal.Factory;

public final class SecondaryScanEventSinkFactory implements Factory<ValueSink<IBeaconEvent>> {
    @Override
    public ValueSink<IBeaconEvent> get() {
        return newInstance();
    }

    public static SecondaryScanEventSinkFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ValueSink<IBeaconEvent> newInstance() {
        return new MulticastSubject<>();
    }

    private static final class InstanceHolder {
        static final SecondaryScanEventSinkFactory INSTANCE = new SecondaryScanEventSinkFactory();
    }
}
