/*
 * Builds a clickable Modifier inside a composed modifier. It reads a LayoutFactory from
 * composition locals and keeps one EventBuffer across recompositions. It passes both to the
 * foundation clickable builder, with the enabled flag, string, interaction source and click
 * callback captured at construction.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.interaction.InteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class ClickableElementFactory extends Lambda implements Function3 {
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final InteractionSource $this_clickable;
    public final String $this_clickable$inlined;

    public ClickableElementFactory(boolean z, String str, InteractionSource interactionSource, Function0<Unit> function0) {
        super(3);
        this.$enabled = z;
        this.$this_clickable$inlined = str;
        this.$this_clickable = interactionSource;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) o;
        Composer stateMachine = (Composer) o1;
        ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        // Each startReplaceableGroup here is paired with an endReplaceableGroup before returning;
        // a return between them would leave the composer's group stack unbalanced.
        stateMachine.startReplaceableGroup(-756081143);
        boolean keys = ComposerKt.isTraceInProgress();
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        LayoutFactory layoutFactory2 = (LayoutFactory) stateMachine.consume(LayoutFactoryLocals.current);
        stateMachine.startReplaceableGroup(-492369756);
        Object cached = stateMachine.rememberedValue();
        // On first composition the slot holds the empty marker, so a new EventBuffer is created
        // and stored; later recompositions get the same instance back.
        if (cached == Composer.Companion.getEmpty()) {
            cached = new EventBuffer();
            stateMachine.updateRememberedValue(cached);
        }
        stateMachine.endReplaceableGroup();
        androidx.compose.ui.Modifier clickable = androidx.compose.foundation.e.a(companion, (EventSource) cached, layoutFactory2, this.$enabled, this.$this_clickable$inlined, this.$this_clickable, this.$onClick);
        stateMachine.endReplaceableGroup();
        return clickable;
    }
}
