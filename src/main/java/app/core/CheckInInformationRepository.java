/*
 * Turns each check-in into a single BeOut signal whose instant is the check-in time plus the
 * configured delay, and pushes it through an RxJava PublishSubject. A PublishSubject keeps no
 * history, so subscribers to getEvents get only signals emitted after they subscribe. stop pushes
 * a signal with a null instant on the same subject. getState exposes the separately held state
 * emitter, while isActive and getExpiry return fixed values.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;

import java.time.Instant;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * {@link BeOutDetectionService} that emits a BeOut signal at a fixed delay after check-in, the delay
 * being taken from the config value {@code BeOutConfig2.testBeOutDelay} in seconds.
 */
public final class CheckInInformationRepository implements BeOutDetectionService {
    public final AppConfig config;
    public final io.reactivex.rxjava3.subjects.PublishSubject<BeOutSignal> pendingEvents;
    public final ValueEmitter checkInState;

    /**
     * State starts at SignalState(0, 0) and is never updated in this class.
     */
    public CheckInInformationRepository(AppConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        pendingEvents = io.reactivex.rxjava3.subjects.PublishSubject.create();
        SignalState state = new SignalState(0, 0);
        checkInState = new ValueEmitter(state);
    }

    @Override
    public final Object stop(Continuation<? super Unit> continuation) {
        BeOutSignal event = new BeOutSignal(null);
        // Only stop emits a null instant; onCheckIn always passes a computed one.
        this.pendingEvents.onNext(event);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    public final Flow<SignalState> getState() {
        // Returns the checkInState object itself through a cast, with no new wrapper.
        return (Flow<SignalState>) (Flow) checkInState;
    }

    @Override
    public final Observable<BeOutSignal> getEvents() {
        return pendingEvents;
    }

    @Override
    public final void onCheckIn(CheckInInformation checkInInformationEntity) {
        Intrinsics.checkNotNullParameter(checkInInformationEntity, "checkInInformationEntity");
        // Seconds are turned into milliseconds, so a configured 30 gives 30000 ms; reading the
        // value through Number accepts any numeric config type.
        long dur = ((Number) config.get(BeOutConfig2.testBeOutDelay)).longValue() * 1000L;
        // Example: a check-in at 12:00:00 with a 30 s delay yields a signal at 12:00:30.
        Instant expiry = checkInInformationEntity.checkInTimeStamp.plusMillis(dur);
        BeOutSignal checkout = new BeOutSignal(expiry);
        pendingEvents.onNext(checkout);
    }

    @Override
    public final Instant getExpiry() {
        return null;
    }
}
