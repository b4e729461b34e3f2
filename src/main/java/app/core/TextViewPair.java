/*
 * ButtonBinding holding two TextViews, first and second, both set once at construction.
 */
package app.core;

import android.widget.TextView;

public final class TextViewPair implements ButtonBinding {

    public final TextView first;
    public final TextView second;

    public TextViewPair(TextView first, TextView second) {
        this.first = first;
        this.second = second;
    }

}
