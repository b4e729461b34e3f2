/*
 * Re-exports two R.string ids, the user login title and its description, under their resource
 * names.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Strings of the option list. */
public final class MsStringResources {
    public static final int eos_ms_login_user = R.string.eos_ms_login_user;
    public static final int eos_ms_login_user_description = R.string.eos_ms_login_user_description;
}
