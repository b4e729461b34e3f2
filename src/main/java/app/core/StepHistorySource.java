/*
 * Suspending store for dates: one call saves a list of LocalDate values, the other deletes all
 * stored entries.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.time.LocalDate;
import java.util.List;

public interface StepHistorySource {
    Object storeHolidays(List<LocalDate> list, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation);
}
