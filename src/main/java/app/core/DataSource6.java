/*
 * Declares one suspending fetch that completes with an EndpointResult.EmptyResponse.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface DataSource6 {
    Object fetch(Continuation<? super EndpointResult.EmptyResponse> continuation);
}
