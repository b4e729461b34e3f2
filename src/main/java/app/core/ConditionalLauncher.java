/*
 * Acts as a no-argument callback that asks the onboarding state whether it can move forward. Only
 * when it can, it starts a forward-paging coroutine on the held scope. It returns the answer, so a
 * false result means nothing was launched.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalLauncher extends Lambda implements Function0 {
    public final OnboardingViewModel state;
    public final CoroutineScopeHolder scope;

    public ConditionalLauncher(final OnboardingViewModel state, final CoroutineScopeHolder scope) {
        super(0);
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        boolean valueDirect = state.canGoForward();
        if (valueDirect) {
            // The job gets a null continuation because it is a fresh coroutine body; launch
            // supplies its completion.
            PagerForwardPagingJob job = new PagerForwardPagingJob(this.state, (Continuation) null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
        }
        return valueDirect;
    }
}
