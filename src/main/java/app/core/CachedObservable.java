/*
 * Shares one connection to a connectable source among counted subscribers. subscribeActual wraps
 * each observer in a Subscriber and increments the count of the shared ConnectionState under this
 * object's lock. It connects once that count reaches subscriberCount, and the ConnectionState then
 * receives the connection Disposable through accept. When a subscriber terminates, decrementCount
 * resets the source once the count hits zero. When a subscriber disposes, the count drops and
 * cleanup disposes the connection and resets the source. If the Disposable has not arrived yet,
 * the reset is deferred through the disposed flag.
 */
package app.core;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observables.ConnectableObservable;

public final class CachedObservable<T> extends Observable<T> {
    public final ConnectableObservable<T> source;
    /**
     * Number of subscribers needed before connecting. The constructor fixes it at 1, so the first
     * subscriber triggers the connection.
     */
    public final int subscriberCount;
    /**
     * Current ConnectionState, read and replaced only while holding this object's lock. It is null
     * before the first subscription and again after its count falls to zero.
     */
    public ConnectionState cache;

    public CachedObservable(PublishSubject publishSubject) {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        this.source = publishSubject;
        this.subscriberCount = 1;
    }

    @Override
    public final void subscribeActual(Observer<? super T> elementObserver) {
        ConnectionState connectionState;
        boolean connect;
        synchronized (this) {
            connectionState = this.cache;
            if (connectionState == null) {
                connectionState = new ConnectionState(this);
                this.cache = connectionState;
            }
            // Example with subscriberCount 1: the first subscriber raises count from 0 to 1, which
            // matches, so connected flips and this call connects. A second subscriber raises it to
            // 2 and, with connected already true, does not connect again.
            long j = connectionState.count;
            connectionState.count = 1 + j;
            if (connectionState.connected || j + 1 != ((long) this.subscriberCount)) {
                connect = false;
            } else {
                connectionState.connected = true;
                connect = true;
            }
        }
        // The wrapper subscribes before connect runs, so it is in place when the source starts
        // emitting. connect runs outside the lock, and the ConnectionState is the Consumer that
        // stores the connection Disposable.
        this.source.subscribe(new Subscriber(elementObserver, this, connectionState));
        if (connect) {
            this.source.connect(connectionState);
        }
    }

    /**
     * Called from onError and onComplete. It ignores a ConnectionState that is no longer current.
     * When the count reaches zero, it drops the cache and resets the source without disposing the
     * connection.
     */
    public final void decrementCount(ConnectionState connectionState) {
        synchronized (this) {
            if (this.cache == connectionState) {
                connectionState.getClass();
                long j = connectionState.count - 1;
                connectionState.count = j;
                if (j == 0) {
                    this.cache = null;
                    this.source.reset();
                }
            }
        }
    }

    /**
     * Rechecks that the count is still zero and the state still current, because run can call this
     * at any time.
     */
    public final void cleanup(ConnectionState connectionState) {
        synchronized (this) {
            if (connectionState.count == 0 && connectionState == this.cache) {
                this.cache = null;
                Disposable disposable2 = connectionState.get();
                DisposableHelper.dispose(connectionState);
                // If accept has not yet handed over the connection Disposable, disposed leaves the
                // reset to accept. Otherwise the source is reset now.
                if (disposable2 == null) {
                    connectionState.disposed = true;
                } else {
                    this.source.reset();
                }
            }
        }
    }

    /**
     * Per-subscriber wrapper. The AtomicBoolean is a once flag, so only the first of onError,
     * onComplete or dispose updates the shared count.
     */
    public static final class Subscriber<T> extends AtomicBoolean implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final CachedObservable<T> parent;
        public final CachedObservable.ConnectionState connection;
        public Disposable upstream;

        public Subscriber(Observer<? super T> elementObserver, CachedObservable<T> cachedObservable, ConnectionState connectionState) {
            this.downstream = elementObserver;
            this.parent = cachedObservable;
            this.connection = connectionState;
        }

        @Override
        public final void onError(Throwable th) {
            if (compareAndSet(false, true)) {
                this.parent.decrementCount(this.connection);
                this.downstream.onError(th);
            } else {
                // A second terminal error cannot go downstream, so it goes to the global RxJava
                // error handler.
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public final void onComplete() {
            if (compareAndSet(false, true)) {
                this.parent.decrementCount(this.connection);
                this.downstream.onComplete();
            }
        }

        @Override
        public final void dispose() {
            // Upstream is disposed even if this subscriber already terminated; only the count
            // update is guarded by the flag.
            this.upstream.dispose();
            if (compareAndSet(false, true)) {
                CachedObservable<T> cachedObservable = this.parent;
                ConnectionState connectionState = this.connection;
                synchronized (cachedObservable) {
                    ConnectionState connectionState2 = cachedObservable.cache;
                    if (connectionState2 != null && connectionState2 == connectionState) {
                        long j = connectionState.count - 1;
                        connectionState.count = j;
                        // cleanup runs only for a state that has connected.
                        if (j == 0 && connectionState.connected) {
                            cachedObservable.cleanup(connectionState);
                            return;
                        }
                        return;
                    }
                }
            }
        }

        @Override
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Disposable disposable2) {
            // validate accepts only the first Disposable. Downstream receives this wrapper, so its
            // dispose goes through the counting logic.
            if (DisposableHelper.validate(this.upstream, disposable2)) {
                this.upstream = disposable2;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

    /**
     * Bookkeeping for one connection. The AtomicReference holds the connection Disposable, count
     * the live subscribers, connected whether connect was issued, and disposed whether cleanup ran
     * before the Disposable arrived.
     */
    public static final class ConnectionState extends AtomicReference<Disposable> implements Runnable, Consumer<Object> {
        public final CachedObservable<?> parent;
        public long count;
        public boolean connected;
        public boolean disposed;

        public ConnectionState(CachedObservable<?> cachedObservable) {
            this.parent = cachedObservable;
        }

        @Override
        public final void accept(Object obj) {
            // Stores the connection Disposable. If cleanup already ran before it arrived, the
            // source is reset here instead.
            DisposableHelper.replace(this, (Disposable) obj);
            synchronized (this.parent) {
                if (this.disposed) {
                    this.parent.source.reset();
                }
            }
        }

        @Override
        public final void run() {
            this.parent.cleanup(this);
        }
    }
}
