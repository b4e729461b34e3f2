/*
 * Dagger factory whose get pulls one value from each of its three providers and builds a new
 * AlgorithmicBeOutTracker from them. It caches nothing, so each get call yields a new tracker.
 */
package app.core;

import javax.inject.Provider;

public final class DependencyFactory implements dagger.internal.Factory {
	public final Provider<BeOutSignalUpdateRepository> configProvider;
	public final Provider<TimeProvider> clockProvider;
	public final Provider<EventLogger> storageProvider;
	
	public DependencyFactory(Provider configProvider, Provider clockProvider, Provider storageProvider) {
		this.configProvider = configProvider;
		this.clockProvider = clockProvider;
		this.storageProvider = storageProvider;
	}

	@Override
	public final Object get() {
		// Provider order matches the tracker constructor's argument order.
		BeOutSignalUpdateRepository config = this.configProvider.get();
		TimeProvider clock = this.clockProvider.get();
		EventLogger storage = this.storageProvider.get();
		return new AlgorithmicBeOutTracker(config, clock, storage);
	}
}
