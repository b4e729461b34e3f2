/*
 * Loads typefaces for font descriptors, either at once or through a continuation.
 */
package app.core;

import android.graphics.Typeface;
import kotlin.coroutines.Continuation;

public interface FontLoader {
    void reset();

    Typeface loadTypeface(FontDescriptor font);

    Object loadFontAsync(FontDescriptor font, Continuation<Object> continuation);
}
