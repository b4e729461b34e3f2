package app.core;

/**
 * Maps each PointSchedule to a ShiftedTimeSource, and other types fail the cast.
 */
public final class ItemFactory extends CursorDataMapper {
    @Override
    public final NotificationItem mapData(Object obj) {
        PointSchedule pointSchedule = (PointSchedule) obj;
        return new ShiftedTimeSource(pointSchedule);
    }

    @Override
    public final Class<PointSchedule> getDataClass() {
        return PointSchedule.class;
    }
}
