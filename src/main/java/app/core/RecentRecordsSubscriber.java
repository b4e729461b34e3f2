/*
 * Emits, as a Single, the coordinates of the first location sample from the ticket repository's
 * location stream whose timestamp is no older than 15 seconds. Subscribing converts the repository
 * flow to an Observable, filters it by that cutoff, takes the first match or an error, maps the
 * match to GeoCoordinates and forwards the outcome to the emitter.
 */
package app.core;

import android.os.SystemClock;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx3.RxConvertKt;

public final class RecentRecordsSubscriber implements SingleOnSubscribe<GeoCoordinates> {
    public final CustomerDataStore store;

    public RecentRecordsSubscriber(CustomerDataStore customerDataStore) {
        this.store = customerDataStore;
    }

    @Override
    public final void subscribe(SingleEmitter<GeoCoordinates> resultEmitter) {
        CustomerDataStore store = this.store;
        store.getClass();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        store.locationClient.getClass();
        // threshold: 15 seconds ago, in nanoseconds
        long toNanos = unit.toNanos(SystemClock.elapsedRealtime() - 15000L);
        Observable<LocationSample> records = RxConvertKt.asObservable(store.ticketRepository.observeLocations(0L), EmptyCoroutineContext.INSTANCE);
        // For example, at 100000 ms since boot the cutoff is 85000 ms, which is 85000000000 ns, so
        // samples with smaller timestamps are skipped.
        Predicate<LocationSample> filter = sample -> sample.getTimestamp() >= toNanos;
        records.getClass();
        Observable<LocationSample> filtered = records.filter(filter);
        // firstOrError signals an error if the stream completes without producing a recent sample.
        Single<LocationSample> collected = filtered.firstOrError();
        // Handing the subscription to setDisposable means that disposing the Single also cancels
        // the upstream collection.
        resultEmitter.setDisposable(collected.map(sample -> new GeoCoordinates(sample.getLatitude(), sample.getLongitude())).subscribe(resultEmitter::onSuccess, resultEmitter::onError));
    }
}
