/*
 * Suspending payment data access: each method takes a Kotlin Continuation and returns Object,
 * following the coroutine convention that a result is returned either directly or after
 * resumption.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PaymentRepository {
    Object getCart(Continuation<? super Unit> continuation);

    Object getItemById(String id, Continuation<? super ResourceEntity> continuation);

    Object getItems(Continuation<? super List<ResourceEntity>> continuation);

    Object getItemsByType(String type, Continuation<? super List<ResourceEntity>> continuation);

    Object getPaymentId(Continuation<? super String> continuation);

    Object saveItems(ArrayList items, Continuation continuation);
}
