package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Every error passed to o0 goes to the controller's reporter. The context is ignored.
 */
public final class ExceptionHandler extends g0 implements CoroutineExceptionHandler {
   public final RecordingController controller;

   public ExceptionHandler(RecordingController controller) {
      super(CoroutineExceptionHandler.a.a);
      this.controller = controller;
   }

   @Override
   public final void o0(CoroutineContext context, Throwable error) {
      this.controller.reporter.report(error);
   }
}
