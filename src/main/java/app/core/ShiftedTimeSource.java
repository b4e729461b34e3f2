/*
 * A DepartureNotificationItem whose current time is moved back by the notification interval stored
 * in SettingsPrefs.
 */
package app.core;

public final class ShiftedTimeSource extends DepartureNotificationItem {
    public ShiftedTimeSource(DepartureInfo pointSchedule) {
        super(pointSchedule);
    }

    // The configured offset is in minutes.
    @Override
    public final long currentTime() {
        // Example: an interval of 15 gives 15 * 60000 = 900000 ms, so currentTime reports a moment
        // 15 minutes before the superclass value.
        return super.currentTime() - (SettingsPrefs.getInstance().notificationInterval * 60000);
    }
}
