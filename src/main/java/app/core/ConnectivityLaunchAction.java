/*
 * Function0 that, when the view model reports canLaunch, starts a PagerBackwardPagingCoroutine for
 * it in the given lifecycle scope and returns a Boolean saying whether it launched.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityLaunchAction extends Lambda implements Function0 {
    public final CoroutineScope $lifecycleScope;
    public final OnboardingViewModel $this_checkConnectivity;

    public ConnectivityLaunchAction(OnboardingViewModel onboardingViewModel, CoroutineScope lifecycleScope) {
        super(0);
        this.$this_checkConnectivity = onboardingViewModel;
        this.$lifecycleScope = lifecycleScope;
    }

    @Override
    public final Object invoke() {
        boolean launched;
        final OnboardingViewModel onboardingViewModel = this.$this_checkConnectivity;
        if (onboardingViewModel.canLaunch()) {
            // Launched with an empty extra context and default start, so the coroutine runs under
            // the scope's own context and is scheduled at once; invoke does not wait for it.
            kotlinx.coroutines.BuildersKt.launch(this.$lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerBackwardPagingCoroutine(onboardingViewModel, null));
            launched = true;
        } else {
            launched = false;
        }
        return launched;
    }
}
