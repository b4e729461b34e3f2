/*
 * Passes each of the three standard view constructors straight to its parent, so the field can be
 * built in code or inflated from XML, with or without a default style attribute.
 */
package de.rendavia.mticket.view.edittext;
// The input view of eos_ms_tickeos_autocomplete, a plain AppCompat auto-complete field.

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class EosAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public EosAutoCompleteTextView(Context context) {
        super(context);
    }

    public EosAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EosAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
