/*
 * A suspending contract for loading or refreshing items from a sync request. Each call takes a
 * force flag and completes through a continuation with a response result wrapping a SyncResponse.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ItemLoader {
    Object loadItems(SyncRequestDto syncRequestDto, boolean force, Continuation<? super EndpointResult.ResponseResult<SyncResponse>> continuation);

    Object refreshItems(SyncRequestDto syncRequestDto, boolean force, Continuation<? super EndpointResult.ResponseResult<SyncResponse>> continuation);
}
