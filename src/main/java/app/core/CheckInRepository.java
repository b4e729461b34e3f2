/*
 * Stores and reads check-in records through the injected dao. Reads and new records are scoped to
 * the user id returned by the authentication service. Saving builds a CheckInInformation from a
 * station, a time and a recording id. Observing a recording, getting the latest record and marking
 * a recording complete pass straight to the dao. getSettings maps the dao's records through
 * EntityToModelMapper, and fetchData forwards the dao's suspension marker so coroutine callers
 * wait for the update to finish.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Single;
import java.time.Instant;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class CheckInRepository implements Repository {
    public static final int version = 0;
    public final InstantStore dao;
    public final DataSource5 authService;
    public final AuthRepository2 checkInInformationFactory;
    public final TimeProvider timeProvider;

    static {
        new Companion();
    }

    public CheckInRepository(InstantStore dao, AuthRepository2 checkInInformationFactory, DataSource5 authService, TimeProvider timeProvider) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(checkInInformationFactory, "checkInInformationFactory");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.dao = dao;
        this.checkInInformationFactory = checkInInformationFactory;
        this.authService = authService;
        this.timeProvider = timeProvider;
    }

    @Override
    public final Flow<Boolean> observeState(String recordingId) {
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        return this.dao.observe(recordingId);
    }

    @Override
    public final CheckInInformation getLocalStore() {
        // A null user id fails here with an exception naming getAuthenticatedUserId(...), before
        // the dao is queried.
        String userId = this.authService.getId();
        Intrinsics.checkNotNullExpressionValue(userId, "getAuthenticatedUserId(...)");
        return this.dao.findByKey(userId);
    }

    @Override
    public final RunOnSubscribe getRemoteStore() {
        // Returns a RunOnSubscribe around a DeferredAction built with selector 2 and this
        // repository; the behaviour lives in that action.
        return new RunOnSubscribe(new DeferredAction(2, this));
    }

    @Override
    public final Single<List<CheckInInformation>> getSettings() {
        String userId = this.authService.getId();
        Intrinsics.checkNotNullExpressionValue(userId, "getAuthenticatedUserId(...)");
        // Uses the same user lookup as getLocalStore, then EntityToModelMapper transforms the
        // dao's Single result before any subscriber sees it.
        return this.dao.findRecord(userId).map(EntityToModelMapper.INSTANCE);
    }

    @Override
    public final void saveItem(NamedItem checkInStation, Instant checkInDateTime, String recordingId) {
        Intrinsics.checkNotNullParameter(checkInStation, "checkInStation");
        Intrinsics.checkNotNullParameter(checkInDateTime, "checkInDateTime");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        AuthRepository2 factory = this.checkInInformationFactory;
        // getClass() only forces a null check. The user id comes from the factory's own auth
        // service, not from this repository's authService field.
        factory.getClass();
        String userId = factory.authService.getId();
        Intrinsics.checkNotNullExpressionValue(userId, "getAuthenticatedUserId(...)");
        String stationId = checkInStation.getId();
        String stationName = checkInStation.getName();
        // Every new record starts with id 0 and the final flag false. The station id and name are
        // read from checkInStation at save time.
        CheckInInformation info = new CheckInInformation(0L, userId, recordingId, stationId, stationName, checkInDateTime, false);
        this.dao.insert(info);
    }

    @Override
    public final CheckInInformation getClock() {
        return this.dao.getLatest();
    }

    @Override
    public final Object fetchData(String str, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The dao call may suspend. Returning COROUTINE_SUSPENDED hands control back so the caller
        // resumes when the dao finishes; any other result means the call already completed, and
        // Unit is returned.
        Object markComplete = this.dao.markComplete(str, continuation);
        if (markComplete == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return markComplete;
        }
        return Unit.INSTANCE;
    }

    public static final class Companion {
    }
}
