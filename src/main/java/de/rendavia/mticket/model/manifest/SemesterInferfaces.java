package de.rendavia.mticket.model.manifest;

/**
 * Semester type wiring between form fields: a provider announces the chosen semester type to the
 * listeners added to it.
 */
public interface SemesterInferfaces {

    interface SemesterTypeChangedListener {
        void onSemesterTypeChanged(int semesterTypeId);
    }

    interface SemesterTypeChangedProvider {
        boolean addSemesterTypeChangedListener(SemesterTypeChangedListener listener);

        boolean removeSemesterTypeChangedListener(SemesterTypeChangedListener listener);
    }
}
