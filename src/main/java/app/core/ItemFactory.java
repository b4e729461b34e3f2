package app.core;

/**
 * Maps each DepartureInfo to a ShiftedTimeSource, and other types fail the cast.
 */
public final class ItemFactory extends CursorDataMapper {
    @Override
    public final NotificationItem mapData(Object obj) {
        DepartureInfo pointSchedule = (DepartureInfo) obj;
        return new ShiftedTimeSource(pointSchedule);
    }

    @Override
    public final Class<DepartureInfo> getDataClass() {
        return DepartureInfo.class;
    }
}
