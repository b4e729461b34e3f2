/*
 * Keeps the state of ManifestSyncWorker.downloadProductPresets while it is suspended: the worker,
 * the current preset id and the preset list built so far. On resume, invokeSuspend stores the
 * incoming value and calls the static method again with this object as its continuation.
 */
package de.rendavia.mticket.services.sync.manifest;

import kotlin.coroutines.Continuation;
import app.core.ContinuationImpl;
import app.core.DebugMetadata;

import java.util.ArrayList;

/* compiled from: ManifestSyncWorker.kt */
@DebugMetadata(c = "de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker", f = "ManifestSyncWorker.kt", l = {247, 256, 257}, m = "downloadProductPresets")
final class DownloadProductPresetsContinuation extends ContinuationImpl {
    public ManifestSyncWorker savedWorker;
    public String presetId;
    public ArrayList presets;
    public Object result;
    public final ManifestSyncWorker worker;
    public int labelBits;

    public DownloadProductPresetsContinuation(ManifestSyncWorker manifestSyncWorker, Continuation<? super DownloadProductPresetsContinuation> continuation) {
        super(continuation);
        this.worker = manifestSyncWorker;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume rather than a fresh start.
        this.labelBits |= Integer.MIN_VALUE;
        return ManifestSyncWorker.downloadProductPresets(this.worker, null, this);
    }
}
