/*
 * Holds a base text style derived once from TextStyle's default, plus a static composition local
 * whose default comes from DefaultTypographyFactory, so reading it with no provider yields a new
 * q9a.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.text.font.FontFamily;

public final class DefaultsHolder2 {
    public static final TextStyle defaultStyle;
    public static final StaticProvidableCompositionLocal lazyDefault;

    static {
        TextStyle textStyle = TextStyle.Companion.getDefault();
        defaultStyle = TextStyle.b(16252927, 0L, 0L, 0L, d82.a, textStyle, null, null);
        lazyDefault = CompositionLocalKt.staticCompositionLocalOf(DefaultTypographyFactory.INSTANCE);
    }

    public static final TextStyle withFallback(TextStyle textStyle, FontFamily ph3Var) {
        // A style whose a_4.f is already set is returned unchanged; otherwise a copy is made that
        // takes ph3Var.
        return textStyle.a_4.f == null ? TextStyle.b(16777183, 0L, 0L, 0L, null, textStyle, ph3Var, null) : textStyle;
    }
}
