/*
 * Runnable that resumes the held coroutine continuation with Unit, so a coroutine suspended on it
 * continues whenever this Runnable is run.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeCallback implements Runnable {
    public final CancellableContinuation continuation;

    public ResumeCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.resumeWith(Unit.INSTANCE);
    }
}
