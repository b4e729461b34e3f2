package app.core;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx3.RxMaybeKt;
import java.util.List;

/**
 * Repository for stop areas near a point or found by id.
 */
public interface ProductRepository2 {

    /**
     * Each call builds a new Maybe that looks up the nearest stop area to the point within the
     * distance on the IO dispatcher.
     */
    default Maybe<StopArea> observeItem(Coordinates coordinates, double distance) {
        return RxMaybeKt.rxMaybe(Dispatchers.getIO(), (scope, continuation) -> fetchItem(coordinates, distance, continuation));
    }

    /**
     * Each call builds a new Observable that looks up the stop areas near the point on the IO
     * dispatcher.
     */
    default Observable<List<StopArea>> findStopAreas(Coordinates coordinates, int count) {
        return RxMaybeKt.<List<StopArea>>rxMaybe(Dispatchers.getIO(), (scope, continuation) -> fetchItems(coordinates, count, continuation)).toObservable();
    }

    Object fetchConfig(IterableWrapper iterableWrapper, Continuation continuation);

    Object fetchDetails(String id, Continuation<? super List<StopArea>> continuation);

    Object fetchItem(Coordinates coordinates, double distance, Continuation<? super StopArea> continuation);

    Object fetchItems(Coordinates coordinates, int count, Continuation<? super List<StopArea>> continuation);

    Object findItemId(String id, Continuation<? super StopArea> continuation);

    Object isAvailable(Continuation<? super Boolean> continuation);
}
