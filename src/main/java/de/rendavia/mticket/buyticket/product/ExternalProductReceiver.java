package de.rendavia.mticket.buyticket.product;

import android.app.Activity;

/**
 * Registered by the integrating app (TickeosLibrary.addExternalProductReceiver) to take over
 * products chosen by filter string. Returns true when it handled the product.
 */
public interface ExternalProductReceiver {

    boolean onProductSelected(Activity activity, String filterString, String service);
}
