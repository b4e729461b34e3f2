package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** View ids of the login view and the title bar. */
public final class ViewIds {
    public static final int eoslib_login_btn_login = R.id.eoslib_login_btn_login;
    public static final int tickeos_login_btn_register = R.id.tickeos_login_btn_register;
    public static final int titlebar_button = R.id.titlebar_button;
    public static final int titlebar_rightgroup_btn = R.id.titlebar_rightgroup_btn;
}
