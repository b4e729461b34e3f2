/*
 * Checks the inner edit view's text on every change and reports it to one listener as a valid or
 * invalid entry. The watcher is added when the view is attached to a window and removed when it is
 * detached, so no checks run while detached. Subclasses decide validity in isEntryValid.
 */
package de.rendavia.mticket.view.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public abstract class LimitedEntryEditText extends BaseEditText implements TextWatcher {

    private OnEntryInsertedListener mListener;

    public interface OnEntryInsertedListener {
        void onValidEntryInserted(String entry);

        void onInvalidEntryInserted(String entry);
    }

    public LimitedEntryEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public LimitedEntryEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedEntryEditText(final Context context) {
        super(context);
    }

    protected abstract boolean isEntryValid(CharSequence entry);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getEditTextView().addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getEditTextView().removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // With no listener set, isEntryValid is not called at all; otherwise it gets the whole
        // current text on every change, not just the inserted part.
        if (mListener != null && s != null) {
            if (isEntryValid(s)) {
                mListener.onValidEntryInserted(s.toString());
            } else {
                mListener.onInvalidEntryInserted(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    /**
     * Keeps one listener; a new call replaces the old one and null stops the reports.
     */
    public void setOnEntryInsertedListener(final OnEntryInsertedListener listener) {
        mListener = listener;
    }
}
