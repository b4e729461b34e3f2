/*
 * Multicasts items to every currently subscribed observer and remembers how the stream ended, so
 * an observer that subscribes after completion or failure immediately gets that same error or
 * completion. Subscribers live in a copy-on-write array swapped by compare-and-set; the TERMINATED
 * marker replaces it when the stream ends, and disposing a subscription removes it through
 * removeSubscriber.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ErrorSubject<T> extends Observable<T> implements Observer<T> {
    /**
     * TERMINATED and EMPTY are both zero-length and are told apart only by identity, so they must
     * stay distinct instances.
     */
    public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];
    public static final SubjectSubscription[] EMPTY = new SubjectSubscription[0];
    /**
     * Set by onError just before the array is swapped to TERMINATED; a late subscriber reads it to
     * choose between onError and onComplete.
     */
    public Throwable error;
    public final AtomicReference<SubjectSubscription<T>[]> subscribers = new AtomicReference<>(EMPTY);

    @Override
    public final void subscribeActual(Observer<? super T> elementObserver) {
        SubjectSubscription<T> subscriber = new SubjectSubscription<>(elementObserver, this);
        // onSubscribe runs before the subscriber is added, so an observer can dispose during that
        // call; the check after a successful swap removes it again.
        elementObserver.onSubscribe(subscriber);
        while (true) {
            AtomicReference<SubjectSubscription<T>[]> atomicReference = this.subscribers;
            SubjectSubscription<T>[] current = atomicReference.get();
            // Stream already ended: fall through to replay the stored terminal event instead of
            // adding the subscriber.
            if (current == TERMINATED) {
                break;
            }
            int length = current.length;
            SubjectSubscription<T>[] updated = new SubjectSubscription[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = subscriber;
            // retry with a fresh snapshot once another thread changed the array
            do {
                if (atomicReference.compareAndSet(current, updated)) {
                    if (subscriber.isDisposed()) {
                        removeSubscriber(subscriber);
                    }
                    return;
                }
            } while (atomicReference.get() == current);
        }
        Throwable th = this.error;
        if (th != null) {
            elementObserver.onError(th);
        } else {
            elementObserver.onComplete();
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference<SubjectSubscription<T>[]> atomicReference = this.subscribers;
        if (atomicReference.get() != TERMINATED) {
            // getAndSet hands the old array to exactly one caller, so a concurrent second
            // onComplete or onError cannot signal the same subscribers twice.
            for (SubjectSubscription<T> subscription : atomicReference.getAndSet(TERMINATED)) {
                if (!subscription.isDisposed()) {
                    subscription.downstream.onComplete();
                }
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (th == null) {
            throw ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        }
        Throwable marker = ExceptionHelper.TERMINATED;
        AtomicReference<SubjectSubscription<T>[]> atomicReference = this.subscribers;
        // A second terminal event has no subscribers left to receive it and goes to the global
        // RxJava error handler instead of being dropped.
        if (atomicReference.get() == TERMINATED) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.error = th;
        for (SubjectSubscription<T> subscription : atomicReference.getAndSet(TERMINATED)) {
            // A disposed subscriber no longer accepts the error, so it is reported globally rather
            // than lost.
            if (subscription.isDisposed()) {
                RxJavaPlugins.onError(th);
            } else {
                subscription.downstream.onError(th);
            }
        }
    }

    /**
     * Example: removing index 1 from three subscribers copies index 0, then index 2, into a new
     * two-element array; removing the only subscriber reuses EMPTY, and an unknown or already
     * removed subscriber leaves the array untouched.
     */
    public final void removeSubscriber(SubjectSubscription<T> subscriber) {
        while (true) {
            AtomicReference<SubjectSubscription<T>[]> atomicReference = this.subscribers;
            SubjectSubscription<T>[] current = atomicReference.get();
            if (current == TERMINATED || current == EMPTY) {
                return;
            }
            int length = current.length;
            int i = -1;
            for (int i2 = 0; i2 < length; i2++) {
                if (current[i2] == subscriber) {
                    i = i2;
                    break;
                }
            }
            if (i < 0) {
                return;
            }
            SubjectSubscription<T>[] updated;
            if (length != 1) {
                updated = new SubjectSubscription[length - 1];
                System.arraycopy(current, 0, updated, 0, i);
                System.arraycopy(current, i + 1, updated, i, (length - i) - 1);
            } else {
                updated = EMPTY;
            }
            // retry with a fresh snapshot once another thread changed the array
            do {
                if (atomicReference.compareAndSet(current, updated)) {
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    /**
     * The AtomicBoolean value is the disposed flag; compareAndSet in dispose makes removal happen
     * at most once however often dispose is called.
     */
    public static final class SubjectSubscription<T> extends AtomicBoolean implements Disposable {
        public final Observer<? super T> downstream;
        public final ErrorSubject<T> parent;

        public SubjectSubscription(Observer<? super T> elementObserver, ErrorSubject<T> errorSubject) {
            this.downstream = elementObserver;
            this.parent = errorSubject;
        }

        @Override
        public final void dispose() {
            if (compareAndSet(false, true)) {
                this.parent.removeSubscriber(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return get();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable2) {
        // An upstream arriving after termination is disposed at once, since nothing further can be
        // delivered.
        if (this.subscribers.get() == TERMINATED) {
            disposable2.dispose();
        }
    }

    @Override
    public final void onNext(T value) {
        if (value == null) {
            throw ExceptionHelper.createNullPointerException("onNext called with a null value.");
        }
        Throwable marker = ExceptionHelper.TERMINATED;
        // Iterates a snapshot of the array, so subscribers added during delivery get only later
        // items; after termination the snapshot is the empty TERMINATED array and nothing is
        // emitted.
        for (SubjectSubscription<T> subscription : this.subscribers.get()) {
            if (!subscription.isDisposed()) {
                subscription.downstream.onNext(value);
            }
        }
    }
}
