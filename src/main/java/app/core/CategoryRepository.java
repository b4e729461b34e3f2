package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * getAll yields a flow, while insertAll and clear are suspending calls that take a Continuation.
 */
public interface CategoryRepository {

    LambdaFlow getAll();

    Object insertAll(ArrayList arrayList, Continuation continuation);

    Object clear(Continuation<? super Unit> continuation);

}
