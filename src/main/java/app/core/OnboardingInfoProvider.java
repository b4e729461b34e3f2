/*
 * Dagger factory that, on each get call, pulls values from both providers, checks that neither is
 * null, and passes them to create on the shared OnboardingInfoFactory instance.
 */
package app.core;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingInfoProvider implements dagger.internal.Factory {
    public final Provider<PageInfoProvider> onboardingPageInfoProvider;
    public final Provider<ThemeProvider> themeProvider;

    public OnboardingInfoProvider(Provider onboardingPageInfoProvider, Provider themeProvider) {
        this.onboardingPageInfoProvider = onboardingPageInfoProvider;
        this.themeProvider = themeProvider;
    }

    @Override
    public final Object get() {
        // Whether these are new objects on each call depends on the providers' own scoping; this
        // factory caches nothing.
        PageInfoProvider pageInfoProvider = this.onboardingPageInfoProvider.get();
        ThemeProvider theme = this.themeProvider.get();
        OnboardingModule.Companion.getClass();
        Intrinsics.checkNotNullParameter(pageInfoProvider, "onboardingPageInfoProvider");
        Intrinsics.checkNotNullParameter(theme, "themeProvider");
        OnboardingInfoFactory.Companion.getClass();
        return OnboardingInfoFactory.instance.create(pageInfoProvider, theme);
    }
}
