/*
 * AppConfig that can be fetched and watched by ConfigurationListener observers. updates exposes a
 * SyncUpdates coroutine as an RxJava Completable, started with EmptyCoroutineContext.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SyncController extends AppConfig {
    void addObserver(ConfigurationListener listener);

    default io.reactivex.rxjava3.core.Completable updates() {
        return kotlinx.coroutines.rx3.RxCompletableKt.rxCompletable(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new SyncUpdates(this, false, null));
    }

    /**
     * Suspending fetch in continuation-passing form; force is passed by the caller, and updates
     * supplies false.
     */
    Object fetch(boolean force, kotlin.coroutines.Continuation<? super Unit> continuation);

    void removeObserver(ConfigurationListener listener);
}
