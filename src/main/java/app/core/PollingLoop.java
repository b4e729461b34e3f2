/*
 * A suspend lambda driven as a state machine. create copies the captured values into a new
 * instance that holds the coroutine scope, invoke starts it, and invokeSuspend resumes it after
 * each delay. Every poll reads the shared state from the controller's state store and works only
 * on this recording's state. It then writes a new ClientBeOutState back, reporting the change
 * first.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * RecordingController's loop: from startTime, every pollInterval it reads each detector, updates
 * the stored state and reports it, until its scope is cancelled.
 */
public final class PollingLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startTime;
    public final long pollInterval;
    public final RecordingController controller;
    public final String recordingId;
    /**
     * The scope is set only by create. The loop casts it to test isActive.
     */
    public Object scope;
    /**
     * The label is 0 on the first run and 1 once looping. Resuming with 1 means a delay has just
     * ended.
     */
    public int label;

    public PollingLoop(long startTime, long pollInterval, RecordingController controller, String recordingId, Continuation<? super PollingLoop> continuation) {
        super(2, (Continuation) continuation);
        this.startTime = startTime;
        this.pollInterval = pollInterval;
        this.controller = controller;
        this.recordingId = recordingId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PollingLoop loop = new PollingLoop(startTime, pollInterval, controller, recordingId, (Continuation) continuation);
        loop.scope = value;
        return (Continuation<Unit>) (Continuation) loop;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PollingLoop) (Object) this.create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // After a resumed delay, the poll that follows it runs here. On the first run there is no
        // poll before the first delay.
        if (label != 0) {
            poll();
        }
        label = 1;
        // one interval between polls, counted from each poll: polls missed while the device slept are not made up
        while (CoroutineScopeKt.isActive((CoroutineScope) scope)) {
            // A suspended result hands control back, and invokeSuspend is re-entered with label 1.
            // A result that comes back at once lets the poll run inline.
            if (controller.sessionStore.delay(pollInterval, this) == suspended) {
                return suspended;
            }
            poll();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each detector's travelling probability is updated from its lookup (found counts as a
     * positive reading), the signal moves by the detector's step and stays within 0..maxSignal,
     * and reaching the threshold fixes the checkout time once.
     */
    public final void poll() {
        ClientBeOutState state = controller.stateStore.getState();
        // With no state, or with another recording's state, the poll changes nothing.
        if (state == null || !recordingId.equals(state.recordingId)) {
            return;
        }
        RecordingConfig config = controller.config;
        long now = controller.clock.getStartMillis();
        // A copy of the map, so the old state stays unchanged for reportStateChanged.
        Map<String, Double> detectors = new LinkedHashMap<>(state.detectors);
        int signal = state.signal;
        for (DetectorSpec spec : config.detectors) {
            Double stored = detectors.get(spec.id);
            // A detector with no stored value starts from a prior of 0.9.
            double prior = stored != null ? stored : 0.9d;
            boolean found = controller.detectorsSource.findByKey(spec.id) instanceof LookupResult.Success;
            // Bayes' rule. With prior 0.9, found true, pTravelling 0.8 and pNotTravelling 0.3,
            // this gives 0.72 and 0.03, for a posterior of 0.96. With found false, it gives 0.18
            // and 0.07, for 0.72.
            double travelling = prior * (found ? spec.pTravelling : 1.0d - spec.pTravelling);
            double notTravelling = (1.0d - prior) * (found ? spec.pNotTravelling : 1.0d - spec.pNotTravelling);
            // When both terms are 0, the prior is kept instead of dividing by zero.
            double posterior = travelling + notTravelling > 0.0d ? travelling / (travelling + notTravelling) : prior;
            detectors.put(spec.id, posterior);
            signal += posterior >= 0.5d ? spec.sTravelling : spec.sNotTravelling;
        }
        // Clamping happens once, after all steps. Signal 8 with steps +3 and +3 and maxSignal 10
        // sums to 14, which becomes 10.
        signal = Math.max(0, Math.min(signal, config.maxSignal));
        // An unchanged signal keeps the previous change value. Going from 7 to 10 records 3.
        int signalChange = signal != state.signal ? signal - state.signal : state.lastSignalChange;
        Long checkOutTime = state.checkOutTime;
        // Once checkOutTime is set, it is never recomputed.
        if (checkOutTime == null && signal >= config.signalBeOutThreshold) {
            StationInfo station = controller.recorder.getRecordingInfo(recordingId).station;
            controller.reporter.logStation(station);
            // The station's timestamp is used when available. Otherwise it is now 5000 plus
            // bootTime 1000, giving 6000, and 5000 is projected.
            checkOutTime = station != null ? station.timestamp : now + state.bootTime;
            // the tracker takes the checkout in the clock's elapsed-realtime base
            controller.reporter.setProjectedCheckout(checkOutTime - state.bootTime);
        }
        ClientBeOutState newState = new ClientBeOutState(recordingId, state.bootTime, state.startTime, now, signal, signalChange, checkOutTime, detectors);
        // The state is reported before it is stored, so the reporter sees both old and new.
        controller.reporter.reportStateChanged(state, newState, StartReason.UPDATE);
        controller.stateStore.setState(newState);
        // This is true only in the poll that first sets checkOutTime. Otherwise the variable still
        // holds the state's own reference.
        if (checkOutTime != state.checkOutTime) {
            controller.reporter.updateCheckOutTime(checkOutTime);
        }
    }
}
