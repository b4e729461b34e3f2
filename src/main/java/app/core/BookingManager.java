package app.core;

import android.content.Context;
import javax.inject.Provider;

/**
 * Holds twelve providers. Field names do not match their types, so go by the declared type; for
 * example "network" supplies a StopAreaUpdater.
 */
public final class BookingManager {
    public final Provider<Context> context;
    public final Provider<TimeProvider> clock;
    public final Provider<CardReader> preferences;
    public final Provider<StopAreaUpdater> network;
    public final Provider<GeofenceService> database;
    public final Provider<TravelReadinessService> timetable;
    public final Provider<UserTicketLoader> notifications;
    public final Provider<SchedulerBundle> analytics;
    public final Provider<CheckOutStateContext> settings;
    public final Provider<EventLogger> favorites;
    public final Provider<SyncController> location;
    public final Provider<SdkConfiguration> logger;

    public BookingManager(Supplier2 provider, Supplier2 provider2, Provider provider3, Provider provider4, Provider provider5, ComponentFactory4 provider6, Provider provider7, Provider provider8, Holder2 provider9, Provider provider10, Provider provider11, Supplier2 provider12) {
        this.context = provider;
        this.clock = provider2;
        this.preferences = provider3;
        this.network = provider4;
        this.database = provider5;
        // Unchecked cast from ComponentFactory4; a wrong element type only shows as
        // ClassCastException once a value is used.
        this.timetable = (Provider<TravelReadinessService>) (Provider) provider6;
        this.notifications = provider7;
        this.analytics = provider8;
        this.settings = provider9;
        this.favorites = provider10;
        this.location = provider11;
        this.logger = provider12;
    }
}
