package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Every error passed to handleException goes to the controller's reporter. The context is ignored.
 */
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final RecordingController controller;

   public ExceptionHandler(RecordingController controller) {
      super(CoroutineExceptionHandler.Key);
      this.controller = controller;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable error) {
      this.controller.reporter.report(error);
   }
}
