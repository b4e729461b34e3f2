/*
 * Stores seven collaborators passed to the constructor in public final fields: location lookup, a
 * buy request handler, coroutine dispatchers, network time, ticket storage, credit data and the
 * shop session. It defines no behaviour of its own beyond that.
 */
package app.core;

import de.rendavia.mticket.fragment.location.LocationRepository;
import de.rendavia.mticket.utils.CoDispatchers;

public final class BuyTicketViewModel extends CloseableStore {
	public final LocationRepository locationRepository;
	public final ValueSource2 buyRequestHandler;
	public final CoDispatchers coDispatchers;
	public final NetworkTimeUtils networkTimeUtils;
	public final TicketStorageHelper ticketStorageHelper;
	public final DataSource creditRepository;
	public final MobileShopSession session;

	static {
		// Companion has no members, so this instance carries no state.
		new Companion();
	}

	public BuyTicketViewModel(
			LocationRepository locationRepository,
			ValueSource2 buyRequestHandler,
			CoDispatchers coDispatchers,
			NetworkTimeUtils networkTimeUtils,
			TicketStorageHelper ticketStorageHelper,
			DataSource creditRepository,
			MobileShopSession session) {
		this.locationRepository = locationRepository;
		this.buyRequestHandler = buyRequestHandler;
		this.coDispatchers = coDispatchers;
		this.networkTimeUtils = networkTimeUtils;
		this.ticketStorageHelper = ticketStorageHelper;
		this.creditRepository = creditRepository;
		this.session = session;
	}

	public static final class Companion {
	}
}
