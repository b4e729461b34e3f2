/*
 * Text transformation that shows text upper-cased by the rules of a chosen locale, while the
 * stored text stays as it is and focus changes are ignored.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {


    /**
     * Must be set before use, because toUpperCase with a null locale throws.
     */
    public Locale locale;


    @Override
    public final CharSequence getTransformation(CharSequence text, View view) {
        return text != null ? text.toString().toUpperCase(locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence text, boolean focused,
                                     int direction, Rect previouslyFocusedRect) {
    }
}
