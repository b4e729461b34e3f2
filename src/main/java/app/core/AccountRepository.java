/*
 * Declares suspending storage operations on an account: add, delete, fetch all and bulk update.
 * Each method takes a Kotlin Continuation and returns Object, so the result arrives as an
 * EndpointResult value or as a suspension.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface AccountRepository {
    Object addStorage(String str, StorageEntry storageEntry, Continuation<? super EndpointResult.EmptyResponse> continuation);

    Object deleteStorage(String str, String str2, Continuation<? super EndpointResult.EmptyResponse> continuation);

    Object fetchStorages(Continuation<? super EndpointResult.ResponseResult<StoragesResponseDto>> continuation);

    Object updateStorages(StoragesRequestDto storagesRequestDto, Continuation<? super EndpointResult.EmptyResponse> continuation);
}
