/*
 * Semantics block that gives a node a test tag and an accessibility click action that runs the
 * stored content.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

@SuppressWarnings("rawtypes")
public final class TaggedSemanticsBlock extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
   public final String $tag;
   public final Function0<Unit> $content;

   public TaggedSemanticsBlock(String tag_, Function0<Unit> content_) {
      super(1);
      this.$tag = tag_;
      this.$content = content_;
   }

   @Override
   public final Unit invoke(SemanticsPropertyReceiver $this$semantics) {
		Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
      SemanticsPropertiesKt.setTestTag($this$semantics, this.$tag);
      // Returning true reports the click as handled; content runs again on each click.
      final Function0<Boolean> onClick = () -> { this.$content.invoke(); return true; };

      // The null label gives no custom action description, and setting onClick replaces any click
      // action set earlier on this receiver.
      $this$semantics.set(SemanticsActions.INSTANCE.getOnClick(), new AccessibilityAction<>(null, onClick));
      return Unit.INSTANCE;
   }
}
