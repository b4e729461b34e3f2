/*
 * Renders the stored string as the content of a text button. Compose calls it with the button's
 * scope, the composer and the changed flags. Once the text has been composed and nothing has
 * changed, it can skip that work.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;

public final class TextButtonContent extends Lambda implements Function3 {
    public final String text;

    public TextButtonContent(String str) {
        super(3);
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierProvider modifierProvider = (ModifierProvider) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The first argument is the button's content scope and must not be null, though only the
        // text is used.
        Intrinsics.checkNotNullParameter(modifierProvider, "$this$TextButton");
        // When the flags masked with 81 equal 16 and the composer is skipping, the content is
        // skipped; otherwise the text is emitted.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            String str = this.text;
            boolean composeKeys = ComposerKt.isTraceInProgress();
            // Only the text is supplied; the remaining arguments are left at their defaults.
            ComposeInterop.text(str, null, 0L, null, composer, 0, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
