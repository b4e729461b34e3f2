/*
 * Wraps a CommonIntents instance in a final field and declares no methods.
 */
package app.core;

public final class BookingNavigator {
    public final CommonIntents navigator;

    public BookingNavigator(CommonIntents navigator) {
        this.navigator = navigator;
    }
}
