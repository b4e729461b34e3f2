/*
 * Dagger factory whose every get returns a new MulticastSubject, used as the sink for IBeaconEvent
 * values.
 */
package app.core;

import dagger.internal.Factory;

public final class ScanEventSinkFactory implements Factory<ValueSink<IBeaconEvent>> {
    @Override
    public ValueSink<IBeaconEvent> get() {
        return newInstance();
    }

    public static ScanEventSinkFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ValueSink<IBeaconEvent> newInstance() {
        return new MulticastSubject<>();
    }

    /**
     * The holder class loads on the first getInstance call, which creates the one shared factory
     * at that point.
     */
    private static final class InstanceHolder {
        static final ScanEventSinkFactory INSTANCE = new ScanEventSinkFactory();
    }
}
