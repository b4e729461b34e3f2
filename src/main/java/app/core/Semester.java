/*
 * Model of a named term with an id, a type and begin and end dates; getDateRange widens those
 * dates to whole days and caches the result.
 */
package app.core;

import de.rendavia.mticket.model.CalendarPeriod;

import java.util.Calendar;
import java.util.Date;

public class Semester extends BaseModel {
    private int id;
    private int semesterType;
    private String name;
    private Date begin;
    private Date end;
    /**
     * Being transient, the cache is skipped by serializers that honor that modifier and is rebuilt
     * on first use.
     */
    public transient CalendarPeriod cachedRange;

    public Semester() {
        cachedRange = null;
        id = -1;
    }

    public Semester(int id, int semesterType, String name, long beginMillis, long endMillis) {
        this.cachedRange = null;
        this.id = id;
        this.semesterType = semesterType;
        this.name = name;
        this.begin = new Date(beginMillis);
        this.end = new Date(endMillis);
    }

    /**
     * begin stays null after the no-argument constructor, so this throws NullPointerException
     * until begin is filled in.
     */
    public final long getBeginMillis() {
        return this.begin.getTime();
    }

    @Override
    public final String toString() {
        return "Semester [id=" + this.id + ", semesterType=" + this.semesterType + ", name=" + this.name + ", begin=" + this.begin + ", end=" + this.end + "]";
    }

    public final CalendarPeriod getDateRange() {
        if (this.cachedRange == null) {
            Calendar instance = Calendar.getInstance();
            instance.setTime(this.begin);
            instance.set(Calendar.HOUR_OF_DAY, 0);
            // Fields 12, 13 and 14 are Calendar.MINUTE, SECOND and MILLISECOND; e.g. a begin at
            // 14:30 becomes 00:00:00.000 that day, and an end at 09:00 becomes 23:59:59.999 that
            // day.
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(this.end);
            instance2.set(Calendar.HOUR_OF_DAY, 23);
            instance2.set(12, 59);
            instance2.set(13, 59);
            instance2.set(14, 999);
            this.cachedRange = new CalendarPeriod(instance, instance2);
        }
        return this.cachedRange;
    }
}
