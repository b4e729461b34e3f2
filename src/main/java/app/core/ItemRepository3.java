package app.core;

import java.io.Serializable;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending-style API: each call takes a Continuation, while observeItems returns a stream
 * instead.
 */
public interface ItemRepository3 {
    Object clear(Continuation<? super Unit> continuation);

    Object getItem(int index, Continuation<? super RepositoryItem> continuation);

    Object insertItems(List<? extends RepositoryItem> list, Continuation<? super Unit> continuation);

    Serializable loadItems(Continuation continuation);

    ItemStream observeItems();
}
