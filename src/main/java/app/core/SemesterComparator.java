package app.core;

import java.util.Comparator;

/**
 * Orders semesters by their begin, earliest first.
 */
public class SemesterComparator implements Comparator<Semester> {
    @Override
    public int compare(Semester lhs, Semester rhs) {
        return Long.compare(lhs.getBeginMillis(), rhs.getBeginMillis());
    }
}
