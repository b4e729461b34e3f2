/*
 * Contract for storing credit info: getAll exposes the stored list as a Flow, while insertAll and
 * clear are suspending calls whose Object result follows the Kotlin continuation convention.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CategoryRepository {

    Flow<List<CreditInfo>> getAll();

    Object insertAll(ArrayList arrayList, Continuation continuation);

    Object clear(Continuation<? super Unit> continuation);

}
