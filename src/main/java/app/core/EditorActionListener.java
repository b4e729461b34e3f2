/*
 * Makes the keyboard's Done action click the login button, so submitting from the keyboard goes
 * through the same handler as a tap. Any other action returns false, so normal editor handling
 * goes on.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final LoginFragment2 fragment;

    public EditorActionListener(int kind, LoginFragment2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        fragment.getBinding().login.performClick();
        return true;
    }
}
