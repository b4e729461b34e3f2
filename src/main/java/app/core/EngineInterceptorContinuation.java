/*
 * Continuation state for the suspending intercept method of ImageEngineInterceptor. It keeps that
 * call's locals and its resume label between suspensions. When resumed, it re-enters intercept
 * with itself as the continuation.
 */
package app.core;

@DebugInfo(
   c = "coil.intercept.EngineInterceptor",
   f = "EngineInterceptor.kt",
   l = 73,
   m = "intercept"
)
public final class EngineInterceptorContinuation extends ResumableImpl {
   public ImageEngineInterceptor L$0;
   public ImageInterceptor.Chain L$1;
   public int label;
   public Object result;
   public final ImageEngineInterceptor this$0;

   public EngineInterceptorContinuation(ImageEngineInterceptor interceptor, Resumable<? super EngineInterceptorContinuation> completion) {
      super((Resumable) completion);
      this.this$0 = interceptor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of the label marks the call as a resumption of this continuation
      // rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.intercept(null, this);
   }
}
