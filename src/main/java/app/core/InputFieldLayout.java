/*
 * Relative layout base for dialog input fields that, when focused, sets the soft input mode on the
 * dialog window it was given. Most text and setup methods throw in this class, so subclasses
 * override the ones they use.
 */
package app.core;

import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class InputFieldLayout extends RelativeLayout implements View.OnFocusChangeListener, BaseErrorDialogFragment.ContentView {
    public Window dialogWindow;

    @Override
    public final void clear() {
        throw null;
    }

    public AutoCompleteTextView getEditTextView() {
        return null;
    }

    public String getText() {
        throw null;
    }

    /**
     * The layout itself serves as the dialog's content view.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Window window;
        // Only a gain of focus acts, and only once setDialogWindow has stored a window; losing
        // focus leaves the mode as it is.
        if (hasFocus && (window = this.dialogWindow) != null) {
            window.setSoftInputMode(21);
        }
    }

    public void setDialogWindow(Window window) {
        this.dialogWindow = window;
    }

    public void setHint(String str) {
        throw null;
    }

    public void setInputType(int inputType) {
        throw null;
    }

    public void setProgressBarVisibile(boolean visible) {
        throw null;
    }

    @Override
    public void setText(String str) {
        throw null;
    }

    public void setupKeyboardNextButton(TextView.OnEditorActionListener onEditorActionListener) {
    }

    protected InputFieldLayout() {
        super(null);
    }
}
