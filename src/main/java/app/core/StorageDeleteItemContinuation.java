/*
 * Continuation for the suspending deleteItemOnServer call. It stores the resumed result and a
 * state label, then re-enters deleteItemOnServer with the repository, two null arguments and
 * itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.mticket.peer.storage.StorageRepositoryImpl", f = "StorageRepositoryImpl.kt", l = {89}, m = "deleteItemOnServer")
final class StorageDeleteItemContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StorageRepositoryImpl repository;

    public StorageDeleteItemContinuation(StorageRepositoryImpl storageRepositoryImpl, kotlin.coroutines.Continuation<? super StorageDeleteItemContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.repository = storageRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label signals a resume, following Kotlin's coroutine continuation
        // convention.
        this.label |= Integer.MIN_VALUE;
        return StorageRepositoryImpl.deleteItemOnServer(this.repository, null, null, this);
    }
}
