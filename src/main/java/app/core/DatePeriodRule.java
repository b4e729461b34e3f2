/*
 * Moves a candidate start or end date so that it fits a list of calendar periods. mWhitelist
 * decides whether the periods are allowed (whitelist) or blocked (blacklist). adjustStart walks
 * the periods in StartDateComparator order and only moves forward; adjustEnd walks them in
 * EndDateComparator order and only moves backward. A whitelist pass returns false when no period
 * fits, and a blacklist pass returns false when a jump reaches the limit j.
 */
package app.core;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DatePeriodRule extends DateRuleBase {
    /**
     * Never mutated by the adjust methods; each call sorts its own copy, so the stored order is
     * kept.
     */
    private final List<CalendarPeriod> mPeriods = new ArrayList();
    private boolean mWhitelist = false;
    /**
     * Scratch calendar reused by every blacklist pass. It holds the normalized working date while
     * the caller's calendar receives each jump.
     */
    private final Calendar mTempCal = Calendar.getInstance();

    @Override
    public final boolean adjustStart(Calendar calendar, long j) {
        ArrayList arrayList = new ArrayList(this.mPeriods);
        Collections.sort(arrayList, new StartDateComparator());
        long timeInMillis = calendar.getTimeInMillis();
        if (this.mWhitelist) {
            // Whitelist: stay inside a period or jump to the start of the next one
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CalendarPeriod datePeriod = (CalendarPeriod) it.next();
                datePeriod.getClass();
                if (datePeriod.contains(calendar.getTimeInMillis())) {
                    return true;
                }
                long timeInMillis2 = datePeriod.getPeriodBegin().getTimeInMillis();
                // In sorted order, the first period that begins after the original time wins.
                // Periods that neither contain the time nor start after it fall through to the
                // next one.
                if (timeInMillis2 > timeInMillis) {
                    calendar.setTimeInMillis(timeInMillis2);
                    return true;
                }
            }
            return false;
        } else {
            // Blacklist: skip to the day after every period that contains the current day
            Calendar calendar2 = this.mTempCal;
            calendar2.setTimeInMillis(timeInMillis);
            DateRuleBase.normalize(calendar2);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CalendarPeriod datePeriod2 = (CalendarPeriod) it2.next();
                datePeriod2.getClass();
                if (datePeriod2.contains(calendar2.getTimeInMillis())) {
                    calendar2.setTimeInMillis(datePeriod2.getPeriodEnd().getTimeInMillis());
                    // Example: a day of Mar 2 inside Mar 1–3 moves to the day after Mar 3. If Mar
                    // 4–5 is also blocked, the next loop pass moves it on to Mar 6. With j at Mar
                    // 5, that second jump returns false.
                    calendar2.add(5, 1);
                    long timeInMillis3 = calendar2.getTimeInMillis();
                    calendar.setTimeInMillis(timeInMillis3);
                    if (timeInMillis3 >= j) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final boolean adjustEnd(Calendar calendar, long j) {
        ArrayList arrayList = new ArrayList(this.mPeriods);
        Collections.sort(arrayList, new EndDateComparator());
        long timeInMillis = calendar.getTimeInMillis();
        if (this.mWhitelist) {
            // Whitelist: stay inside a period or go back to the end of the previous one
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CalendarPeriod datePeriod = (CalendarPeriod) it.next();
                datePeriod.getClass();
                if (datePeriod.contains(calendar.getTimeInMillis())) {
                    return true;
                }
                long timeInMillis2 = datePeriod.getPeriodEnd().getTimeInMillis();
                // The first period, in EndDateComparator order, whose end lies before the time
                // pulls the calendar back to that end and succeeds.
                if (timeInMillis2 < timeInMillis) {
                    if (timeInMillis > timeInMillis2) {
                        calendar.setTimeInMillis(timeInMillis2);
                    }
                    return true;
                }
            }
            return false;
        } else {
            // Blacklist: go back to the day before every period that contains the current day
            Calendar calendar2 = this.mTempCal;
            calendar2.setTimeInMillis(timeInMillis);
            DateRuleBase.normalize(calendar2);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CalendarPeriod datePeriod2 = (CalendarPeriod) it2.next();
                datePeriod2.getClass();
                if (datePeriod2.contains(calendar2.getTimeInMillis())) {
                    calendar2.setTimeInMillis(datePeriod2.getPeriodBegin().getTimeInMillis());
                    DateRuleBase.normalize(calendar2);
                    // The period's begin is normalized before stepping back one day, so the result
                    // is the day before the blocked period as normalized by DateRuleBase. Reaching
                    // or passing j returns false.
                    calendar2.add(5, -1);
                    long timeInMillis3 = calendar2.getTimeInMillis();
                    calendar.setTimeInMillis(timeInMillis3);
                    if (timeInMillis3 <= j) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
