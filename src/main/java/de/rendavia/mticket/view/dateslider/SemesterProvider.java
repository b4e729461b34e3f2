package de.rendavia.mticket.view.dateslider;

import app.core.Semester;

import java.util.List;

/**
 * Source of the semesters of one semester type for semester tickets.
 */
public interface SemesterProvider {
    /**
     * @return a modifiable list, possibly empty
     */
    List<Semester> loadSemesters(int semesterType);
}
