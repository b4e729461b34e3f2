/*
 * Keeps the state of ManifestSyncWorker.downloadProducts between suspensions, namely the worker
 * and the last id seen. invokeSuspend saves the resume value, flags labelBits and re-enters the
 * static method with this object.
 */
package de.rendavia.mticket.services.sync.manifest;

import kotlin.coroutines.Continuation;
import app.core.ContinuationImpl;
import app.core.DebugMetadata;

/* compiled from: ManifestSyncWorker.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker", f = "ManifestSyncWorker.kt", l = {191, 193, 201}, m = "downloadProducts")
final class DownloadProductsContinuation extends ContinuationImpl {
    public ManifestSyncWorker savedWorker;
    public String lastId;
    public Object result;
    public final ManifestSyncWorker worker;
    public int labelBits;

    public DownloadProductsContinuation(ManifestSyncWorker manifestSyncWorker, Continuation<? super DownloadProductsContinuation> continuation) {
        super(continuation);
        this.worker = manifestSyncWorker;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method that it is being resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return ManifestSyncWorker.downloadProducts(this.worker, null, this);
    }
}
