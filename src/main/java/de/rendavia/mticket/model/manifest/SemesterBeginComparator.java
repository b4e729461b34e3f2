package de.rendavia.mticket.model.manifest;

import java.util.Comparator;

/**
 * Orders semesters by their begin, earliest first.
 */
public class SemesterBeginComparator implements Comparator<Semester> {
    @Override
    public int compare(Semester lhs, Semester rhs) {
        return lhs.getBegin().compareTo(rhs.getBegin());
    }
}
