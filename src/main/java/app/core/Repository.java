/*
 * Data access contract for check-in information: local, remote and clock sources, a settings list
 * as an RxJava Single, and a suspending per-city fetch. It also offers a Boolean state flow per
 * city and saving an item with a time and profile.
 */
package app.core;

import io.reactivex.rxjava3.core.Single;
import java.time.Instant;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface Repository {

    CheckInInformation getLocalStore();
    RunOnSubscribe getRemoteStore();

    Single<List<CheckInInformation>> getSettings();

    /**
     * Declared as a Kotlin suspend function: callers pass a Continuation, and the result object
     * may signal suspension.
     */
    Object fetchData(String cityId, Continuation<? super Unit> continuation);

    Flow<Boolean> observeState(String cityId);
    CheckInInformation getClock();
    void saveItem(NamedItem item, Instant instant, String profileId);
}
