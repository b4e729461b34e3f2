/*
 * Records where the view model's suspending authorize call stopped so it can be resumed later.
 * result takes the value the coroutine is resumed with, and label is the counter it resumes from.
 * On resumption, invokeSuspend stores the result, sets label's top bit and calls the static
 * authorize again. It passes the same view model and this object, with null for the other three
 * arguments.
 */
package app.core;

import android.content.Intent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "TConnectBrowserViewModel.kt",
        l = {142, 149, 155},
        m = "authorizeTConnect",
        c = "de.rendavia.mticket.fragment.web.tconnect.TConnectBrowserViewModel"
)
final class AuthorizeTConnectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final TConnectBrowserViewModel viewModel;

    public Object state;
    public Intent intent;
    public TConnectBrowserViewModel owner;

    public AuthorizeTConnectContinuation(TConnectBrowserViewModel owner, Continuation<? super AuthorizeTConnectContinuation> $completion) {
        super((Continuation) $completion);
        this.viewModel = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return TConnectBrowserViewModel.authorize(this.viewModel, null, null, null, this);
    }
}
