/*
 * Composes a right-pointing chevron icon from a drawable resource, with a height of 20 and a null
 * second argument; AccountComposables wraps it, and the signed-out headline shows it as trailing
 * content.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

final class ChevronIconLambda extends Lambda implements Function2 {
    public static final ChevronIconLambda INSTANCE = new ChevronIconLambda();

    public ChevronIconLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        Composer composer = (Composer) v;
        // When the flags masked with 11 equal 2 and composer.getSkipping() holds, the icon is skipped
        // and only stop() is called.
        if ((((Number) v1).intValue() & 11) == 2 && composer.getSkipping()) {
            // skipToGroupEnd keeps the icon composed earlier instead of emitting it again.
            composer.skipToGroupEnd();
        } else {
            boolean composeConstants = ComposerKt.isTraceInProgress();
            // The painter is loaded through painterResource with the current composer before the
            // icon is emitted.
            ComposeInterop.icon(
                    PainterResources_androidKt.painterResource(eos.uptrade.ui_components.R.drawable.eos_ui_ic_chevron_right, composer, 0),
                    null,
                    ComposeInterop.modifierHeight(androidx.compose.ui.Modifier.Companion, 20), 0L, composer, 440, 8);
        }
        return Unit.INSTANCE;
    }
}
