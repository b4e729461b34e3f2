/*
 * Keeps a text input layout, a date format and a selection listener together as three final
 * references set once in the constructor; it has no behaviour of its own beyond holding them.
 */
package app.core;

import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public final class RangeDateWatcher {

    public final TextInputLayout inputLayout;
    public final DateFormat dateFormat;
    public final OnSelectionChangedListener<?> callback;

    public RangeDateWatcher(TextInputLayout inputLayout, DateFormat dateFormat, OnSelectionChangedListener<?> callback) {
        this.inputLayout = inputLayout;
        this.dateFormat = dateFormat;
        this.callback = callback;
    }
}
