/*
 * Wraps an inflated auto-complete field and a progress bar in one RelativeLayout, and passes text,
 * hint, input type and cursor calls through to the field. Each constructor calls setup, which
 * inflates the layout, hides the progress bar and registers this view as the field's focus
 * listener. When the field gains focus, the soft keyboard is opened on the window passed to
 * setDialogWindow; without that call, focus changes do nothing. getView returns this container so
 * a dialog can embed it through the editor interface.
 */
package de.rendavia.mticket.view.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.rendavia.mticket.view.viewtypes.ViewTypeCustomAlertDialog;

import eos.IdResources;
import eos.LayoutIds;

public class BaseEditText extends RelativeLayout implements View.OnFocusChangeListener,
        ViewTypeCustomAlertDialog.TextEditorInterface {

    protected static final String TAG = "BaseEditText";
    private EosAutoCompleteTextView mAutoCompleteView;
    private ProgressBar mProgressBar;
    /**
     * Null until setDialogWindow is called; onFocusChange checks it before use.
     */
    private Window mWindow;

    public BaseEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        setup();
    }

    public BaseEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        setup();
    }

    public BaseEditText(final Context context) {
        super(context);

        setup();
    }

    private void setup() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // Attaches the inflated children to this layout, so the two findViewById calls below
        // resolve inside it.
        layoutInflater.inflate(LayoutIds.eos_ms_tickeos_autocomplete, this, true);

        mProgressBar = findViewById(IdResources.tickeos_dialog_progress);
        mProgressBar.setVisibility(GONE);

        mAutoCompleteView = findViewById(IdResources.tickeos_autocomplete_view);
        mAutoCompleteView.setOnFocusChangeListener(this);
    }

    public AutoCompleteTextView getEditTextView() {
        return mAutoCompleteView;
    }

    @Override
    public String getText() {
		return mAutoCompleteView.getText().toString();
	}

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus && mWindow != null) {
            // Requests a visible keyboard and a window that resizes to make room for it, only when
            // focus is gained.
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void setCursorToEnd() {
        // Moves the caret past the last character so further typing appends.
        mAutoCompleteView.setSelection(mAutoCompleteView.getText().length());
    }

    public void setDialogWindow(final Window window) {
        this.mWindow = window;
    }

    public void setHint(final String hint) {
        mAutoCompleteView.setHint(hint);
    }

    public void setInputType(final int inputType) {
        mAutoCompleteView.setInputType(inputType);
    }

    protected void setProgressBarVisibile(final boolean visibility) {
        mProgressBar.setVisibility(visibility ? VISIBLE : GONE);
    }

    @Override
    public void setText(final String text) {
        mAutoCompleteView.setText(text);
        // Puts the caret at the end of the new text, for example after index 5 for "Paris".
        mAutoCompleteView.setSelection(mAutoCompleteView.getText().length());
    }

    public void setupKeyboardNextButton(final TextView.OnEditorActionListener onEditorActionListener) {
        // Does nothing if either the field or the listener is null, so the IME action is left as
        // it was.
        if (mAutoCompleteView != null && onEditorActionListener != null) {
            mAutoCompleteView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            mAutoCompleteView.setOnEditorActionListener(onEditorActionListener);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
