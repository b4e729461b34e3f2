/*
 * An RxJava predicate over errors that logs each throwable together with the owner's
 * requireNetwork flag, and passes an error only when that flag is false.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class BackToStoppedPredicate<T> implements io.reactivex.rxjava3.functions.Predicate {
    public final TravelReadinessSyncTask owner;

    public BackToStoppedPredicate(TravelReadinessSyncTask travelReadinessSyncTask) {
        this.owner = travelReadinessSyncTask;
    }

    @Override
    public final boolean test(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "t");
        boolean requireNetwork = this.owner.requireNetwork;
        Timber.Forest.i(th, "back to stopped state: %s", Boolean.valueOf(requireNetwork));
        // The flag is read from the owner on every test, so a later change to it affects the next
        // error.
        return !requireNetwork;
    }
}
