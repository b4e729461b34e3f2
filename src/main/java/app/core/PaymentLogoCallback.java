/*
 * Puts a payment logo on a list row. If a stream is given it is decoded into a Drawable and set on
 * the row's payment view. With no stream, the icon is loaded from the payment's logo URL.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Sets the loaded logo on the row; without a stream the icon is loaded from the payment's logo URL.
 */
public final class PaymentLogoCallback implements LibraryInternal.StreamCallback {
    public final PaymentListAdapter2.PaymentViewHolder viewHolder;

    public PaymentLogoCallback(PaymentListAdapter2.PaymentViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onStream(String identifier, InputStream stream) {
        // A null stream means nothing was delivered, so the row falls back to the URL.
        if (stream == null) {
            PaymentListAdapter2.PaymentViewHolder.loadPaymentIcon(viewHolder.payment.getLogoUrl(), viewHolder.paymentView);
            return;
        }
        TypedValue value = new TypedValue();
        // Density 0 passes no density into the decode along with the null Resources.
        value.density = 0;
        Drawable drawable = Drawable.createFromResourceStream(null, value, stream, null);
        viewHolder.paymentView.setPaymentImageDrawable(drawable);
        try {
            // The stream is closed here only after decoding, and a failure to close is logged, not
            // thrown.
            stream.close();
        } catch (IOException e) {
            Logger2.log("PaymentListAdapter", "IOException: " + e.getMessage());
        }
    }
}
