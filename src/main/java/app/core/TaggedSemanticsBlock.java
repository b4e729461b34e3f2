package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public final class TaggedSemanticsBlock extends Lambda implements Function1<sb8, Unit> {
   public final String $tag;
   public final Function0<Unit> $content;

   public TaggedSemanticsBlock(String tag_, Function0<Unit> content_) {
      super(1);
      this.$tag = tag_;
      this.$content = content_;
   }

   @Override
   public final Unit invoke(sb8 $this$semantics) {
		Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
      pb8.a($this$semantics, this.$tag);
      final var onClick = new ClickAction(this.$content);

      $this$semantics.i(za8.b, new s2<>(null, onClick));
      return Unit.INSTANCE;
   }
}
