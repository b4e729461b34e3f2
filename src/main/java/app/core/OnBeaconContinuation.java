package app.core;

/**
 * Suspension frame for onBeacon. L$0 and L$1 keep the service and the event across suspension.
 */
@SuspendDebugMetadata(c = "de.rendavia.xixo.sdk.internal.xixo.cibo.TrackingService", f = "TrackingService.kt", l = 119, m = "onBeacon")
final class OnBeaconContinuation
        extends SuspendFrame {
    public TrackingService L$0;
    public BeaconEvent L$1;
    public int label;
    public Object result;
    public final TrackingService this$0;

    public OnBeaconContinuation(TrackingService trackingService, Resumable<? super OnBeaconContinuation> continuation) {
        this.this$0 = trackingService;
        super((Resumable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label marks a resume, so onBeacon restores its arguments from this frame
        // instead.
        this.label |= Integer.MIN_VALUE;
        return TrackingService.onBeacon(this.this$0, null, this);
    }
}
