/*
 * refresh copies the Calendar's millis and the time source clock's trust level; time and
 * trustLevel stay null until the first refresh.
 */
package app.core;

import java.time.Instant;
import java.util.Calendar;

public final class CalendarClock {
    public final Calendar calendar = Calendar.getInstance();
    public Instant time;
    public TimeTrustLevel trustLevel;

    public final void refresh(TimeSource timeSource) {
        this.time = Instant.ofEpochMilli(this.calendar.getTimeInMillis());
        this.trustLevel = timeSource.clock.getTrustLevel();
    }
}
