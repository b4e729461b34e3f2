/*
 * Re-exports fourteen R.drawable icon ids as int constants named like the resources. Cart,
 * credits, email, external_link, idcard, info_fill and list are also in DrawableIds; both classes
 * hold the same ids for these. The rest, such as address book, fingerprint, location, sign in and
 * out and wallet, appear only here.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Icons of the option list. */
public final class MsDrawableResources {
    public static final int eos_ui_ic_address_book = R.drawable.eos_ui_ic_address_book;
    public static final int eos_ui_ic_biometric_finger = R.drawable.eos_ui_ic_biometric_finger;
    public static final int eos_ui_ic_cart = R.drawable.eos_ui_ic_cart;
    public static final int eos_ui_ic_credits = R.drawable.eos_ui_ic_credits;
    public static final int eos_ui_ic_email = R.drawable.eos_ui_ic_email;
    public static final int eos_ui_ic_external_link = R.drawable.eos_ui_ic_external_link;
    public static final int eos_ui_ic_idcard = R.drawable.eos_ui_ic_idcard;
    public static final int eos_ui_ic_info_fill = R.drawable.eos_ui_ic_info_fill;
    public static final int eos_ui_ic_list = R.drawable.eos_ui_ic_list;
    public static final int eos_ui_ic_location = R.drawable.eos_ui_ic_location;
    public static final int eos_ui_ic_person_lock = R.drawable.eos_ui_ic_person_lock;
    public static final int eos_ui_ic_sign_in = R.drawable.eos_ui_ic_sign_in;
    public static final int eos_ui_ic_sign_out = R.drawable.eos_ui_ic_sign_out;
    public static final int eos_ui_ic_wallet = R.drawable.eos_ui_ic_wallet;
}
