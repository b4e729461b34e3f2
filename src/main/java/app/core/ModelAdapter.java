/*
 * Turns TripState objects into TripNotificationItem entries. mapData casts its argument, so any
 * other type throws ClassCastException.
 */
package app.core;

public final class ModelAdapter extends CursorDataMapper {
    @Override
    public final NotificationItem mapData(Object obj) {
        TripState tripState = (TripState) obj;
        return new TripNotificationItem(tripState);
    }

    @Override
    public final Class<TripState> getDataClass() {
        return TripState.class;
    }
}
