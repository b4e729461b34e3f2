package app.core;

/**
 * Colour of the ticket page indicator for one calendar week (Gson model of the week colour file).
 */
public class WeekColor {
    private int year;
    private int week;
    private String color;

    public final int getYear() {
        return year;
    }

    public final int getWeek() {
        return week;
    }

    public final String getColor() {
        return color;
    }
}
