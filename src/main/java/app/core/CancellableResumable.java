/*
 * Contract for a continuation that can be cancelled. Callers resume it with a value or an
 * exception, or get a token from a try-resume and complete it later, and can register handlers
 * that run on cancellation.
 */
package app.core;

import kotlin.Unit;

public interface CancellableResumable<T> extends Resumable<T> {
   ResumeToken tryResumeWithException(Throwable exception);

   void invokeOnCancellation(Fn1<? super Throwable, Unit> handler);

   void completeWithCallback(ContinuationDispatcher dispatcher, Unit value);

   void completeToken(Object token);

   boolean cancel(Throwable cause);

   boolean isCancelled();

   ResumeToken tryResume(Object value, Fn1 onCancellation);

   void resume(T value, Fn1<? super Throwable, Unit> onCancellation);
}
