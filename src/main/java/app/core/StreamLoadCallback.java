package app.core;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import eos.uptrade.ui_components.EosUiListItemPayment;

import java.io.IOException;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StreamLoadCallback implements LibraryInternal.StreamCallback {
    public final PaymentListAdapter.PaymentViewHolder viewHolder;
    public final Payment item;

    public StreamLoadCallback(PaymentListAdapter.PaymentViewHolder viewHolder, Payment item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    /**
     * If a stream arrives, the decoded drawable becomes the payment image. If no stream arrives,
     * the icon is loaded from the item's logo URL.
     */
    @Override
    public final void onStream(String path, InputStream inputStream) {
        PaymentListAdapter.PaymentViewHolder.Companion defaults = PaymentListAdapter.PaymentViewHolder.Companion;
        PaymentListAdapter.PaymentViewHolder self = viewHolder;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Payment itemRef = item;
        Intrinsics.checkNotNullParameter(itemRef, "$item");

        Unit unit = null;
        EosUiListItemPayment paymentItemView = self.getPayment();
        if (inputStream != null) {
            inputStream.toString();
            int level = Logger2.level;

            TypedValue value = new TypedValue();
            value.density = 0;
            Drawable drawable = Drawable.createFromResourceStream(null, value, inputStream, null);
            // Decoding returns null for unreadable data. The image is then left unset and the URL
            // fallback below runs.
            if (drawable != null) {
                drawable.getIntrinsicHeight();
                paymentItemView.setPaymentImageDrawable(drawable);
                // The marker is set only when the stream was decoded, so the fallback below runs
                // exactly when no usable stream was delivered.
                unit = Unit.INSTANCE;
            }

            // A failed close is only logged. If the image was set, the URL fallback does
            // not run.
            try {
                inputStream.close();
            } catch (IOException exception) {
                Logger2.log("StoredPaymentItemViewHolder", "IOException: " + exception.getMessage());
            }
        }

        // No usable stream delivered: fall back to loading the icon from the item's logo URL
        if (unit == null) {
            PaymentListAdapter.PaymentViewHolder.loadPaymentIcon(itemRef.getLogoUrl(), paymentItemView);
        }
    }
}
