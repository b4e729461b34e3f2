/*
 * Builds a LoginBinding from the fragment's current view by looking up six child views in a fixed
 * order: divider, email, login, password, passwordForgotten and register. The lookups are nested,
 * so the first missing view ends the chain. missingId always holds the id currently being looked
 * up, and the thrown NullPointerException names that id's resource. The divider is required but is
 * not stored in the binding. Because of requireView, this can run only while the fragment has a
 * view.
 */
package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiDivider;
import eos.uptrade.ui_components.EosUiInputPassword;
import eos.uptrade.ui_components.EosUiTextInput;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingFactory extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewBindingFactory(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireView throws IllegalStateException when the fragment currently has no view.
        View view = this.fragment.requireView();
        // id reported in the error when a lookup fails
        int missingId = eos.uptrade.ui_components.R.id.divider;

        EosUiDivider divider = (EosUiDivider) ViewBindings.findChildViewById(view, eos.uptrade.ui_components.R.id.divider);
        // Each step sets missingId before its lookup. For example, with divider and email present
        // but login absent, missingId holds the login id when the chain falls through.
        if (divider != null) {
            int emailId = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.email;
            missingId = emailId;
            EosUiTextInput email = (EosUiTextInput) ViewBindings.findChildViewById(view, emailId);
            if (email != null) {
                int loginId = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.login;
                missingId = loginId;
                EosUiButton login = (EosUiButton) ViewBindings.findChildViewById(view, loginId);
                if (login != null) {
                    int passwordId = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.password;
                    missingId = passwordId;
                    EosUiInputPassword password = (EosUiInputPassword) ViewBindings.findChildViewById(view, passwordId);
                    if (password != null) {
                        int forgottenId = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.passwordForgotten;
                        missingId = forgottenId;
                        EosUiButton passwordForgotten = (EosUiButton) ViewBindings.findChildViewById(view, forgottenId);
                        if (passwordForgotten != null) {
                            int registerId = de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.register;
                            missingId = registerId;
                            EosUiButton register = (EosUiButton) ViewBindings.findChildViewById(view, registerId);
                            if (register != null) {
                                // The root must be a NestedScrollView, or the cast throws
                                // ClassCastException.
                                NestedScrollView root = (NestedScrollView) view;
                                return new LoginBinding(root, email, login, password, passwordForgotten, register);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so missingId names the first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
