package app.core;

final class PreviewContentLambda2 extends i05 implements dn3 {
   public final int changedFlags;

   public PreviewContentLambda2(int changedFlags) {
      super(2);
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      fe1 composer = (fe1)composerArg;
      ((Number)changedArg).intValue();
      // Flags come from the captured changedFlags with bit 0 set; the changedArg passed in is not
      // used.
      int flags = ro2.d0(this.changedFlags | 1);
      je1 restartGroup = composer.p(-1058794118);
      if (flags != 0 || !restartGroup.u()) {
         ef1.b companion = ef1.a_4;
         TicketComposables.Companion.getClass();
         TicketPreviewContent.render(TicketComposables.ticketCardAlt, restartGroup, 6);
      } else {
         restartGroup.x();
      }

      kq7 scope = restartGroup.Z();
      if (scope != null) {
         // When a scope is returned, it receives a new instance carrying the computed flags.
         scope.d = new PreviewContentLambda2(flags);
      }

      return rba.a;
   }
}
