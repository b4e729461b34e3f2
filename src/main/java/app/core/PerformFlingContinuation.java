/*
 * Continuation for the suspending performFling call. On resume it stores the result, sets the sign
 * bit of label to mark a resumption, and calls performFling again with null and 0 so the method
 * carries on from this saved state.
 */
package app.core;

@CoroutineDebugMetadata(c = "androidx.compose.foundation.pager.PagerWrapperFlingBehavior", f = "Pager.kt", l = {794}, m = "performFling")
public final class PerformFlingContinuation extends ContinuationBase {
    public final PagerFlingBehavior flingBehavior;
    public Object result;
    public int label;

    public PerformFlingContinuation(PagerFlingBehavior flingBehavior, SuspendContinuation<? super PerformFlingContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.flingBehavior = flingBehavior;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flingBehavior.performFling(null, 0.0f, this);
    }
}
