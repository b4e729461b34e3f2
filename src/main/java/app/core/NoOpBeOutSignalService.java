/*
 * A BeOutDetectionService that does nothing. It reports itself inactive, its events complete at
 * once without emitting, its expiry is null and check-ins are ignored.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;

import java.time.Instant;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpBeOutSignalService implements BeOutDetectionService {
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final Observable<BeOutSignal> getEvents() {
        return Observable.empty();
    }

    @Override
    public final Instant getExpiry() {
        return null;
    }

    @Override
    public final void onCheckIn(CheckInInformation checkInInformation) {
    }

    @Override
    public final Object stop(Continuation<? super Unit> continuation) {
        // Returning Unit rather than the suspended marker makes the suspend call finish
        // immediately.
        return Unit.INSTANCE;
    }
}
