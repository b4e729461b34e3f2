/*
 * Suspension frame for a FieldDeviceUpdater coroutine. It keeps the state that must survive a
 * suspension: the spilled updater, the resume result and the state-machine label. On resume it
 * re-enters the owner's fetchDevices with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.xixo.sdk.internal.transportation.FieldDeviceUpdater", f = "FieldDeviceUpdater.kt", l = {71, 82}, m = "internalUpdate")
final class FieldDeviceUpdaterContinuation extends ContinuationImpl {
    public FieldDeviceUpdater updater;
    public Object result;
    public int label;
    public final FieldDeviceUpdater owner;

    public FieldDeviceUpdaterContinuation(FieldDeviceUpdater fieldDeviceUpdater, Continuation<? super FieldDeviceUpdaterContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = fieldDeviceUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the suspend function that this frame is being resumed, so it
        // is reused rather than replaced by a new frame.
        this.label |= Integer.MIN_VALUE;
        FieldDeviceUpdater fielddeiceupdater = this.owner;
        return fielddeiceupdater.fetchDevices(this);
    }
}
