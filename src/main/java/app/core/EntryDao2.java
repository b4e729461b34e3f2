/*
 * Declares storage operations on IBeaconEvent2 entries: bulk save, single insert, updates,
 * clearing, and a query by number and beacon id since an Instant. Methods taking a Continuation
 * follow the Kotlin coroutine convention and deliver their result through it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public interface EntryDao2 extends DataSource4 {
    Object saveAll(List<IBeaconEvent2> entryList, Continuation<? super Unit> continuation);

    void insertOne(IBeaconEvent2 entry2);

    void updateAll( final ArrayList entity);

    Object clearAll(final Continuation<? super Unit> continuation);

    Object updateAll( final List<IBeaconEvent2> entryList, final Continuation<? super Unit> continuation);

    Object findSince(int accessToken, String beaconId, Instant timestamp, Continuation<? super List<IBeaconEvent2>> continuation);
}
