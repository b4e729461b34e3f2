package app.core;

public final class ConnectivityLaunchAction extends i05 implements nm3 {
    public final tp1 $lifecycleScope;
    public final OnboardingViewModel $this_checkConnectivity;

    public ConnectivityLaunchAction(OnboardingViewModel onboardingViewModel, tp1 lifecycleScope) {
        super(0);
        this.$this_checkConnectivity = onboardingViewModel;
        this.$lifecycleScope = lifecycleScope;
    }

    @Override
    public final Object b() {
        boolean launched;
        final OnboardingViewModel onboardingViewModel = this.$this_checkConnectivity;
        // Launches only when canLaunch is true, and returns whether it launched.
        if (onboardingViewModel.canLaunch()) {
            f52.J(this.$lifecycleScope, null, null, new PagerBackwardPagingCoroutine(onboardingViewModel, null), 3);
            launched = true;
        } else {
            launched = false;
        }
        return launched;
    }
}
