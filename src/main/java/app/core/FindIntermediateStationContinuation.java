/*
 * Holds the suspended state of ScanStore.loadIntermediateStop. Its fields keep the call's locals
 * between suspension points, and invokeSuspend resumes the call with this object as its
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: StationTrackingService.kt */
@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.stationtracking.StationTrackingService", f = "StationTrackingService.kt", l = {142, 143}, m = "findIntermediateStation")
final class FindIntermediateStationContinuation extends ContinuationImpl {
    public ScanEvent intermediate;
    public int label;
    public Object result;
    public String name;
    public ScanStore tracker;

    public final ScanStore this$0;
    public FindIntermediateStationContinuation(ScanStore stationTrackingService, Continuation<? super FindIntermediateStationContinuation> continuation) {
        super(continuation);
        this.this$0 = stationTrackingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label lets loadIntermediateStop tell a resumption apart from a
        // first call made with this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed because the saved fields carry the state on resumption.
        return ScanStore.loadIntermediateStop(this.this$0, null, null, this);
    }
}
