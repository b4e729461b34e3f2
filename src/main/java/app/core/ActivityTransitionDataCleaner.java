/*
 * Dagger factory for ActivityDetectionCursorReader. get() pulls a TripRepository2 from its
 * provider, and newInstance wraps it in a new reader, so the reader depends on the repository
 * interface rather than on a concrete repository class.
 */
package app.core;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the activity recognition table that the data reset migration clears. */
public final class ActivityTransitionDataCleaner implements Factory<ActivityDetectionCursorReader> {
    private final Provider<TripRepository2> activityRecognitionRepositoryProvider;

    public ActivityTransitionDataCleaner(Provider<TripRepository2> activityRecognitionRepositoryProvider) {
        this.activityRecognitionRepositoryProvider = activityRecognitionRepositoryProvider;
    }

    @Override
    public ActivityDetectionCursorReader get() {
        // A new reader is built on every get(), and any sharing has to come from component
        // scoping.
        return newInstance(activityRecognitionRepositoryProvider.get());
    }

    public static ActivityTransitionDataCleaner create(Provider<TripRepository2> activityRecognitionRepositoryProvider) {
        return new ActivityTransitionDataCleaner(activityRecognitionRepositoryProvider);
    }

    public static ActivityDetectionCursorReader newInstance(TripRepository2 activityRecognitionRepository) {
        return new ActivityDetectionCursorReader(activityRecognitionRepository);
    }
}
