package app.core;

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
         case 1:
            ((CheckingOutState) payload).checkInAndOutService.close();
            break;
         default:
            break;
      }
   }
}
