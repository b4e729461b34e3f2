package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds onboarding info from the page info provider and the theme provider.
 */
public final class OnboardingInfoProvider implements InstanceFactory {
    public final InstanceProvider<PageInfoProvider> onboardingPageInfoProvider;
    public final InstanceProvider<ThemeProvider> themeProvider;

    public OnboardingInfoProvider(InstanceProvider<PageInfoProvider> onboardingPageInfoProvider, InstanceProvider<ThemeProvider> themeProvider) {
        this.onboardingPageInfoProvider = onboardingPageInfoProvider;
        this.themeProvider = themeProvider;
    }

    @Override
    public final Object get() {
        PageInfoProvider pageInfoProvider = this.onboardingPageInfoProvider.get();
        ThemeProvider theme = this.themeProvider.get();
        OnboardingModule.Companion.getClass();
        // Both providers are resolved on every get; a null from either fails here, before the
        // factory is reached.
        Intrinsics.checkNotNullParameter(pageInfoProvider, "onboardingPageInfoProvider");
        Intrinsics.checkNotNullParameter(theme, "themeProvider");
        OnboardingInfoFactory.Companion.getClass();
        return OnboardingInfoFactory.instance.create(pageInfoProvider, theme);
    }
}
