/*
 * Composable body that shows the text "Unselected" through ComposeInterop.text;
 * UnselectedSwitchPreview wraps it, and ToggleSwitchContent uses it as button content.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class UnselectedLabelContent extends Lambda implements Function2 {
    public static final UnselectedLabelContent INSTANCE = new UnselectedLabelContent();

    public UnselectedLabelContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the changed flags masked with 11 equal 2 and the composer can skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            ComposeInterop.text("Unselected", null, 0L, null, composer, 6, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
