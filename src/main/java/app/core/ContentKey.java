/*
 * String key compared without regard to letter case: equals ignores case, and the hash is computed
 * once from the Locale.ROOT lower-case form, so for example "Stop" and "STOP" compare equal and
 * hash alike. toString returns the text as given.
 */
package app.core;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class ContentKey {
    public final String content;
    public final int hash;

    public ContentKey(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        String lowerCase = content.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.hash = lowerCase.hashCode();
    }

    public final boolean equals(Object obj) {
        String str;
        boolean z = obj instanceof ContentKey;
        ContentKey contentKey = z ? (ContentKey) obj : null;
        // Anything that is not a ContentKey, including null, is unequal.
        if (contentKey != null && (str = contentKey.content) != null && kotlin.text.StringsKt.equals(str, this.content, true)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return this.content;
    }
}
