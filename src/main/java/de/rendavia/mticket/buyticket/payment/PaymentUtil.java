/*
 * Fills values for hidden payment-form fields into a name-to-value map before the payment fields
 * are rendered, and looks up a payment's logo drawable. fillHiddenFields searches the payment's
 * layout blocks for fields by name and, only for fields that are present, writes return URIs from
 * the activity, the "magnes_guid" value, serialized "google_pay_payment_data" or a redirect URI
 * into the map. The map is changed in place, so callers must pass the map they later render from.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.JsonElement;
import de.rendavia.mticket.ReEntryHelper;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.googlepay.GooglePayAccessor;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.magnes.MagnesAccessor;
import app.core.Payment;
import app.core.BaseLayoutField;
import de.rendavia.mticket.modelutils.BlockUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility methods for payments
 *
 */
public class PaymentUtil {

    private PaymentUtil() {
        // Nothing to do
    }

    /**
     * Fill hidden fields which need to be set before rendering the payment fields.
     *
     */
    public static void fillHiddenFields(final TickeosActivity activity, final Payment payment, Map<String, String> prevFieldValues) {
        // The activity is checked before the payment, so a null activity throws even when the
        // payment is null.
        if (activity == null) {
            throw new IllegalArgumentException("activity == null");
        }

        // With a null map, values go into a fresh local map that is never returned, so the caller
        // receives none of them.
        if (prevFieldValues == null) {
            prevFieldValues = new HashMap<>(3);
        }

        // A null payment adds nothing to the map.
        if (payment == null) {
            return;
        }

        // if the payment has a field with name 'done_url' then we fill
        // in our generated uri
        BaseLayoutField doneUrlField = BlockUtils.getFieldByName(payment.getLayoutBlocks(), "done_url");
        BaseLayoutField cancelUrlField = BlockUtils.getFieldByName(payment.getLayoutBlocks(), "cancel_url");

        // The done/cancel URI pair is created only when at least one of the two fields exists, and
        // it is created once for both. For example, with only "cancel_url" present, only its entry
        // is written, using uriPair.second.
        if (doneUrlField != null || cancelUrlField != null) {
            ReEntryHelper.UriPair uriPair = activity.createDoneCancelUris();

            if (doneUrlField != null) {
                prevFieldValues.put("done_url", uriPair.first.toString());
            }

            if (cancelUrlField != null) {
                prevFieldValues.put("cancel_url", uriPair.second.toString());
            }
        }

        // magnes
        final BaseLayoutField magnesGuidField = BlockUtils.getFieldByName(payment.getLayoutBlocks(), "magnes_guid");
        if (magnesGuidField != null) {
            final String guid = MagnesAccessor.init(activity);
            prevFieldValues.put("magnes_guid", guid);
        }

        if (BlockUtils.getFieldByName(payment.getLayoutBlocks(), "google_pay_payment_data") != null) {
            JsonElement paymentData = GooglePayAccessor.getInstance().getGooglePayPaymentData();
            // Payment data is written only when it is non-null and not JSON null; otherwise any
            // value already under that key stays as it was.
            if (paymentData != null && (!paymentData.isJsonNull())) {
                prevFieldValues.put("google_pay_payment_data", GsonUtils.getGson().toJson(paymentData));
            }
        }

        // For this payment id, "redirectUri" receives the done URI. It calls createDoneCancelUris
        // again, whether or not a "done_url" field exists.
        if ("mobile_pay_mobile_pay".equals(payment.getId())) {
            prevFieldValues.put("redirectUri", activity.createDoneCancelUris().first.toString());
        }
    }

    /**
     * Returns the payment logo.
     */
    static Drawable getLogoDrawable(final Payment payment, final Context context) {
        // The payment must not be null; its logo resource identifier is resolved against the given
        // context.
        final String logoResourceIdentifier = payment.getLogoResourceIdentifier();
        return TickeosLibraryInternal.getDrawableByIdentifier(context, logoResourceIdentifier);
    }

}
