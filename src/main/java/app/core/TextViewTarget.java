/*
 * Holds one TextView as a ButtonBinding; it adds no behavior of its own.
 */
package app.core;

import android.widget.TextView;

public final class TextViewTarget implements ButtonBinding {
    public final TextView textView;

    public TextViewTarget(TextView textView) {
        this.textView = textView;
    }
}
