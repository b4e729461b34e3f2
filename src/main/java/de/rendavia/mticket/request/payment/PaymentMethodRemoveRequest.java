/*
 * Removes a payment method by POSTing its id as a one-key JSON object to the remove URL of the
 * active backend with authentication. The Payment passed in is kept in mPayment and attached to
 * the parsed PaymentMethodRemoveResponse, so the response carries the method the removal
 * concerned.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.Payment;
import de.rendavia.mticket.model.payment.PaymentMethodRemoveResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Removes an existing payment method.
 */
public class PaymentMethodRemoveRequest extends TickeosRequest<PaymentMethodRemoveResponse> {

    private static final String TAG = "PaymentMethodRemoveRequest";

    /**
     * Set once in the constructor and read only in createResponseObject.
     */
    private Payment mPayment;

    public PaymentMethodRemoveRequest(Context context, Payment payment) {
        super(context,
                BackendManager.getActiveBackend().getPaymentMethodRemoveUrl(),
                getPaymentAsJsonString(payment));

        this.mPayment = payment;
    }

    @Override
    protected void setRequestMethod(HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.POST.key);
        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    protected PaymentMethodRemoveResponse createResponseObject(BaseHttpResponse response) {
        PaymentMethodRemoveResponse remoteResponse = GsonUtils.getGson().fromJson(response.getBody(), PaymentMethodRemoveResponse.class);
        // The check avoids a NullPointerException when Gson returns null for an empty body, and
        // that null is passed through unchanged.
        if (remoteResponse != null) {
            remoteResponse.setPaymentMethod(mPayment);
        }
        return remoteResponse;
    }

    private static String getPaymentAsJsonString(Payment payment) {
        JsonObject rootObject = new JsonObject();
        // A numeric id of 42 gives {"id":42}.
        rootObject.addProperty("id", payment.getId());
        return rootObject.toString();
    }
}
