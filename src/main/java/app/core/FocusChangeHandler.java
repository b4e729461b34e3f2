/*
 * One focus listener with two behaviours chosen by kind: kind 0 treats target as an array of
 * EditText fields and hides the soft keyboard once none of them holds focus; any other kind treats
 * target as a dropdown end-icon delegate, records the focus state, refreshes it, and on focus loss
 * closes the dropdown and clears its pending click.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                // Returns as soon as any field still has focus, so moving focus between fields of
                // the group keeps the keyboard up.
                for (EditText editText : (EditText[]) this.target) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }

                // No field of the group has focus any more: hide the keyboard.
                Context context = view.getContext();
                InputMethodManager inputMethodManager = androidx.core.content.ContextCompat.getSystemService(context, InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                return;

            default:
                DropdownMenuEndIconDelegate DropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) this.target;
                DropdownMenuEndIconDelegate.focused = hasFocus;
                DropdownMenuEndIconDelegate.refresh();

                if (!hasFocus) {
                    DropdownMenuEndIconDelegate.setDropdownOpen(false);
                    DropdownMenuEndIconDelegate.clickPending = false;
                }
        }
    }
}
