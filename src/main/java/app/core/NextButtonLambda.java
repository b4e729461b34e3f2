/*
 * Composable body that emits the text "Next". It takes the Composer and a changed-flags int as its
 * two arguments and returns Unit.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class NextButtonLambda extends Lambda implements Function2 {
    public static final NextButtonLambda INSTANCE = new NextButtonLambda(2);

    public NextButtonLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composition = (Composer) obj;
        // When the masked flags equal 2, meaning no input changed, and the composer is skipping,
        // the earlier output is reused instead of emitting the text again.
        if ((((Number) obj2).intValue() & 11) == 2 && composition.getSkipping()) {
            composition.skipToGroupEnd();
        } else {
            boolean composeKeys = ComposerKt.isTraceInProgress();
            ComposeInterop.text("Next", null, 0L, null, composition, 6, 14);
        }
        return Unit.INSTANCE;
    }
}
