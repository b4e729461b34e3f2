package app.core;

import androidx.lifecycle.ViewModel;
import java.util.Collections;

/**
 * Builds the onboarding component from the page info provider and the theme provider.
 */
public final class OnboardingInfoFactory {
    public static final Companion Companion = new Companion();
    public static final OnboardingInfoFactory instance = new OnboardingInfoFactory();

    public final OnboardingComponent create(PageInfoProvider pageInfoProvider, ThemeProvider themeProvider) {
        return fragment -> {
            fragment.themeProvider = themeProvider;
            fragment.viewModelFactory = (owner, bundle) -> new InjectingViewModelFactory(owner, bundle, Collections.emptyMap(),
                    Collections.<Class<? extends ViewModel>, ViewModelCreator2<?>>singletonMap(OnboardingViewModel2.class,
                            (ViewModelCreator2<OnboardingViewModel2>) handle -> new OnboardingViewModel2(pageInfoProvider, handle)));
        };
    }

    public static final class Companion {
    }
}
