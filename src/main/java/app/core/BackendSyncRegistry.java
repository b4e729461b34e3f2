package app.core;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide listener set. CopyOnWriteArraySet ignores duplicate adds and lets listeners change
 * while another thread iterates.
 */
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

    /**
     * Returns without waiting; the backend change runs in a new coroutine on the IO dispatcher.
     */
    public static final void startSync(Context context, BackendConfig backendConfig) {
        listenerRegistry.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(backendConfig, "backend");
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt2.coroutineScopeOf(Dispatchers.IO), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackendChangeExecutor(context, backendConfig, null));
    }
}
