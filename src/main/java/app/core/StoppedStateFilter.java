/*
 * Rx predicate applied to errors from a TravelReadinessSyncTask. It logs each throwable together
 * with the owner's requireNetwork flag, and accepts the error only when that flag is false.
 */
package app.core;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

final class StoppedStateFilter<T> implements io.reactivex.rxjava3.functions.Predicate {
    public final TravelReadinessSyncTask $owner;

    public StoppedStateFilter(TravelReadinessSyncTask travelReadinessSyncTask) {
        this.$owner = travelReadinessSyncTask;
    }

    @Override
    public final boolean test(Object t) {
        Throwable t2 = (Throwable) t;
        Intrinsics.checkNotNullParameter(t2, "t");
        // The flag is read from the owner on every test, so a change to requireNetwork affects the
        // next error that arrives.
        boolean requireNetwork = this.$owner.requireNetwork;
        Timber.Forest.i(t2, "back to stopped state: %s", Boolean.valueOf(requireNetwork));
        return !requireNetwork;
    }
}
