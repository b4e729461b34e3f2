package app.core;

import javax.inject.Provider;

public final class ClientProvider implements Provider {
	
	public final ValueProvider<ItineraryDao> database;
	
	public ClientProvider(ValueProvider<ItineraryDao> database) {
		this.database = database;
	}
	
	/**
	 * Builds a new mapper on every call, using the DAO the provider returns at that moment.
	 */
	@Override
	public final Object get() {
		ItineraryDao db = this.database.get();
		BeaconEventRowMapper mapper = new BeaconEventRowMapper(db);
		return mapper;
	}
}
