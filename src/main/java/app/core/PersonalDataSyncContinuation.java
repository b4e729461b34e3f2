/*
 * Holds the suspended state of TConnectBrowserViewModel.callPersonalDataSync between resumptions.
 * Its fields keep the event, owner and result across a suspension, and invokeSuspend re-enters
 * that function with this object.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserViewModel", f = "TConnectBrowserViewModel.kt", l = 178, m = "callPersonalDataSync")
final class PersonalDataSyncContinuation extends ContinuationImpl {
    public TConnectBrowserViewModel.PersonalDataMissingEvent dataRequest;
    public TConnectBrowserViewModel owner;
    public int label;
    public final TConnectBrowserViewModel viewModel;
    public Object result;

    public PersonalDataSyncContinuation(TConnectBrowserViewModel viewModel, kotlin.coroutines.Continuation<? super PersonalDataSyncContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label flags a resumption, which tells callPersonalDataSync to continue
        // from this object's saved state rather than start a new call.
        this.label |= 0x80000000;
        // The return value is either the final result or the suspension marker, passed straight
        // back to the coroutine machinery.
        return TConnectBrowserViewModel.callPersonalDataSync(this.viewModel, null, this);
    }
}
