/*
 * Turns callbacks from a be-out detection process into log lines, observable state and stored
 * records. reportStateChanged publishes the signal and its last change into a state flow, then
 * inserts a BeOutSignalUpdate into the repository's store, tagged with the userId field.
 * updateCheckOutTime pushes checkout instants through a PublishSubject. setProjectedCheckout
 * stores an instant that now() returns, so as a time source the class reports the projected
 * checkout and not the wall clock. userId is a public mutable field; if it is still null at a
 * state change, the record is stored with an empty user id.
 */
package app.core;

import timber.log.Timber;
import java.time.Instant;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

public final class AlgorithmicBeOutTracker implements Reporter, TimeSource4 {

    public static final class TrackerHolder {
    }

    /**
     * Latest signal and last signal change. It starts as SignalState(0, 0) and is replaced on each
     * reportStateChanged call.
     */
    public final MutableStateFlow<SignalState> _stateFlow;
    public final io.reactivex.rxjava3.subjects.PublishSubject<BeOutSignal> _checkoutEvents;
    /**
     * Refers to the same flow object as _stateFlow, assigned in the constructor, so both names
     * expose one flow.
     */
    public final MutableStateFlow<SignalState> _stateValue;
    /**
     * Refers to the same subject as _checkoutEvents, so subscribers to either name see every
     * emitted BeOutSignal.
     */
    public final io.reactivex.rxjava3.subjects.PublishSubject<BeOutSignal> _checkoutFlow;
    public final BeOutSignalUpdateRepository beOutSignalUpdateRepository;
    public final TimeProvider timeProvider;
    /**
     * Returned by now(). It stays Instant.EPOCH until setProjectedCheckout is called.
     */
    public Instant projectedCheckout;
    public final EventLogger eventLogger;
    /**
     * Copied into every stored update. When it is null, reportStateChanged stores an empty string
     * instead.
     */
    public String userId;

    static {
        new TrackerHolder();
    }

    public AlgorithmicBeOutTracker(BeOutSignalUpdateRepository beOutSignalUpdateRepository,
                                   TimeProvider timeProvider,
                                   EventLogger eventLogger) {
        // The null checks run before any field is assigned, so a null argument throws with the
        // parameter's name and no partial object is built.
        Intrinsics.checkNotNullParameter(beOutSignalUpdateRepository, "beOutSignalUpdateRepository");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(eventLogger, "eventLogger");

        this.beOutSignalUpdateRepository = beOutSignalUpdateRepository;
        this.timeProvider = timeProvider;
        this.eventLogger = eventLogger;

        _checkoutEvents = io.reactivex.rxjava3.subjects.PublishSubject.create();
        _checkoutFlow = _checkoutEvents;

        _stateFlow = StateFlowKt.MutableStateFlow(new SignalState(0, 0));
        _stateValue = _stateFlow;

        projectedCheckout = Instant.EPOCH;
    }

    @Override
    public final void setProjectedCheckout(long correctedTimestamp) {
        // The raw timestamp is converted by timeProvider.instantAt, not read as epoch milliseconds
        // directly, and the result is what now() later returns.
        this.projectedCheckout = this.timeProvider.instantAt(correctedTimestamp);
    }

    @Override
    public final void reportStarted(ClientBeOutState clientBeOutState, boolean restored) {
        EventLogger logger = this.eventLogger;

        // A restored state gets a detailed log of signal, checkout time and detector
        // probabilities; a fresh start only logs that detection started.
        if (restored) {
            Number checkOutTime = clientBeOutState.checkOutTime;
            // A null checkOutTime leaves this null, and string concatenation then prints it as
            // "null".
            Instant checkoutInstant = checkOutTime != null
                    ? Instant.ofEpochMilli(checkOutTime.longValue())
                    : null;

            // joins the detector probabilities as "key=value" pairs
            String detectorEntries = CollectionsKt.joinToString(
                    (Iterable) clientBeOutState.detectors.entrySet(),
                    ", ",
                    "",
                    "",
                    -1,
                    "...",
                    EntryFormatter.INSTANCE
            );

            logger.log(
                    LogLevel.DEBUG,
                    "AlgorithmicBeOut",
                    "state restored: signal=" + clientBeOutState.signal +
                            ", projectedCheckout=" + checkoutInstant +
                            ", probabilities: " + detectorEntries
            );

        } else {
            logger.log(LogLevel.DEBUG, "AlgorithmicBeOut", "detection started");
        }
    }

    @Override
    public final void report(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        // The error goes to Timber at debug level and to the event logger at ERROR level. The
        // message embeds throwable.toString(), not the stack trace.
        Timber.Forest.d(throwable, "internal client-beout error");

        LogLevel level = LogLevel.ERROR;
        String message = "internal error occurred: " + throwable;

        eventLogger.log(level, "AlgorithmicBeOut", message);
    }

