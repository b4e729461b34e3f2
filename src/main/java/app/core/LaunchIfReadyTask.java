/*
 * No-argument callback: if the onboarding view model reports that it can launch, it starts a
 * paging job in the held coroutine scope and returns true; otherwise it returns false. The Boolean
 * is returned boxed as Object because of the Function0 contract.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchIfReadyTask extends Lambda implements Function0 {
    public final OnboardingViewModel holder;
    public final CoroutineScopeHolder scope;

    public LaunchIfReadyTask(OnboardingViewModel holder, CoroutineScopeHolder scope) {
        super(0);
        this.holder = holder;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        OnboardingViewModel viewModel = this.holder;
        boolean launchIfEnabled;
        // The job starts only when canLaunch is true, and the returned flag lets the caller tell a
        // started launch from a skipped one.
        if (viewModel.canLaunch()) {
            PagerForwardPagingJob job = new PagerForwardPagingJob(viewModel, null);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
            launchIfEnabled = true;
        } else {
            launchIfEnabled = false;
        }
        return launchIfEnabled;
    }
}
