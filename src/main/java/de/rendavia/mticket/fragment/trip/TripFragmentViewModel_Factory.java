/*
 * Builds TripFragmentViewModel from a provided use case and a trip database id that the caller
 * passes to get(long). Because the id is a call-time argument, this class implements no Factory
 * interface and is reached through the assisted factory implementation.
 */
package de.rendavia.mticket.fragment.trip;

import javax.inject.Provider;

public final class TripFragmentViewModel_Factory {
  private final Provider<ConnectTripWithTicketMetaUseCase> connectTripWithTicketMetaUseCaseProvider;

  public TripFragmentViewModel_Factory(
      Provider<ConnectTripWithTicketMetaUseCase> connectTripWithTicketMetaUseCaseProvider) {
    this.connectTripWithTicketMetaUseCaseProvider = connectTripWithTicketMetaUseCaseProvider;
  }

  /**
   * Every call builds a new view model and fetches the use case anew from its provider, and
   * nothing is cached.
   */
  public TripFragmentViewModel get(long tripDatabaseId) {
    return newInstance(connectTripWithTicketMetaUseCaseProvider.get(), tripDatabaseId);
  }

  public static TripFragmentViewModel_Factory create(
      Provider<ConnectTripWithTicketMetaUseCase> connectTripWithTicketMetaUseCaseProvider) {
    return new TripFragmentViewModel_Factory(connectTripWithTicketMetaUseCaseProvider);
  }

  public static TripFragmentViewModel newInstance(
      ConnectTripWithTicketMetaUseCase connectTripWithTicketMetaUseCase, long tripDatabaseId) {
    return new TripFragmentViewModel(connectTripWithTicketMetaUseCase, tripDatabaseId);
  }
}
