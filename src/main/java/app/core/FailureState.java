/*
 * Result state carrying the Throwable that a failed operation ended with.
 */
package app.core;

public final class FailureState<T> extends ResultState<T> {
   public final Throwable exception;

   public FailureState(Throwable exception) {
      this.exception = exception;
   }
}
