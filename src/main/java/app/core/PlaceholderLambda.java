/*
 * Empty composable content: after the usual skip check it emits nothing, so it can fill a content
 * slot that must stay blank.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

final class PlaceholderLambda extends Lambda implements Function2 {
    public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

    public PlaceholderLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        Composer composer = (Composer) v;
        // Both branches return Unit without emitting anything, so skipping and running give the
        // same empty output.
        if ((((Number) v1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
        }
        return Unit.INSTANCE;
    }
}
