/*
 * Dagger factory that builds a new ActivityRecordRepository on every get, taking a DAO and a time
 * provider from the two injected providers.
 */
package app.core;

import javax.inject.Provider;

public final class ProviderFactory4 implements dagger.internal.Factory<ActivityRecordRepository> {

	public ProviderFactory4(Provider<ActivityRecognitionDao> activityRecognizeratabaseProvider, Provider<TimeProvider> timeProviderProvider) {

		this.activityRecognizeratabaseProvider = activityRecognizeratabaseProvider;
		this.timeProviderProvider = timeProviderProvider;
	}

	public final Provider<ActivityRecognitionDao> activityRecognizeratabaseProvider;
	@Override
	public final ActivityRecordRepository get() {

		// Both providers are asked again on each call, the DAO first; whether instances are shared
		// depends on those providers, not on this factory.
		final ActivityRecognitionDao dao = activityRecognizeratabaseProvider.get();
		final TimeProvider timeProvider = timeProviderProvider.get();
		return new ActivityRecordRepository(dao, timeProvider);
	}

	public final Provider<TimeProvider> timeProviderProvider;
}
