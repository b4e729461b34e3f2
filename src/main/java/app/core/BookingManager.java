/*
 * Holds twelve injected javax.inject Providers and exposes them unchanged through public final
 * fields, so a caller gets a dependency by calling get on the matching field when needed. Nothing
 * is resolved at construction; each Provider is only stored. Field names do not follow the
 * provided types (preferences holds the FieldDeviceUpdater provider, database the GeofenceService
 * provider), so look a dependency up by its type, not its field name.
 */
package app.core;

import android.content.Context;
import javax.inject.Provider;

public final class BookingManager {
    public final Provider<Context> context;
    public final Provider<TimeProvider> clock;
    public final Provider<FieldDeviceUpdater> preferences;
    public final Provider<StopAreaUpdater> network;
    public final Provider<GeofenceService> database;
    public final Provider<TravelReadinessService> timetable;
    public final Provider<UserTicketLoader> notifications;
    public final Provider<SchedulerBundle> analytics;
    public final Provider<CheckOutStateContext> settings;
    public final Provider<EventLogger> favorites;
    public final Provider<SyncController> location;
    public final Provider<SdkConfiguration> logger;

    /**
     * Argument position alone decides which field each Provider lands in, e.g. provider5, the
     * GeofenceService provider, goes to database.
     */
    public BookingManager(Provider<Context> provider, Provider<TimeProvider> provider2, Provider<FieldDeviceUpdater> provider3, Provider<StopAreaUpdater> provider4, Provider<GeofenceService> provider5, Provider<TravelReadinessService> provider6, Provider<UserTicketLoader> provider7, Provider<SchedulerBundle> provider8, Provider<CheckOutStateContext> provider9, Provider<EventLogger> provider10, Provider<SyncController> provider11, Provider<SdkConfiguration> provider12) {
        this.context = provider;
        this.clock = provider2;
        this.preferences = provider3;
        this.network = provider4;
        this.database = provider5;
        this.timetable = provider6;
        this.notifications = provider7;
        this.analytics = provider8;
        this.settings = provider9;
        this.favorites = provider10;
        this.location = provider11;
        this.logger = provider12;
    }
}
