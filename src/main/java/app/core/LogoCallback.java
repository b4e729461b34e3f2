/*
 * Ignores the identifier: only whether a stream is present decides between decoding that stream in
 * place and loading the image from the logo URL through PaymentViewHolder.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

/**
 * Puts a fetched logo resource on the payment field's item; without a stream the logo URL is
 * loaded instead.
 */
public final class LogoCallback implements LibraryInternal.StreamCallback {
    public final PaymentFragment field;

    public LogoCallback(PaymentFragment field) {
        this.field = field;
    }

    @Override
    public final void onStream(String identifier, InputStream stream) {
        if (stream == null) {
            PaymentListAdapter2.PaymentViewHolder.loadPaymentIcon(field.paymentMethod.getLogoUrl(), field.paymentView.paymentItem);
            return;
        }
        TypedValue value = new TypedValue();
        value.density = 0;
        // No resources are passed in, so decoding does not use the app's resources for this
        // drawable.
        Drawable drawable = Drawable.createFromResourceStream(null, value, stream, null);
        field.paymentView.paymentItem.setPaymentImageDrawable(drawable);
        // This callback closes the stream after decoding. A failure to close is only logged,
        // because the drawable has already been set.
        try {
            stream.close();
        } catch (IOException e) {
            Logger2.log("PaymentFragment", "IOException: " + e.getMessage());
        }
    }
}
