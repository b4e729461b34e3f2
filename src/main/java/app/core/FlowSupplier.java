package app.core;

import java.time.Instant;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class FlowSupplier implements Supplier {
    public final int mode;
    public final ActionName target;
    public final TrackingState trackingState;
    public final boolean useCache;

    public FlowSupplier(TrackingState trackingState, ActionName target, boolean useCache) {
        this.mode = 1;
        this.trackingState = trackingState;
        this.target = target;
        this.useCache = useCache;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        boolean useCache = this.useCache;
        ActionName checkOutAction = this.target;
        TrackingState trackingState = this.trackingState;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(trackingState, "");
                ResultSource result;
                if (!trackingState.settings.isEnabled()) {
                    result = trackingState.sources().create(new DisabledTrackingCall<>(trackingState));
                } else {
                    TimeWindowChecker checker = trackingState.timeWindowChecker;
                    ActiveTrip trip = checker.store.getLast();
                    Instant endTime;
                    TimeWindowChecker.Result windowResult;
                    if (trip != null && (endTime = trip.endTime) != null) {
                        windowResult = checker.evaluate(checker.clock.now(), endTime);
                    } else {
                        Instant instant = Instant.MAX;
                        Intrinsics.checkNotNullExpressionValue(instant, "MAX");
                        windowResult = new TimeWindowChecker.Result(false, instant);
                    }
                    if (windowResult.active) {
                        result = trackingState.sources().create(new OpenWindowCall<>(trackingState, windowResult, useCache));
                    } else {
                        TimeSync timeSync = trackingState.timeSync;
                        if (!timeSync.hasOffset()) {
                            if (!trackingState.featureFlags.get(FeatureFlag.FETCH_TIME_OFFSET).booleanValue()) {
                                result = trackingState.sources().create(new NoOffsetCall<>(trackingState));
                            } else {
                                // fetch the time offset first, then continue
                                Task task = timeSync.fetchOffset();
                                FetchedOffsetSupplier supplier = new FetchedOffsetSupplier(trackingState, checkOutAction, useCache);
                                SequencedSource sequenced = new SequencedSource<>(task, supplier);
                                FetchedOffsetMapper mapper = new FetchedOffsetMapper<>(trackingState, useCache);
                                result = new MappedSource<>(sequenced, mapper);
                            }
                        } else {
                            TimeOffsetType offsetType = TimeOffsetType.SYSTEM_TIME_OFFSET;
                            Task task = TimeOffsetTasks.load(trackingState.offsetStore, offsetType);
                            FlowSupplier supplier = new FlowSupplier(trackingState, checkOutAction, useCache);
                            SequencedSource sequenced = new SequencedSource<>(task, supplier);
                            SystemOffsetMapper mapper = new SystemOffsetMapper<>(trackingState, useCache);
                            result = new MappedSource<>(sequenced, mapper);
                        }
                    }
                }
                return result;
            }
            default: {
                Intrinsics.checkNotNullParameter(trackingState, "");
                StateMachineRunner runner = trackingState.stateMachineFactory.runner;
                StateMachineEntry entry = new StateMachineEntry(trackingState, checkOutAction);
                return runner.executor.execute(entry, useCache);
            }
        }
    }

    public FlowSupplier(TrackingState trackingState, boolean useCache, ActionName target) {
        this.mode = 0;
        this.trackingState = trackingState;
        this.useCache = useCache;
        this.target = target;
    }
}
