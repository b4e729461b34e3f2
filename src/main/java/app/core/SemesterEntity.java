/*
 * Immutable row of the semester table: the period id, its semester type, its name, and begin and
 * end as epoch milliseconds. SemesterRepositoryImpl fills begin and end with the start of each day
 * in the device's zone.
 */
package app.core;

public final class SemesterEntity {
    private final int semesterId;
    private final int semesterType;
    private final String name;
    private final long begin;
    private final long end;

    public SemesterEntity(int semesterId, int semesterType, String name, long begin, long end) {
        this.semesterId = semesterId;
        this.semesterType = semesterType;
        this.name = name;
        this.begin = begin;
        this.end = end;
    }

    public final int getSemesterId() {
        return semesterId;
    }

    public final int getSemesterType() {
        return semesterType;
    }

    public final String getName() {
        return name;
    }

    public final long getBegin() {
        return begin;
    }

    public final long getEnd() {
        return end;
    }
}
