package app.core;

public final class ShiftedTimeSource extends TimeSource {
    public ShiftedTimeSource(PointSchedule pointSchedule) {
        super(pointSchedule);
    }

    // The configured offset is in minutes.
    @Override
    public final long currentTime() {
        // 60000 ms per minute, so an offset of 5 subtracts 300000 ms.
        return super.currentTime() - (ClockSettings.current().offsetMinutes * 60000);
    }
}
