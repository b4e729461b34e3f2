/*
 * A login layout that is its own click listener and routes clicks by view id; a click on the
 * register button goes to the listener given through setOnRegisterListener.
 */
package de.allavan.uptrade.eoslib.login;

import android.view.View;
import android.widget.FrameLayout;

import eos.ViewIds;

/**
 * Login view with:
 * <ul>
 *     <li>Button to register</li>
 * </ul>
 */
@Deprecated
public class LoginView extends FrameLayout implements View.OnClickListener {
    private OnRegisterListener onRegisterListener;

    protected LoginView() {
        super(null);
    }

    public interface OnRegisterListener {
        void onRegister(LoginView view);
    }

    public String getUserName() { throw null; }
    public String getPassword() { throw null; }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (ViewIds.eoslib_login_btn_login == id) {
            throw null;
        } else if (ViewIds.tickeos_login_btn_register == id) {
            // With no listener set, a register click does nothing; passing null to
            // setOnRegisterListener clears the listener.
            if (onRegisterListener != null) {
                onRegisterListener.onRegister(this);
            }
        }
    }

    public void setOnRegisterListener(OnRegisterListener listener) {
        onRegisterListener = listener;
    }

}
