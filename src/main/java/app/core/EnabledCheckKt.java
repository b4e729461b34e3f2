/*
 * isDisabled reads style.c, then its a, then wraps b in jn2; it returns false only when all of
 * these exist and the wrapped value is 1.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;

public final class EnabledCheckKt {
    public static final boolean isDisabled(TextStyle style) {
        c57 platformTextStyleHolder = style.c;
        t47 platformParagraphStyle = platformTextStyleHolder == null ? null : platformTextStyleHolder.a;
        jn2 emojiSupportMatch = platformParagraphStyle != null ? new jn2(platformParagraphStyle.b) : null;
        return !(emojiSupportMatch != null && emojiSupportMatch.a == 1);
    }
}
