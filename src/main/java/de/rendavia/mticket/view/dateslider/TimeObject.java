package de.rendavia.mticket.view.dateslider;

/**
 * The text shown in one slider cell and the time range it stands for.
 */
public class TimeObject {

    public final CharSequence text;
    public final long startTime;
    public final long endTime;

    public TimeObject(CharSequence text, long startTime, long endTime) {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
