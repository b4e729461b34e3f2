/*
 * Holds the suspended state of TrackingService.onLocation between resumptions: label records where
 * the call stopped, and result holds the value it resumes with. invokeSuspend stores that result
 * and re-enters onLocation with this continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.cibo.TrackingService", f = "TrackingService.kt", l = {100}, m = "onLocation")
final class OnLocationContinuation extends ContinuationImpl {
    public int label;
    public LocationSample locationData;
    public final TrackingService outer;
    public Object result;
    public TrackingService service;

    public OnLocationContinuation(TrackingService trackingService, Continuation<? super OnLocationContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = trackingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells onLocation that it is resuming with this object rather than
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return TrackingService.onLocation(this.outer, null, this);
    }
}
