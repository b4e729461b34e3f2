/*
 * Suspending contract to clear stored data and run an upload that returns an UploadResult, plus a
 * query for its ContributorType.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TicketRepository {
    Object clear(Continuation<? super Unit> continuation);

    Object upload(String str, String str2, int i, LogUploader logUploader, boolean z, Continuation<? super UploadResult> continuation);

    ContributorType getType();
}
