/*
 * Holds six javax.inject Providers given at construction, so each dependency is obtained only when
 * its get is called. The settings argument is an unchecked cast to Provider<ServiceProvider7>, so
 * a type mismatch surfaces only when the provided value is used.
 */
package app.core;

import javax.inject.Provider;

public final class DependencyBundle {

    public final Provider<ServiceProvider7> settings;
    public final Provider<LookupSource> timetable;
    public final Provider<JourneyOptionsUseCase> tickets;
    public final Provider<TimedLoader> journeys;
    public final Provider<BoundsChecker> stops;
    public final Provider<SessionRepository> fares;

    public DependencyBundle(SingletonProvider3 settingsProvider, AppComponentGraph.Component.OptionsRepositoryProvider timetableProvider, AppComponentGraph.Component.ProfileRepositoryProvider ticketsProvider, AppComponentGraph.Component.ContactRepositoryProvider journeysProvider, BoundsCheckerFactory stopsProvider, Provider faresProvider) {
        this.settings = (Provider<ServiceProvider7>) (Provider) settingsProvider;
        this.timetable = timetableProvider;
        this.tickets = ticketsProvider;
        this.journeys = journeysProvider;
        this.stops = stopsProvider;
        this.fares = faresProvider;
    }
}