    @Override
    public final void reportStateChanged(ClientBeOutState previous,
                               ClientBeOutState clientBeOutState,
                               StartReason updateType) {
        ClientBeOutState intervalSource = clientBeOutState;
        String userId = this.userId;
        // A missing userId only logs a warning; the update is still stored, with an empty user id.
        if (userId == null) {
            Timber.Forest.w("onUpdate called before setUserId");
            userId = "";
        }
        Number checkOutTime = clientBeOutState.checkOutTime;
        Instant checkOutInstant = checkOutTime != null ? Instant.ofEpochMilli(checkOutTime.longValue()) : null;
        int lastSignalChange = clientBeOutState.lastSignalChange;
        int signal = clientBeOutState.signal;
        // The state flow is updated before the record is built, so observers already see the new
        // signal even if the update-type mapping below throws.
        this._stateFlow.setValue(new SignalState(signal, lastSignalChange));
        String recordingId = clientBeOutState.recordingId;
        // StartReason is mapped by ordinal: 0 gives START, 1 gives UPDATE and 2 gives RESTORATION.
        // Any other ordinal throws NoWhenBranchMatchedException, so reordering or extending
        // StartReason changes or breaks this mapping.
        int ordinal = updateType.ordinal();
        BeOutSignalUpdateType type;
        if (ordinal == 0) {
            type = BeOutSignalUpdateType.START;
        } else if (ordinal == 1) {
            type = BeOutSignalUpdateType.UPDATE;
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            type = BeOutSignalUpdateType.RESTORATION;
        }
        // the interval starts at the previous state if there is one
        if (previous != null) {
            intervalSource = previous;
        }
        long startBootTime = intervalSource.bootTime;
        // Each instant is lastUpdate plus bootTime in epoch milliseconds. For example, bootTime
        // 1000000 and lastUpdate 5000 give 1005000. With no previous state, start and end come
        // from the same state, so the interval has zero length.
        Instant intervalStart = Instant.ofEpochMilli(intervalSource.lastUpdate + startBootTime);
        long endBootTime = clientBeOutState.bootTime;
        Instant intervalEnd = Instant.ofEpochMilli(clientBeOutState.lastUpdate + endBootTime);
        Map<String, Double> detectors = clientBeOutState.detectors;
        // Every new record gets id 0L and false as its last argument, whatever the state.
        BeOutSignalUpdate beOutSignalUpdate = new BeOutSignalUpdate(
                0L, userId, recordingId, type,
                intervalStart,
                intervalEnd,
                clientBeOutState.signal,
                clientBeOutState.lastSignalChange,
                checkOutInstant,
                detectors,
                false);
        BeOutSignalUpdateRepository repository = this.beOutSignalUpdateRepository;
        repository.store.insert(beOutSignalUpdate);
    }

    @Override
    public final void updateCheckOutTime(Long checkOutTime) {
        // A null checkOutTime is emitted as a BeOutSignal holding null, so subscribers receive
        // null as well as real instants.
        Instant checkOutInstant = checkOutTime != null ? Instant.ofEpochMilli(checkOutTime.longValue()) : null;
        BeOutSignal signal = new BeOutSignal(checkOutInstant);
        this._checkoutEvents.onNext(signal);
    }

    @Override
    public final void logStation(StationInfo stationInfo) {
        String logMessage;
        if (stationInfo != null) {
            // The final message contains the timestamp twice: once in the field list and once
            // after "at".
            logMessage = "name: " + stationInfo.name + ", stationId: " + stationInfo.stationId + ", lat: " + stationInfo.latitude + ", lon: " + stationInfo.longitude + ", time: " + stationInfo.timestamp;
            logMessage = "Found station for beOut timing: " + logMessage + " at " + stationInfo.timestamp;
        } else {
            logMessage = "No station for beOut timing found";
        }
        this.eventLogger.log(LogLevel.INFO, "AlgorithmicBeOut", logMessage);

    }

    @Override
    public final Instant now() {
        // Returns the projected checkout, not the current time. Before any setProjectedCheckout
        // call this is Instant.EPOCH.
        return this.projectedCheckout;
    }

    @Override
    public final void reportEnded(ClientBeOutState state) {
        // Only logs the recording id of the ended state; nothing is stored or published.
        Intrinsics.checkNotNullParameter(state, "state");
        final String recordingId = state.recordingId;
        String str = "not using persisted data with recordingId=" + recordingId;
        eventLogger.log(LogLevel.DEBUG, "AlgorithmicBeOut", str);
    }
}
