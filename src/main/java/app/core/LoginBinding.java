/*
 * View binding for the login screen. It holds the scroll root together with the email input, the
 * password input and three buttons, so callers can reach them without lookups.
 */
package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiTextInput;

public final class LoginBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final EosUiTextInput email;
    public final EosUiButton login;
    public final EosUiInputPassword password;
    public final EosUiButton passwordForgotten;
    public final EosUiButton register;

    public LoginBinding(NestedScrollView rootView, EosUiTextInput email, EosUiButton login, EosUiInputPassword password, EosUiButton passwordForgotten, EosUiButton register) {
        this.rootView = rootView;
        this.email = email;
        this.login = login;
        this.password = password;
        this.passwordForgotten = passwordForgotten;
        this.register = register;
    }

    @Override
    public View getRoot() {
        // Returns the NestedScrollView passed in as the binding's root view.
        return this.rootView;
    }
}
