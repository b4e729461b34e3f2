package app.core;

final class ScreenContent extends i05 implements dn3 {
   public final qt8<SubscriptionDetailItem> state;
   public final SubscriptionDetailFragment callbackHolder;
   public final qt8<Boolean> flag;

   public ScreenContent(y16 state, SubscriptionDetailFragment callbackHolder, y16 flag) {
      super(2);
      this.state = state;
      this.callbackHolder = callbackHolder;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      fe1 composer = (fe1)first;
      // Mask 0xb keeps bits 0, 1 and 3. Only the value 2 together with u() returning true takes
      // the branch that just calls x().
      if ((((Number)second).intValue() & 0xb) == 2 && composer.u()) {
         composer.x();
      } else {
         ef1.b marker = ef1.a_4;
         SubscriptionDetailItem item = this.state.getValue();
         // Nothing is shown while the item is null. The flag is read only when the item is
         // present.
         if (item != null) {
            DetailItemScreen.showDetailItem(item, new CancelSubscriptionDialog(this.callbackHolder), this.flag.getValue().booleanValue(), null, composer, 8, 8);
         }
      }

      return rba.a;
   }
}
