/*
 * Keeps a process-wide set of BackendListener instances and starts a background change of backend.
 * The set is a CopyOnWriteArraySet: a listener added twice is stored once, and adding or removing
 * does not disturb an iteration already in progress. startSync launches a coroutine on the IO
 * dispatcher that runs BackendChangeExecutor for the given context and backend, and returns
 * without waiting for it.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public abstract class BackendSyncRegistry {
    public static final ListenerRegistry listenerRegistry = new ListenerRegistry();
    public static final CopyOnWriteArraySet<BackendListener> listeners = new CopyOnWriteArraySet<>();

    public static final class ListenerRegistry {
        public static void addListener(BackendListener backendListener) {
            Intrinsics.checkNotNullParameter(backendListener, "listener");
            BackendSyncRegistry.listeners.add(backendListener);
        }

        public static void removeListener(BackendListener backendListener) {
            Intrinsics.checkNotNullParameter(backendListener, "listener");
            BackendSyncRegistry.listeners.remove(backendListener);
        }
    }

    public static CopyOnWriteArraySet<BackendListener> getListeners() {
        return listeners;
    }

    public static final void startSync(Context context, BackendConfig backendConfig) {
        listenerRegistry.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(backendConfig, "backend");
        // The scope is created for this call only and is not stored, and the returned job is
        // discarded, so this class cannot cancel or await the launched work.
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BackendChangeExecutor(context, backendConfig).execute(continuation));
    }
}
