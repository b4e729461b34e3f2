/*
 * Storage contract for CiCoAction entries. saveAll and loadItems take a Continuation and return
 * Object, the shape of Kotlin suspend functions, and loadItems fetches one page for a query.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public interface LocalDataSource {
    void save(CiCoAction entry);
    Object saveAll(List<CiCoAction> item, Continuation<? super Unit> continuation);
    void delete(ArrayList entries);
    Object loadItems(int page, String query, Continuation<? super List<CiCoAction>> continuation);
}
