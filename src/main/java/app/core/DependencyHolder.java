/*
 * Collects six providers (recordings, ticket data, ticket store, WorkManager, time and mobile shop
 * session) so they can be injected as one object. The first three constructor arguments are cast
 * through a raw Provider to the field types. These casts are unchecked, so a wrong element type
 * surfaces only when a get() result is used.
 */
package app.core;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class DependencyHolder {

    public final Provider<RecordingDao> sessionRepository;

    public final Provider<TicketData> ticketRepository;

    public final Provider<TicketStore> orderRepository;

    public final Provider<WorkManager> paymentRepository;

    public final Provider<TimeProvider> settingsRepository;

    public final Provider<MobileShopSession> locationRepository;

    public DependencyHolder(SessionRepository sessionRepository, TicketRepository ticketRepository, DataSourceProvider orderRepository, LocationRepository paymentRepository, Provider settingsRepository, MobileShopSessionProvider locationRepository) {
        this.sessionRepository = (Provider<RecordingDao>) (Provider) sessionRepository;
        this.ticketRepository = (Provider<TicketData>) (Provider) ticketRepository;
        this.orderRepository = (Provider<TicketStore>) (Provider) orderRepository;
        this.paymentRepository = paymentRepository;
        this.settingsRepository = settingsRepository;
        this.locationRepository = locationRepository;
    }
}
