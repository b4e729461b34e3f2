package app.core;

import javax.inject.Provider;

public final class ProviderFactory4 implements ActivityObserver {

	public ProviderFactory4(
			ActivityRecognitionDaoFactory activityRecognizeratabaseProvider,
			TimeProviderFactory timeProviderProvider) {

		this.activityRecognizeratabaseProvider = activityRecognizeratabaseProvider;
		this.timeProviderProvider = timeProviderProvider;
	}

	public final Provider<ActivityRecognitionDao> activityRecognizeratabaseProvider;
	/**
	 * Builds a new repository on every call, taking the current DAO and time provider at that
	 * moment.
	 */
	@Override
	public final Object get() {

		final ActivityRecognitionDao dao = activityRecognizeratabaseProvider.get();
		final TimeProvider timeProvider = timeProviderProvider.get();
		return new ActivityRecordRepository(dao, timeProvider);
	}

	public final Provider<TimeProvider> timeProviderProvider;
}
