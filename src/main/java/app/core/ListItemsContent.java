package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ListItemsContent extends Lambda implements Function4 {
   public final List items;

   public ListItemsContent(List items) {
      super(4);
      this.items = items;
   }

   /**
    * For each argument whose changed bits are unset, 4 or 32 is set if it changed and 2 or 16 if
    * not. Rendering is skipped only when the masked value is 146 and the composer is empty.
    */
   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      ItemScope scope = (ItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      StateMachineApi composer = (StateMachineApi) composerArg;
      int changed = ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$items");
      int flag;
      if ((changed & 14) == 0) {
         if (composer.isEnabled(scope)) {
            flag = 4;
         } else {
            flag = 2;
         }

         changed |= flag;
      }

      if ((changed & 112) == 0) {
         if (composer.hasIndex(index)) {
            flag = 32;
         } else {
            flag = 16;
         }

         changed |= flag;
      }

      if ((changed & 731) == 146 && composer.isEmpty()) {
         composer.stop();
      } else {
         boolean keys = ComposerKt.isTraceInProgress();
         // An index outside items throws an IndexOutOfBoundsException.
         SubscriptionListCardItem item = (SubscriptionListCardItem) this.items.get(index);
         ListCardKt.ListCard(item, null, null, composer, 56, 4);
      }

      return Unit.INSTANCE;
   }
}
