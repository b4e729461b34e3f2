/*
 * ThemeProvider that draws the given content inside ThemedContent.
 */
package app.core;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyleRegistry implements ThemeProvider {

    public StyleRegistry() {
    }

    @Override
    public final void compose(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        // Shifting by 3 moves the content's change bits from the first parameter slot to the
        // second, and the mask 112 keeps only those three bits.
        ThemedContentKt.ThemedContent(false, content, composer, (changed << 3) & 112, 1);
    }
}
