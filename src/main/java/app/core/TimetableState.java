package app.core;

import java.util.Map;

/**
 * The search screen's stored state (JSON in the preferences): the timetable request and extras.
 */
public final class TimetableState {
    public TripsResponse timetable;
    public Map<String, Object> extras;

    public TripsResponse getTimetable() {
        return timetable;
    }

    public void setTimetable(TripsResponse timetable) {
        this.timetable = timetable;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
