/*
 * Suspending holiday table calls: delete all, read all, and insert an untyped ArrayList batch.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface HolidayDaoApi {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object getAllHolidays(Continuation<? super List<HolidayEntity>> continuation);

    Object insertAll(ArrayList arrayList, Continuation continuation);
}
