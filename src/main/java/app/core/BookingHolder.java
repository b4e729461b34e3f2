/*
 * Creates ActivatingState objects. Each create call reads the current value of every provider held
 * by BookingManager and combines them with the per-call check-in state and callback.
 */
package app.core;

public final class BookingHolder implements ActivatingState.Factory {
    public final BookingManager provider;

    public BookingHolder(BookingManager bookingManager) {
        this.provider = bookingManager;
    }

    @Override
    public final ActivatingState create(CheckInState.Simple simple, CheckInCallback checkInCallback) {
        BookingManager bookingManager = this.provider;
        // Every provider's get is called on each create, so each new state gets whatever those
        // providers return at that moment.
        return new ActivatingState(bookingManager.context.get(), bookingManager.clock.get(), bookingManager.preferences.get(), bookingManager.network.get(), bookingManager.database.get(), bookingManager.timetable.get(), bookingManager.notifications.get(), bookingManager.analytics.get(), bookingManager.settings.get(), simple, checkInCallback, bookingManager.favorites.get(), bookingManager.location.get(), bookingManager.logger.get());
    }
}
