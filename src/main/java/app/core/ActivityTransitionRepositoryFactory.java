/*
 * Dagger factory that builds an ActivityRecognitionRepository and returns it as a TripRepository2.
 * The DAO is resolved when get() runs, while the TimeSource4 provider is passed through
 * unresolved, so the repository decides when and how often to obtain that value.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityTransitionRepositoryFactory implements Factory<TripRepository2> {
    private final Provider<ActivityRecognitionDao> daoProvider;
    private final Provider<TimeSource4> journeyControllerProvider;

    public ActivityTransitionRepositoryFactory(Provider<ActivityRecognitionDao> daoProvider, Provider journeyControllerProvider) {
        this.daoProvider = daoProvider;
        this.journeyControllerProvider = journeyControllerProvider;
    }

    @Override
    public TripRepository2 get() {
        // Passing the provider rather than its value defers the TimeSource4 lookup until the
        // repository asks for it.
        return newInstance(daoProvider.get(), journeyControllerProvider);
    }

    public static ActivityTransitionRepositoryFactory create(Provider<ActivityRecognitionDao> daoProvider, Provider journeyControllerProvider) {
        return new ActivityTransitionRepositoryFactory(daoProvider, journeyControllerProvider);
    }

    public static TripRepository2 newInstance(ActivityRecognitionDao dao, Provider<TimeSource4> journeyControllerProvider) {
        return new ActivityRecognitionRepository(dao, journeyControllerProvider);
    }
}
