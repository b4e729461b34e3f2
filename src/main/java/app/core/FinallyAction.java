package app.core;

/**
 * Runs when a state's chain ends, however it ends. The payload must be the type that kind casts
 * to.
 */
public final class FinallyAction implements io.reactivex.rxjava3.functions.Action {
   public final int kind;
   public final Object payload;

   public FinallyAction(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (kind) {
         // The check-out attempt is over: the pending check-out action stored on subscribe is
         // removed again.
         case 1:
            ((CheckingOutState) payload).checkInAndOutService.close();
            break;
         default:
            break;
      }
   }
}
