package app.core;

/**
 * Reads a stored departure as a notification at the departure time itself.
 */
public final class EntryAdapter extends CursorDataMapper<DepartureInfo> {
    @Override
    public final NotificationItem mapData(DepartureInfo departureInfo) {
        return new DepartureNotificationItem(departureInfo);
    }

    @Override
    public final Class<DepartureInfo> getDataClass() {
        return DepartureInfo.class;
    }
}
