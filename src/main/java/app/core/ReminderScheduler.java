/*
 * Contract to schedule a reminder at a Date, cancel it, report whether it is scheduled and test a
 * ReminderState.
 */
package app.core;

import android.content.Context;

import java.util.Date;

public interface ReminderScheduler {
    boolean isScheduled();

    void cancel();

    void scheduleAt(Context context, Date date);

    boolean canShow(ReminderState state);
}
