/*
 * Drops each upstream value that equals the value just before it, so a run of equal items reaches
 * the observer once. subscribeActual wraps every observer in its own
 * DistinctUntilChangedSubscriber, which keeps the last key; the key is the value itself, and keys
 * are compared with Objects.equals. Values pushed through onNext are filtered there. In fused mode
 * onNext passes them through, and poll does the filtering as the downstream drains the queue.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.Objects;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.observers.BasicFuseableObserver;

public final class DistinctUntilChangedOperator<T, K> extends AbstractUpstreamObservable<T, T> {
    public final BiPredicate<? super K, ? super K> keyComparator;
    public final Function<? super T, K> keySelector;

    public DistinctUntilChangedOperator(ObservableSource source) {
        super(source);
        // Functions.identity makes each value its own key, so the unchecked cast assumes K is the
        // same as T.
        this.keySelector = (Function<? super T, K>) Functions.identity();
        BiPredicate<Object, Object> comparator = ObjectHelper.equalsPredicate();
        this.keyComparator = comparator;
    }

    public static final class DistinctUntilChangedSubscriber<T, K> extends BasicFuseableObserver<T, T> {
        public final Function<? super T, K> keySelector;
        public final BiPredicate<? super K, ? super K> keyComparator;
        /**
         * lastKey counts only once hasLastKey is true, which lets a null first key still be stored
         * and compared.
         */
        public K lastKey;
        public boolean hasLastKey;

        public DistinctUntilChangedSubscriber(Observer<? super T> actual, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> keyComparator) {
            super(actual);
            this.keySelector = keySelector;
            this.keyComparator = keyComparator;
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                Observer<? super T> downstream = this.downstream;
                // In fused mode the value is passed on as is
                if (this.sourceMode != 0) {
                    downstream.onNext(t);
                    return;
                }

                K key;
                try {
                    // Any exception from the key step goes to fail(err), which ends the sequence
                    // with the error instead of forwarding t.
                    key = keySelector.apply(t);
                    if (!hasLastKey) {
                        hasLastKey = true;
                        lastKey = key;
                    } else {
                        BiPredicate<? super K, ? super K> keyComparator = this.keyComparator;
                        K lastKey = this.lastKey;

                        keyComparator.getClass();
                        // Objects.equals treats two nulls as equal; for the input 1, 1, 2, 2, 1
                        // only 1, 2, 1 are forwarded.
                        boolean equal = Objects.equals(lastKey, key);
                        this.lastKey = key;
                        if (equal) {
                            return;
                        }
                    }
                } catch (Throwable err) {
                    fail(err);
                    return;
                }

                downstream.onNext(t);
            }
        }

        @Override
        public final int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public final T poll() throws Throwable {
            // Loops past duplicates until it finds a new value or the queue is empty; a null from
            // the queue means nothing is ready yet and is returned as is.
            while (true) {
                T t = this.qd.poll();
                if (t == null) {
                    return null;
                }
                K key = keySelector.apply(t);
                if (!hasLastKey) {
                    hasLastKey = true;
                    lastKey = key;
                    return t;
                }
                K previousKey = lastKey;
                keyComparator.getClass();
                if (!Objects.equals(previousKey, key)) {
                    lastKey = key;
                    return t;
                }
                lastKey = key;
            }
        }
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        DistinctUntilChangedSubscriber<T, K> subscriber = new DistinctUntilChangedSubscriber<>(observer, keySelector, keyComparator);
        source.subscribe(subscriber);
    }
}
