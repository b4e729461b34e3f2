/*
 * Continuation holding the suspended state of BeOutDetection.start between resumptions: three
 * saved values, a held mutex, the last result and the resume label.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.beout.BeOutDetection", f = "BeOutDetection.kt", l = {82, 48}, m = "start")
final class BeOutDetectionStartContinuation extends ContinuationImpl {
    public Object savedState0;
    public Object savedState1;
    public Object savedState2;
    public kotlinx.coroutines.sync.Mutex savedLock;
    public Object result;
    public int label;
    public final BeOutDetection detection;

    public BeOutDetectionStartContinuation(BeOutDetection beOutDetection, Continuation<? super BeOutDetectionStartContinuation> continuation) {
        super((Continuation) continuation);
        this.detection = beOutDetection;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before start is re-entered with null arguments and this
        // object, so anything start needs to resume must come from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.detection.start(null, null, this);
    }
}
