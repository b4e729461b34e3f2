/*
 * Keeps the suspended state of deleteItemLocal so it can be resumed: the fields hold its locals
 * across suspension points, and invokeSuspend re-enters the function.
 */
package app.core;

@ContinuationMetadata(c = "de.rendavia.mticket.peer.storage.StorageRepositoryImpl", f = "StorageRepositoryImpl.kt", l = {72, 77, 80}, m = "deleteItemLocal")
final class DeleteItemLocalContinuation extends ResumableContinuation {
    public int label;
    public final StorageRepositoryImpl repository;
    public Object target;
    public IntHolder counter;
    public StorageEntry entry;
    public String key;
    public Object result;

    public DeleteItemLocalContinuation(StorageRepositoryImpl storageRepositoryImpl, CoroutineCallback<? super DeleteItemLocalContinuation> continuation) {
        super((CoroutineCallback) continuation);
        this.repository = storageRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set and the lower bits kept; deleteItemLocal is then called
        // again with this continuation in place of its null arguments.
        this.label |= Integer.MIN_VALUE;
        return StorageRepositoryImpl.deleteItemLocal(this.repository, null, null, this);
    }
}
