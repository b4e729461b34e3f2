package app.core;

import javax.inject.Provider;

public final class SessionProvider implements dagger.internal.Factory<ItemRepository> {
	public final Provider<ItemStore2> sessionProvider;

	public SessionProvider(Provider<ItemStore2> sessionProvider) {
		this.sessionProvider = sessionProvider;
	}

	/**
	 * Creates a new repository backed by the provided store.
	 *
	 * @return a new repository instance
	 */
	@Override
	public final ItemRepository get() {
		// The store provider is asked again on every call, so each repository gets whatever store
		// it hands out at that moment.
		return new ItemRepository(sessionProvider.get());
	}
}
