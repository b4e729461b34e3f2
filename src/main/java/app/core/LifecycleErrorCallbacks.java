package app.core;

public interface LifecycleErrorCallbacks extends hp1.b {

    public static final class Key implements hp1.c<LifecycleErrorCallbacks> {
        public static final Key key = new Key();
    }

    /**
     * Receives the context and the cause when it is cancelled.
     */
    void onCancelled(hp1 context, Throwable th);
}
