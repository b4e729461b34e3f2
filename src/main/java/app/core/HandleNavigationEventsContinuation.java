/*
 * Resumption state for the navigator's handleNavigationEvents suspending method: invokeSuspend
 * records the result, flags the label and calls back into the navigator with itself as the
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.accompanist.web.WebViewNavigator", f = "WebView.kt", l = {454}, m = "handleNavigationEvents$web_release")
public final class HandleNavigationEventsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WebViewNavigator navigator;

    public HandleNavigationEventsContinuation(WebViewNavigator navigator, Continuation<? super HandleNavigationEventsContinuation> continuation) {
        super(continuation);
        this.navigator = navigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the navigator method continues from the saved label
        // instead of starting over.
        this.label |= 0x80000000;
        this.navigator.handleNavigationEvents$web_release(null, this);
        // The navigator's return value is not passed on; the suspension marker is always returned
        // here.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
