/*
 * Composable lambda that draws a button with a fixed icon, using a ClearStateAction built for the
 * text state as its click action. The action is remembered in the composition and built again only
 * when the state holder changes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.Lambda;

final class TextComposable extends Lambda implements Function2 {
    public final StateHolder<String> $text;

    public TextComposable(StateHolder<String> text) {
        super(2);
        this.$text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example: flags 2 give 2 & 11 = 2, so when isEmpty is true the body is skipped. Flags 4
        // give 0, so the body runs.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.isEmpty()) {
            boolean keys = ComposerKt.isTraceInProgress();
            composer.setIndex(1157296644);
            boolean isEnabled = composer.isEnabled(this.$text);
            Object value = composer.getValue();
            // A new action is made on the first composition, when the slot still holds the EMPTY
            // sentinel, or when isEnabled reports a change; otherwise the stored one is reused.
            if (isEnabled || value == Composer.Sentinel.EMPTY) {
                value = new ClearStateAction(this.$text);
                composer.setValue(value);
            }
            composer.onStop();
            ButtonComposables.render((Function0) value, null, false, null, null, null, null, null, null, TextContentSingletons.icon, composer, 805306368, 510);
        } else {
            composer.stop();
        }
        return Unit.INSTANCE;
    }
}
