package app.core;

/**
 * Injects the onboarding screen's dependencies.
 */
public interface OnboardingComponent {
    void inject(OnboardingFragment fragment);
}
