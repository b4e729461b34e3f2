/*
 * Composable body that shows the text "Selected!" through ComposeInterop.text; SwitchOffContent
 * uses it as button content via SelectedTextPreview.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class SelectedTextContent extends Lambda implements Function2 {
    public static final SelectedTextContent INSTANCE = new SelectedTextContent();

    public SelectedTextContent() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped only when the changed flags masked with 11 equal 2 and the composer can skip.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Composer.Companion composeKeys = Composer.Companion;
            ComposeInterop.text("Selected!", null, 0L, null, composer, 6, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
