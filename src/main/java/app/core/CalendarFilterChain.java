/*
 * Narrows a start/end Calendar pair in place by running it through date rules in the order
 * addFilter added them. A rule that moves the start earlier or the end later throws
 * IllegalStateException. The chain stops without error once a rule rejects the range or the start
 * passes the end. After a rule flagged as a restart point, any later rule that changes the range
 * sends the walk back to that point.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarFilterChain
{
    private final ArrayList<DateRuleBase> mFilters = new ArrayList<>();

    static {
        new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US);
    }

    public final void addFilter(DateRuleBase filter) {
        mFilters.add(filter);
    }

    public final void applyFilters(Calendar start, Calendar end)
    {
        long millisEnd = end.getTimeInMillis();
        long millisStart = start.getTimeInMillis();
        ArrayList<DateRuleBase> arrayList = this.mFilters;
        int size = arrayList.size();

        int restartIndex = -1;
        int index = 0;
        while (index < size) {
            DateRuleBase dateRuleBase = arrayList.get(index);
            // Only the first restart-capable filter is remembered; later ones still run but do not
            // move the restart point.
            if (restartIndex < 0 && dateRuleBase.isRestartPoint()) {
                restartIndex = index;
            }
            if (!dateRuleBase.adjustStart(start, millisEnd)) {
                return;
            }
            long timeInMillis = start.getTimeInMillis();
            if (timeInMillis < millisStart) {
                throw new IllegalStateException(dateRuleBase.getClass() + " decreased lower limit");
            }
            if (timeInMillis > millisEnd || !dateRuleBase.adjustEnd(end, timeInMillis)) {
                return;
            }
            long timeInMillis2 = end.getTimeInMillis();
            if (timeInMillis2 > millisEnd) {
                throw new IllegalStateException(dateRuleBase.getClass() + " increased upper limit");
            }
            if (timeInMillis > timeInMillis2) {
                return;
            }
            // a range changed by a filter behind the first restart point is run again from that point
            if (restartIndex >= 0 && index > restartIndex && (timeInMillis2 != millisEnd || timeInMillis != millisStart)) {
                // Set one below restartIndex so the increment resumes there; e.g. restart point 1
                // and a change made by filter 3 reruns filters 1, 2 and 3.
                index = restartIndex - 1;
            }
            index++;
            // The next filter is checked against this filter's output, not the range first passed
            // in.
            millisStart = timeInMillis;
            millisEnd = timeInMillis2;
        }
    }
}
