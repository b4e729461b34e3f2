/*
 * Composable body invoked with a Composer and an int of change flags. It either draws placeholder
 * content inside padded, size-constrained modifiers or, when the flags and composer allow, skips
 * to the end of its group.
 */
package app.core;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final ComposableSingletonsLambda INSTANCE = new ComposableSingletonsLambda();

    /**
     * Arity 2 matches invoke's two arguments: the Composer and the change flags.
     */
    public ComposableSingletonsLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 keeps bits 0, 1 and 3. Content is shown unless those bits equal exactly 2 and
        // composer.getSkipping() holds; only then composer.skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion instance = Composer.Companion;
            // The modifier chain applies padding 20 to Modifier.Companion, and
            // androidx.compose.foundation.layout.f.i then receives 120 and 4.
            PlaceholderContent.show(2, 3,
                    androidx.compose.foundation.layout.f.i(ComposeInterop.modifierPadding(androidx.compose.ui.Modifier.Companion, 20), 120, 4), composer, 438, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // Function2 must return a value, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
