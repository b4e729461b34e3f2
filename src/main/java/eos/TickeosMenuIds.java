/*
 * Each constant mirrors one menu resource id from the app's R class under the same name, so code
 * here names a menu by these fields.
 */
package eos;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/** Option menus of the shop screens. */
public final class TickeosMenuIds {
    /**
     * Each field is read from R.menu once, when the class is initialised.
     */
    public static final int eos_ms_browser_purchase = R.menu.eos_ms_browser_purchase;
    public static final int eos_ms_customer_consent = R.menu.eos_ms_customer_consent;
    public static final int eos_ms_dashboard = R.menu.eos_ms_dashboard;
    public static final int eos_ms_favoritetlist = R.menu.eos_ms_favoritetlist;
    public static final int eos_ms_paymentparameter = R.menu.eos_ms_paymentparameter;
    public static final int eos_ms_product = R.menu.eos_ms_product;
    public static final int eos_ms_product_voucher = R.menu.eos_ms_product_voucher;
    public static final int eos_ms_productlist = R.menu.eos_ms_productlist;
    public static final int eos_ms_storableproduct = R.menu.eos_ms_storableproduct;
    public static final int eos_ms_tickeos_fragment_ticketuser_context = R.menu.eos_ms_tickeos_fragment_ticketuser_context;
    public static final int eos_ms_ticketlist = R.menu.eos_ms_ticketlist;
}
