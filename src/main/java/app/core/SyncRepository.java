/*
 * Suspending calls sync all entries, delete, fetch or save them and finish with Unit; findEntry
 * looks one up at once by two strings.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncRepository {

    Object syncAll(final Continuation<? super Unit> p0);

    Object deleteByKey(final String p0, final Continuation<? super Unit> p1);

    KdNodeEntity findEntry(final String p0, final String p1);

    Object fetchByKey(final String p0, final Continuation<? super Unit> p1);

    Object saveEntry(final KdNodeEntity p0, final Continuation<? super Unit> p1);
}
