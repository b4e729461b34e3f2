/*
 * Wraps a coroutine body built from a time provider and a boot trust level into an RxJava
 * Completable running on the unconfined dispatcher.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFlowFactory {
    public static final io.reactivex.rxjava3.core.Completable create(TimeProvider timeProvider, TimeTrustLevel bootState) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        return kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(kotlinx.coroutines.Dispatchers.getUnconfined(), new TimeFlowBody(timeProvider, bootState, null));
    }
}
