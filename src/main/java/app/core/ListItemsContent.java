/*
 * Item-content lambda for a lazy Compose list: for each index it draws a ListCard for the
 * SubscriptionListCardItem at that position and passes the shared onClick. It first merges change
 * flags for the scope and the index, then skips the body when allowed.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class ListItemsContent extends Lambda implements Function4 {
   public final List items;
   public final Function1 onClick;

   public ListItemsContent(List items, Function1 onClick) {
      super(4);
      this.items = items;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$items");
      int flag;
      // When the bits under mask 14 are clear, it records whether scope changed: 4 if it changed,
      // 2 if not.
      if ((changed & 14) == 0) {
         if (composer.changed(scope)) {
            flag = 4;
         } else {
            flag = 2;
         }

         changed |= flag;
      }

      if ((changed & 112) == 0) {
         if (composer.changed(index)) {
            flag = 32;
         } else {
            flag = 16;
         }

         changed |= flag;
      }

      // Skipping needs the masked flags to equal exactly 146. For example, an incoming 128 with
      // scope and index unchanged gives 128|2|16 = 146, while an incoming 0 gives 18 and the card
      // is drawn.
      if ((changed & 731) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         boolean keys = ComposerKt.isTraceInProgress();
         SubscriptionListCardItem item = (SubscriptionListCardItem) this.items.get(index);
         ListCardKt.ListCard(item, this.onClick, null, composer, 56, 4);
      }

      return Unit.INSTANCE;
   }
}
