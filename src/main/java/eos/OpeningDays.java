package eos;

/**
 * Weekdays (numbers as used by the km_opening_day_ strings) that share the same opening times.
 */
public class OpeningDays {
    private final int[] weekdays;
    private final OpeningTime[] times;

    public OpeningDays(int[] weekdays, OpeningTime[] times) {
        this.weekdays = weekdays;
        this.times = times;
    }

    public int[] getWeekdays() {
        return weekdays;
    }

    public OpeningTime[] getTimes() {
        return times;
    }
}
