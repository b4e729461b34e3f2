package app.core;

/**
 * Every error passed to o0 goes to the controller's reporter. The context is ignored.
 */
public final class ExceptionHandler extends g0 implements mp1 {
   public final RecordingController controller;

   public ExceptionHandler(RecordingController controller) {
      super(mp1.a.a);
      this.controller = controller;
   }

   @Override
   public final void o0(hp1 context, Throwable error) {
      this.controller.reporter.report(error);
   }
}
