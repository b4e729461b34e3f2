package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SyncController extends AppConfig {
    void addObserver(SyncTask.Listener listener);

    /**
     * Default stream builds SyncUpdates over this controller; implementations may override it.
     */
    default l91 updates() {
        return w28.a(oe2.b, new SyncUpdates(this, false, null));
    }

    Object fetch(boolean force, kotlin.coroutines.Continuation<? super Unit> continuation);

    void removeObserver(SyncTask.Listener listener);
}
