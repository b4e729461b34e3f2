package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend-style log store whose results arrive through the Continuation argument.
 */
public interface LogStorage {

    Object queryAll(Continuation<? super List<LogData>> p0);

    Object insertAll(ArrayList logs, Continuation p1);

    Object clear(Continuation<? super Unit> p0);

    Object query(String p0, Continuation<? super LogData> p1);
}
