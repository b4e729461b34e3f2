/*
 * Keeps the state of ManifestSyncWorker.downloadAndStoreMessages across its suspension points: the
 * worker, the last id read, the pending message data and the latest resume value. When the
 * coroutine resumes, invokeSuspend records that value, flags labelBits and calls the static method
 * again, passing this object as its continuation.
 */
package de.rendavia.mticket.services.sync.manifest;

import kotlin.coroutines.Continuation;
import app.core.ContinuationImpl;
import app.core.DebugMetadata;
import app.core.MessageData;

/* compiled from: ManifestSyncWorker.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker", f = "ManifestSyncWorker.kt", l = {274, 272, 282, 288, 296, 303, 310, 317}, m = "downloadAndStoreMessages")
final class DownloadAndStoreMessagesContinuation extends ContinuationImpl {
    public ManifestSyncWorker savedWorker;
    public String lastId;
    public MessageData pendingMessages;
    public Object result;
    public final ManifestSyncWorker worker;
    public int labelBits;

    public DownloadAndStoreMessagesContinuation(ManifestSyncWorker manifestSyncWorker, Continuation<? super DownloadAndStoreMessagesContinuation> continuation) {
        super(continuation);
        this.worker = manifestSyncWorker;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is how the re-entered method can tell a resume apart from a first
        // call.
        this.labelBits |= Integer.MIN_VALUE;
        return ManifestSyncWorker.downloadAndStoreMessages(this.worker, null, this);
    }
}
