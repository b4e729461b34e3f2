/*
 * Dagger factory that builds a new BeaconEventRowMapper on each get(), taking the ItineraryDao
 * from its provider at that moment.
 */
package app.core;

import javax.inject.Provider;

public final class ClientProvider implements dagger.internal.Factory<BeaconEventRowMapper> {
	
	public final Provider<ItineraryDao> database;
	
	public ClientProvider(Provider<ItineraryDao> database) {
		this.database = database;
	}
	
	@Override
	public final BeaconEventRowMapper get() {
		ItineraryDao db = this.database.get();
		BeaconEventRowMapper mapper = new BeaconEventRowMapper(db);
		return mapper;
	}
}
