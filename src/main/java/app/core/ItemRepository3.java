package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Store of top-seller items with suspending operations to clear, load, insert and fetch by index,
 * plus a Flow that emits the item list.
 */
public interface ItemRepository3 {
    Object clear(Continuation<? super Unit> continuation);

    Object getItem(int index, Continuation<? super TopSellerItem> continuation);

    Object insertItems(List<? extends TopSellerItem> list, Continuation<? super Unit> continuation);

    Object loadItems(Continuation<? super List<TopSellerItem>> continuation);

    Flow<List<TopSellerItem>> observeItems();
}
