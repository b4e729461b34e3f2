/*
 * A connectable observable that shares one upstream subscription among many observers. Subscribers
 * are kept in a SubjectState, an atomic copy-on-write array of InnerSubscription, and get nothing
 * until connect subscribes that state to the source; each upstream item then goes to every
 * observer in the array at that moment. When upstream ends, the array is swapped for TERMINATED,
 * so later subscribers get the stored error or completion at once; reset drops a terminated state
 * so the next subscribe or connect starts a new one.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.observables.ConnectableObservable;

public final class PublishSubject<T> extends ConnectableObservable<T> {
    /**
     * The upstream that connect subscribes the current SubjectState to, at most once per state.
     */
    public final ObservableSource<T> out;
    /**
     * Holds the current connection; null before the first subscribe or connect, and after reset or
     * dispose clears it.
     */
    public final AtomicReference<SubjectState<T>> subscribers;

    public PublishSubject(ObservableSource<T> source) {
        this.out = source;
        this.subscribers = new AtomicReference();
    }

    @Override // ConnectableObservable
    public final void subscribeActual(Observer<? super T> observer) {
        SubjectState<T> subjectState;
        SubjectState<T> subjectState2;
        // take the current connection or install a fresh one
        outer:
        while (true) {
            AtomicReference<SubjectState<T>> atomicReference = this.subscribers;
            subjectState = atomicReference.get();
            if (subjectState != null) {
                break;
            }
            subjectState2 = new SubjectState<>(atomicReference);
            // The CAS is retried only while the reference still holds the null read above; if
            // another thread installed a state first, the outer loop rereads it and joins that
            // one.
            do {
                if (atomicReference.compareAndSet(subjectState, subjectState2)) {
                    subjectState = subjectState2;
                    break outer;
                }
            } while (atomicReference.get() == subjectState);
        }
        InnerSubscription<T> innerSubscription = new InnerSubscription<>(observer, subjectState);
        // onSubscribe runs before the observer is added to the array, so the observer may dispose
        // during it; that case is handled after the add.
        observer.onSubscribe(innerSubscription);
        InnerSubscription<T>[] innerSubscriptionArr;
        InnerSubscription<T>[] innerSubscriptionArr2;
        // Copy-on-write add: copies the array into one a slot longer with the new observer last
        // and CASes it in, retrying if a concurrent add, remove or termination changed it; two
        // subscribers become three.
        do {
            innerSubscriptionArr = subjectState.get();
            // A terminated state takes no new members; the observer gets the stored error if there
            // is one, otherwise completion.
            if (innerSubscriptionArr == SubjectState.TERMINATED) {
                Throwable th = subjectState.error;
                if (th != null) {
                    observer.onError(th);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }
            }
            int length = innerSubscriptionArr.length;
            innerSubscriptionArr2 = new InnerSubscription[length + 1];
            System.arraycopy(innerSubscriptionArr, 0, innerSubscriptionArr2, 0, length);
            innerSubscriptionArr2[length] = innerSubscription;
        } while (!subjectState.compareAndSet(innerSubscriptionArr, innerSubscriptionArr2));
        // An observer that disposed during onSubscribe was not yet in the array when its dispose
        // ran remove, so it is removed here instead.
        if (innerSubscription.isDisposed()) {
            subjectState.remove(innerSubscription);
        }
    }

    @Override // ConnectableObservable
    public final void connect(Consumer<? super Disposable> connectionState) {
        SubjectState<T> subjectState;
        SubjectState<T> subjectState2;
        boolean zCompareAndSet;
        // take the current live connection or install a fresh one
        outer:
        while (true) {
            AtomicReference<SubjectState<T>> atomicReference = this.subscribers;
            subjectState = atomicReference.get();
            if (subjectState != null && !subjectState.isDisposed()) {
                break;
            }
            subjectState2 = new SubjectState<>(atomicReference);
            do {
                if (atomicReference.compareAndSet(subjectState, subjectState2)) {
                    subjectState = subjectState2;
                    break outer;
                }
            } while (atomicReference.get() == subjectState);
        }
        // Only the first connect on a given state wins the once flag, and the plain get skips the
        // CAS once it is set; later connects still pass the state to the callback but do not
        // subscribe upstream again.
        if (subjectState.once.get() || !subjectState.once.compareAndSet(false, true)) {
            zCompareAndSet = false;
        } else {
            zCompareAndSet = true;
        }
        try {
            // The callback gets the state as a Disposable before upstream is subscribed, so it can
            // keep it to disconnect; if it throws, the error is rethrown through
            // Exceptions.throwIfFatal or ExceptionHelper.wrapOrThrow and upstream is not
            // subscribed.
            connectionState.accept(subjectState);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            throw ExceptionHelper.wrapOrThrow(th);
        }
        if (zCompareAndSet) {
            this.out.subscribe(subjectState);
        }
    }

    @Override // ConnectableObservable
    public final void reset() {
        AtomicReference<SubjectState<T>> atomicReference = this.subscribers;
        SubjectState<T> subjectState = atomicReference.get();
        if (subjectState != null) {
            boolean z = true;
            if (subjectState.get() != SubjectState.TERMINATED) {
                z = false;
            }
            if (z) {
                while (!atomicReference.compareAndSet(subjectState, null) && atomicReference.get() == subjectState) {
                }
            }
        }
    }

    /**
     * The shared connection: its own atomic value is the subscriber array (EMPTY at first,
     * TERMINATED after completion, error or dispose), and it is the Observer that connect
     * subscribes upstream.
     */
    public static final class SubjectState<T> extends AtomicReference<InnerSubscription<T>[]> implements Observer<T>, Disposable {
        public static final InnerSubscription[] EMPTY = new InnerSubscription[0];
        /**
         * Checked by identity: TERMINATED is a separate empty array from EMPTY, so a state with no
         * subscribers is still told apart from a finished one.
         */
        public static final InnerSubscription[] TERMINATED = new InnerSubscription[0];
        /**
         * onError writes this before the array is swapped to TERMINATED, and subscribeActual reads
         * it after seeing TERMINATED.
         */
        public Throwable error;
        public final AtomicBoolean once = new AtomicBoolean();
        /**
         * The owning PublishSubject's reference, which dispose clears only if it still points at
         * this state.
         */
        public final AtomicReference<SubjectState<T>> parent;
        public final AtomicReference<Disposable> upstream;

        public SubjectState(AtomicReference<SubjectState<T>> atomicReferencePar) {
            this.parent = atomicReferencePar;
            this.upstream = new AtomicReference<>();
            lazySet(EMPTY);
        }

        @Override // io.reactivex.rxjava3.core.Observer
        public final void onError(Throwable th) {
            AtomicReference<Disposable> atomicReference = this.upstream;
            Disposable disposable2 = atomicReference.get();
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            // An error that arrives after upstream is already marked disposed goes to
            // RxJavaPlugins.onError instead of to subscribers.
            if (disposable2 == disposableHelper) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.error = th;
            atomicReference.lazySet(disposableHelper);
            // getAndSet both takes the current subscribers and blocks further adds, so observers
            // present now get the error and later ones find TERMINATED.
            for (InnerSubscription innerSubscription : getAndSet(TERMINATED)) {
                innerSubscription.downstream.onError(th);
            }
        }

        @Override // io.reactivex.rxjava3.core.Observer
        public final void onComplete() {
            this.upstream.lazySet(DisposableHelper.DISPOSED);
            for (InnerSubscription innerSubscription : getAndSet(TERMINATED)) {
                innerSubscription.downstream.onComplete();
            }
        }

        /**
         * Copy-on-write removal by identity: finds the first match, builds an array without it
         * (EMPTY if it was the only one) and retries the CAS on contention. It returns unchanged
         * when the array is empty, TERMINATED included, or lacks the subscription. Removing b from
         * [a, b, c] copies a, then c, giving [a, c].
         */
        public final void remove(InnerSubscription<T> innerSubscription) {
            int i;
            InnerSubscription[] innerSubscriptionArr;
            boolean zCompareAndSet;
            do {
                InnerSubscription<T>[] innerSubscriptionArr2 = get();
                int length = innerSubscriptionArr2.length;
                if (length != 0) {
                    i = 0;
                    while (true) {
                        if (i >= length) {
                            i = -1;
                            break;
                        } else if (innerSubscriptionArr2[i] == innerSubscription) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (i < 0) {
                        return;
                    }
                    if (length == 1) {
                        innerSubscriptionArr = EMPTY;
                    } else {
                        innerSubscriptionArr = new InnerSubscription[length - 1];
                        System.arraycopy(innerSubscriptionArr2, 0, innerSubscriptionArr, 0, i);
                        System.arraycopy(innerSubscriptionArr2, i + 1, innerSubscriptionArr, i, (length - i) - 1);
                    }
                    zCompareAndSet = compareAndSet(innerSubscriptionArr2, innerSubscriptionArr);
                } else {
                    return;
                }
            } while (!zCompareAndSet);
        }

        @Override // io.reactivex.rxjava3.core.Observer
        public final void onNext(T t) {
            // Items go to a snapshot of the array; an observer added during the loop starts with
            // the next item.
            for (InnerSubscription innerSubscription : get()) {
                innerSubscription.downstream.onNext(t);
            }
        }

        @Override // io.reactivex.rxjava3.core.Observer
        public final void onSubscribe(Disposable disposable2) {
            // setOnce keeps only the first upstream Disposable; a later one is disposed instead of
            // replacing it.
            DisposableHelper.setOnce(this.upstream, disposable2);
        }

        @Override // app.core.Disposable2
        public final void dispose() {
            getAndSet(TERMINATED);
            AtomicReference<SubjectState<T>> atomicReference;
            do {
                atomicReference = this.parent;
            } while (!atomicReference.compareAndSet(this, null) && atomicReference.get() == this);
            DisposableHelper.dispose(this.upstream);
        }

        @Override // app.core.Disposable2
        public final boolean isDisposed() {
            return get() == TERMINATED;
        }
    }

    /**
     * One observer's handle; its atomic value is the owning state, swapped to null on dispose so
     * remove runs at most once.
     */
    public static final class InnerSubscription<T> extends AtomicReference<SubjectState<T>> implements Disposable {
        public final Observer<? super T> downstream;

        public InnerSubscription(Observer<? super T> downstream, SubjectState<T> subjectState) {
            this.downstream = downstream;
            lazySet(subjectState);
        }

        @Override // app.core.Disposable2
        public final void dispose() {
            SubjectState<T> subjectState = getAndSet(null);
            if (subjectState != null) {
                subjectState.remove(this);
            }
        }

        @Override // app.core.Disposable2
        public final boolean isDisposed() {
            return get() == null;
        }
    }
}
