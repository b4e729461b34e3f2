/*
 * Drives a single recording session. subscribe cancels any earlier polling scope and restores or
 * creates the session state in stateStore. It then reports the start through reporter and launches
 * a polling loop in a fresh child scope. A state with the same recording id is shifted onto the
 * current clock reading. Otherwise the old session is reported ended and a new state is built with
 * a default value for each detector. config is mutable state: subscribe and unsubscribe set it,
 * and subscribe reads it. stop cancels the scope and clears the stored state and check-out time.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;

public final class RecordingController implements StreamController {
    public final CoroutineScopeHolder scope;
    public final CoroutineDispatcher dispatcher;
    public final Reporter reporter;
    public final TimeRange clock;
    public final Delayer sessionStore;
    public final StatefulComponent stateStore;
    public final StringKeyLookup detectorsSource;
    public final Recorder recorder;

    public RecordingConfig config;
    public CoroutineScope job;

    /**
     * Built once and added to the context of every polling coroutine that subscribe launches.
     */
    public final ExceptionHandler pollCallback;

    public RecordingController(CoroutineScopeHolder scope, CoroutineDispatcher dispatcher,
                               Reporter reporter, SystemTimeSource clock,
                               Delayer sessionStore, StatefulComponent stateStore,
                               StringKeyLookup detectorsSource, Recorder recorder) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.reporter = reporter;
        this.clock = clock;
        this.sessionStore = sessionStore;
        this.stateStore = stateStore;
        this.detectorsSource = detectorsSource;
        this.recorder = recorder;
        this.pollCallback = new ExceptionHandler(this);
    }

    @Override
    public void subscribe(String recordingId, RecordingConfig config) {
        Map<String, Double> detectors;
        ClientBeOutState newState;

        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        this.config = config;

        // Stops the previous polling scope so that a resubscribe does not leave the earlier loop
        // running beside the new one.
        if (job != null) {
            CoroutineScopeKt.cancel(job, null);
        }

        CoroutineScopeHolder scope = this.scope;
        kotlinx.coroutines.Job job = JobKt.getJob(scope.getCoroutineContext());

        // The JobImpl is parented to the holder's job. Cancelling the holder therefore also
        // cancels this scope, while cancelling this scope leaves the holder running.
        JobImpl childJob = new JobImpl(job);
        this.job = CoroutineScopeKt2.scopeWith(scope, childJob);

        StatefulComponent stateStore = this.stateStore;
        ClientBeOutState oldState = stateStore.getState();
        TimeRange clock = this.clock;
        long curTime = clock.getStartMillis();
        // bootTime is the end reading minus the start reading. A restored session is shifted by
        // how much this difference has changed since it was stored.
        long bootTime = clock.getEndMillis() - curTime;
        // True only when a stored state exists and its recordingId equals the requested one.
        boolean sameRecording = Intrinsics.areEqual(oldState == null ? null : oldState.recordingId, recordingId);
        Reporter reporter = this.reporter;
        if (sameRecording && oldState != null) {
            // Example: a stored bootTime of 500 and a new one of 800 give an offset of 300. A
            // startTime of 10000 then becomes 9700, and lastUpdate moves by the same amount.
            long offset = bootTime - oldState.bootTime;
            newState = new ClientBeOutState(oldState.recordingId, bootTime, oldState.startTime - offset, oldState.lastUpdate - offset, oldState.signal, oldState.lastSignalChange, oldState.checkOutTime, oldState.detectors);
        } else {
            // A stored session with a different, non-null id is reported ended before it is
            // replaced. No stored state, or a null id, skips the report.
            if ((oldState == null ? null : oldState.recordingId) != null) {
                reporter.reportEnded(oldState);
            }
            RecordingConfig config2 = this.config;
            if (config2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            Iterable<DetectorSpec> iterable = (Iterable) config2.detectors;
            // Sizes the map from the detector count, using 10 when the iterable is not a
            // collection. The capacity never drops below 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            if (capacity < 16) capacity = 16;
            detectors = new LinkedHashMap(capacity);
            for (DetectorSpec element : iterable) {
                // Each configured detector starts at 0.9. A duplicate id keeps a single entry in
                // its first position, and order follows the config.
                detectors.put(element.id, 0.9d);
            }
            // A fresh state with start and last update both set to now, signal and last signal
            // change at 0, and no check-out time.
            newState = new ClientBeOutState(recordingId, bootTime, curTime, curTime, 0, 0, null, detectors);
        }

        // The previous state is passed as null. The reason is RESTORATION for a matching id and
        // START otherwise.
        reporter.reportStateChanged(null, newState, sameRecording ? StartReason.RESTORATION : StartReason.START);
        stateStore.setState(newState);
        reporter.updateCheckOutTime(newState.checkOutTime);
        reporter.reportStarted(newState, sameRecording);

        CoroutineScope job2 = this.job;
        Intrinsics.checkNotNull(job2);
        // The loop receives the launch time, the configured poll interval, this controller and the
        // recording id.
        long currentTime = clock.getStartMillis();
        RecordingConfig config3 = this.config;
        if (config3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        long pollInterval = config3.pollInterval;
        ExceptionHandler callback = this.pollCallback;
        // Runs on the dispatcher with pollCallback added to the coroutine context.
        kotlinx.coroutines.BuildersKt.launch(job2, dispatcher.plus(callback), kotlinx.coroutines.CoroutineStart.DEFAULT, new PollingLoop(currentTime, pollInterval, this, recordingId, null));
    }

    @Override
    public void unsubscribe(RecordingConfig config) {
        // Only swaps the config that later subscribe calls read. The running scope is left
        // untouched.
        this.config = config;
    }

    @Override
    public void stop() {
        // job is null until the first subscribe, so cancellation is skipped then, but state and
        // check-out time are still cleared.
        if (job != null) {
            CoroutineScopeKt.cancel(job, null);
        }
        stateStore.setState(null);
        reporter.updateCheckOutTime(null);
    }
}
