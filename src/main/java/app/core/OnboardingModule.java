package app.core;

public interface OnboardingModule {

    Companion Companion = app.core.OnboardingModule.Companion.INSTANCE;

    final class Companion {

        public static final Companion INSTANCE = new Companion();
    }
}
