package de.rendavia.mticket.model.manifest;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.Calendar;
import java.util.Date;

/**
 * One semester of a semester type, from the manifest's semester table.
 */
public class Semester {
    private int id;
    private int semesterType;
    private String name;
    private Date begin;
    private Date end;
    private transient CalendarPeriod mCalendarPeriod;

    public Semester() {
        id = -1;
    }

    public Semester(int id, int semesterType, String name, long beginMillis, long endMillis) {
        this.id = id;
        this.semesterType = semesterType;
        this.name = name;
        this.begin = new Date(beginMillis);
        this.end = new Date(endMillis);
    }

    public int getId() {
        return id;
    }

    public int getSemesterType() {
        return semesterType;
    }

    public String getName() {
        return name;
    }

    public Date getBegin() {
        return begin;
    }

    public Date getEnd() {
        return end;
    }

    /**
     * From the start of the first day to the end of the last day, in the default time zone.
     * Computed once and cached.
     */
    public CalendarPeriod getCalendarPeriod() {
        if (mCalendarPeriod == null) {
            Calendar periodBegin = Calendar.getInstance();
            periodBegin.setTime(begin);
            periodBegin.set(Calendar.HOUR_OF_DAY, 0);
            periodBegin.set(Calendar.MINUTE, 0);
            periodBegin.set(Calendar.SECOND, 0);
            periodBegin.set(Calendar.MILLISECOND, 0);
            Calendar periodEnd = Calendar.getInstance();
            periodEnd.setTime(end);
            periodEnd.set(Calendar.HOUR_OF_DAY, 23);
            periodEnd.set(Calendar.MINUTE, 59);
            periodEnd.set(Calendar.SECOND, 59);
            periodEnd.set(Calendar.MILLISECOND, 999);
            mCalendarPeriod = new CalendarPeriod(periodBegin, periodEnd);
        }
        return mCalendarPeriod;
    }

    @Override
    public String toString() {
        return "Semester [id=" + id + ", semesterType=" + semesterType + ", name=" + name + ", begin=" + begin + ", end=" + end + "]";
    }
}
