package app.core;

public interface OnboardingFeature {
}
