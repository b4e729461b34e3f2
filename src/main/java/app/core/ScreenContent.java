/*
 * Composable content for the subscription detail screen. When the state holds an item, the item is
 * shown with a cancel dialog built on the fragment and with the current flag value.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

final class ScreenContent extends Lambda<Unit> implements kotlin.jvm.functions.Function2<Composer, Integer, Unit> {
   public final State<SubscriptionDetailItem> state;
   public final SubscriptionDetailFragment callbackHolder;
   public final State<Boolean> flag;

   public ScreenContent(State<SubscriptionDetailItem> state, SubscriptionDetailFragment callbackHolder, State<Boolean> flag) {
      super(2);
      this.state = state;
      this.callbackHolder = callbackHolder;
      this.flag = flag;
   }

   @Override
   public final Unit invoke(Composer composer, Integer second) {
      // The changed-bits check lets Compose skip this body when its inputs are unchanged and
      // skipping is allowed.
      if ((second.intValue() & 0xb) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Composer.Companion marker = Composer.Companion;
         SubscriptionDetailItem item = this.state.getValue();
         // A null item renders nothing.
         if (item != null) {
            DetailItemScreen.showDetailItem(item, new CancelSubscriptionDialog(this.callbackHolder), this.flag.getValue().booleanValue(), null, composer, 8, 8);
         }
      }

      return Unit.INSTANCE;
   }
}
