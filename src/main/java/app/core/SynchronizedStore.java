/*
 * LimitedStore whose offer and poll each run while holding one shared lock object, so calls from
 * several threads to these two methods are serialized.
 */
package app.core;

public final class SynchronizedStore<T> extends LimitedStore<T> {
    public final Object lock;

    public SynchronizedStore(int i) {
        super(i);
        this.lock = new Object();
    }

    @Override
    public final boolean offer(T t) {
        boolean zOffer;
        // The result is saved inside the lock and returned after it is released. This holds the
        // lock only for the duration of the superclass call.
        synchronized (this.lock) {
            zOffer = super.offer(t);
        }
        return zOffer;
    }

    @Override
    public final T poll() {
        T t;
        synchronized (this.lock) {
            t = (T) super.poll();
        }
        return t;
    }
}
