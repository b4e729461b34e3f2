/*
 * Dagger factory for the beacon event sink. Each get builds a new MulticastSubject, while the
 * factory itself is one shared instance that InstanceHolder creates on first use.
 */
package app.core;

import dagger.internal.Factory;

public final class BeaconEventSinkFactory implements Factory<ValueSink<BeaconEvent>> {
    @Override
    public ValueSink<BeaconEvent> get() {
        return newInstance();
    }

    public static BeaconEventSinkFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ValueSink<BeaconEvent> newInstance() {
        return new MulticastSubject<>();
    }

    private static final class InstanceHolder {
        static final BeaconEventSinkFactory INSTANCE = new BeaconEventSinkFactory();
    }
}
