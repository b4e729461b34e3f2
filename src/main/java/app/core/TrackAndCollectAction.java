/*
 * Single-argument callback that sends each non-null value to tracker and, when a collector was
 * given, also adds it there, then returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackAndCollectAction extends Lambda implements Function1 {
    public final Controller tracker;
    public final Collector<Object> collector;

    public TrackAndCollectAction(Controller tracker, Collector<Object> collector) {
        super(1);
        this.tracker = tracker;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        tracker.track(value);
        Collector<Object> collector = this.collector;
        // collector may be null, while tracker is used without a check.
        if (collector != null) {
            collector.add(value);
        }
        return Unit.INSTANCE;
    }
}
