/*
 * Dagger factory that wraps the resolved TimeProvider in a new TimeProviderHolder on each get().
 * newInstance performs the same wrapping for callers that already hold a TimeProvider and need no
 * provider lookup.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityTransitionFilterFactory implements Factory<TimeProviderHolder> {
    private final Provider<TimeProvider> timeProviderProvider;

    public ActivityTransitionFilterFactory(Provider<TimeProvider> timeProviderProvider) {
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public TimeProviderHolder get() {
        return newInstance(timeProviderProvider.get());
    }

    public static ActivityTransitionFilterFactory create(Provider<TimeProvider> timeProviderProvider) {
        return new ActivityTransitionFilterFactory(timeProviderProvider);
    }

    public static TimeProviderHolder newInstance(TimeProvider timeProvider) {
        return new TimeProviderHolder(timeProvider);
    }
}
