package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import java.util.List;

/**
 * Repository for stop areas near a point or found by id.
 */
public interface ProductRepository2 {

    /**
     * Each call builds a new flow around a FindNearestCoroutine bound to this repository, the
     * point and the distance.
     */
    default ObservableValue observeItem(Coordinates coordinates, double distance) {
        return FlowBuilders.flow(Dispatchers.getIO(), new FindNearestCoroutine(this, coordinates, distance, (Continuation) null));
    }

    Object fetchConfig(IterableWrapper iterableWrapper, Continuation continuation);

    Object fetchDetails(String id, Continuation<? super List<StopArea>> continuation);

    Object fetchItem(Coordinates coordinates, double distance, Continuation<? super StopArea> continuation);

    Object fetchItems(Coordinates coordinates, int count, Continuation<? super List<StopArea>> continuation);

    Object findItemId(String id, Continuation<? super StopArea> continuation);

    Object isAvailable(Continuation<? super Boolean> continuation);
}
