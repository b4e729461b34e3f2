/*
 * Continuation for the view model's check-in counting function. It keeps the view model so that
 * invokeSuspend can record the resumed result, set the top bit of state, and call the static
 * function again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "de.rendavia.cibo.fragments.dashboard.xixo.XixoDashboardViewModel", f = "XixoDashboardViewModel.kt", l = {1046, 1049}, m = "countCheckInsForGoogleReview")
final class CountCheckInsContinuation extends ContinuationImpl {
    public IntHolder element;
    public int index;
    public XixoDashboardViewModel owner;
    public Object result;
    public int state;
    // Passed back to the static function on every resumption.
    public final XixoDashboardViewModel viewModel;

    public CountCheckInsContinuation(XixoDashboardViewModel xixoDashboardViewModel, Continuation<? super CountCheckInsContinuation> continuation) {
        super(continuation);
        this.viewModel = xixoDashboardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return XixoDashboardViewModel.countCheckInsForGoogleReview(this.viewModel, this);
    }
}
