/*
 * Keeps the suspended state of TrackingService.onBeacon: the saved service and event, the label of
 * the resume point, and the value it resumes with.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.cibo.TrackingService", f = "TrackingService.kt", l = 119, m = "onBeacon")
final class OnBeaconContinuation
        extends ContinuationImpl {
    public TrackingService L$0;
    public BeaconEvent L$1;
    public int label;
    public Object result;
    public final TrackingService this$0;

    public OnBeaconContinuation(TrackingService trackingService, Continuation<? super OnBeaconContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = trackingService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit keeps the low label bits intact and marks this frame as resumed;
        // onBeacon is then re-entered with null for the event and this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return TrackingService.onBeacon(this.this$0, null, this);
    }
}
