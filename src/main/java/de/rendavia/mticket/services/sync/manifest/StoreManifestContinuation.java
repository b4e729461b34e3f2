/*
 * Keeps the state of ManifestSyncWorker.storeManifest between suspension points: the worker, the
 * manifest response being stored, an earlier intermediate result and the latest resume value.
 * invokeSuspend records the value and calls storeManifest again with this object.
 */
package de.rendavia.mticket.services.sync.manifest;

import kotlin.coroutines.Continuation;
import app.core.ContinuationImpl;
import app.core.DebugMetadata;
import app.core.ManifestResponseDto;

/* compiled from: ManifestSyncWorker.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker", f = "ManifestSyncWorker.kt", l = {121, 125, 137, 139, 157, 158, 162}, m = "storeManifest")
final class StoreManifestContinuation extends ContinuationImpl {
    public ManifestSyncWorker savedWorker;
    public ManifestResponseDto manifest;
    public Object firstResult;
    public Object result;
    public final ManifestSyncWorker worker;
    public int labelBits;

    public StoreManifestContinuation(ManifestSyncWorker manifestSyncWorker, Continuation<? super StoreManifestContinuation> continuation) {
        super(continuation);
        this.worker = manifestSyncWorker;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag distinguishes a resumed call from a fresh one.
        this.labelBits |= Integer.MIN_VALUE;
        return ManifestSyncWorker.storeManifest(this.worker, null, this);
    }
}
