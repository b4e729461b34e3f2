/*
 * Builds the product stream that get() returns from OfferRepository and SdkConfiguration. With
 * scanning disabled, the stream is just loadProducts(). With scanning enabled, the repository's
 * enabled flow becomes a Reactive Streams Publisher. Each value of that Publisher is switch-mapped
 * through a DispatchAdapter, an empty list is put in front, and the result is combined with
 * loadProducts() by a ResultCombiner.
 */
package app.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import kotlinx.coroutines.reactive.ReactiveFlowKt;

import java.util.ArrayList;
import org.reactivestreams.Publisher;

public final class CachedFlowProvider implements ValueProvider {
    public final OfferRepository source;
    public final SdkConfiguration settings;

    public CachedFlowProvider(OfferRepository r, SdkConfiguration c) {
        this.source = r;
        this.settings = c;
    }

    @Override
    public final Object get() {
        OfferRepository r = this.source;
        // The getClass() calls here and below act as null checks: a null reference throws
        // NullPointerException before any stream is built.
        r.getClass();
        Observable result;
        if (!this.settings.scanEnabled) {
            result = r.loadProducts();
        } else {
            Publisher pub = ReactiveFlowKt.asPublisher(r.updates.getEnabledFlow());
            DispatchAdapter mapper = new DispatchAdapter(0, r);
            pub.getClass();
            // RxJava's default buffer size is the buffer handed to switchMap below.
            int bufferSize = Flowable.bufferSize();
            Preconditions.requirePositive(bufferSize, "bufferSize");
            Observable mapped;
            // A source that already holds a single value is mapped directly.
            if ((Object) pub instanceof ScalarSupplier) {
                Object current = ((ScalarSupplier) (Object) pub).get();
                // A scalar source that holds null produces an empty stream, so the combined stream
                // gets only the leading empty list from this side.
                if (current == null) {
                    mapped = Observable.empty();
                } else {
                    mapped = ObservableScalarXMap.scalarXMap(current, mapper);
                }
            } else {
                // When the flow emits again, switchMap drops the inner stream of the previous
                // value, so only the latest value's mapping stays live.
                mapped = Flowable.fromPublisher(pub).toObservable().switchMap(mapper, bufferSize);
            }
            // The empty list is emitted first so that combineLatest can emit as soon as
            // loadProducts() emits, without waiting for the mapped stream.
            ArrayList list = new ArrayList<>();
            mapped.getClass();
            result = Observable.combineLatest(Observable.concat(Observable.just(list), mapped), r.loadProducts(), new ResultCombiner());
        }
        return result;
    }
}
