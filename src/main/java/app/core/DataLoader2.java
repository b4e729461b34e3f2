/*
 * Loader contract taking a cart price request, a flag and a Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DataLoader2 {
    Object loadData(CartPriceRequestDto cartPriceRequestDto, boolean flag, Continuation continuation);
}
