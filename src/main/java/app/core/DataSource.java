/*
 * Loads and uploads credit data through suspending calls that take a Continuation, and exposes a
 * CoroutineDispatcher and a Flow of category lists.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

public interface DataSource {

    Object load(Continuation<? super Unit> cont);

    Object upload(List<CreditDto> data, Continuation<? super Unit> cont);

    CoroutineDispatcher getDispatcher();

    Flow<List<Category>> getCreditInfos();
}
