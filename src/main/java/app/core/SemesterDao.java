/*
 * Semester table access as suspend functions seen from Java: each method takes a Continuation and
 * returns either its result or a suspension marker.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SemesterDao {
    Object clearAll(Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<SemesterEntity>> continuation);

    Object insertAll(ArrayList<SemesterEntity> semesters, Continuation<? super Unit> continuation);

    Object getAllFor(int semesterType, Continuation<? super List<SemesterEntity>> continuation);
}
