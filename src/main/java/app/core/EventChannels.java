/*
 * Holds three shared flows and exposes them under two interfaces. getPrimary and getSecondary
 * alias events and commands, and locationUpdates reads events as LocationSample values converted
 * to platform Location objects.
 */
package app.core;

import android.location.Location;
import android.os.Build;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventChannels implements ScreenCallbacks, CheckedInLocationProvider {
    /**
     * No replay and no extra buffer with SUSPEND means emit waits until every current subscriber
     * has taken the value; with no subscribers the value is simply not delivered.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow commands = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow results = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    public final MutableSharedFlow events() {
        return this.events;
    }

    @Override
    public final MutableSharedFlow commands() {
        return this.commands;
    }

    @Override
    public final MutableSharedFlow results() {
        return this.results;
    }

    @Override
    public final MutableSharedFlow getPrimary() {
        return this.events;
    }

    @Override
    public final MutableSharedFlow getSecondary() {
        return this.commands;
    }

    @Override
    public final Flow<Location> locationUpdates() {
        // Each value on events is cast to LocationSample, so anything else emitted there fails
        // when collected through this flow.
        return FlowKt.map((Flow<LocationSample>) this.events, (sample, continuation) -> toLocation(sample));
    }

    /**
     * Provider, timestamp, latitude and longitude are always copied. Accuracy, altitude and speed
     * are set only when present, so a missing value leaves the Location without it rather than
     * writing zero.
     */
    public static Location toLocation(LocationSample sample) {
        Location location = new Location(sample.getProvider());
        location.setElapsedRealtimeNanos(sample.getTimestamp());
        location.setLatitude(sample.getLatitude());
        location.setLongitude(sample.getLongitude());
        if (sample.getAccuracy() != null) {
            location.setAccuracy(sample.getAccuracy());
        }
        if (sample.getAltitude() != null) {
            location.setAltitude(sample.getAltitude());
        }
        if (sample.getSpeed() != null) {
            location.setSpeed(sample.getSpeed());
        }
        // setMock exists only from API level S (31); on older devices the mock flag is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location.setMock(sample.isMock());
        }
        return location;
    }
}
