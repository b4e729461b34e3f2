/*
 * Makes a payment method the default by POSTing a JSON object with that method's id to the
 * set-default URL of the active backend, as an authenticated request. After Gson parses the reply
 * into a PaymentMethodSetDefaultResponse, the original Payment object is attached to it. The
 * response therefore carries the Payment the request was built for, without any lookup by id.
 */
package de.rendavia.mticket.request.payment;

import android.content.Context;

import com.google.gson.JsonObject;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.Payment;
import de.rendavia.mticket.model.payment.PaymentMethodSetDefaultResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

/**
 * Sets a new default payment method.
 */
public class PaymentMethodSetDefaultRequest extends TickeosRequest<PaymentMethodSetDefaultResponse> {

    private static final String TAG = "PaymentMethodSetDefaultRequest";

    /**
     * Held only so createResponseObject can attach it to the response, and it is assigned after
     * super because the base constructor must run first.
     */
    private Payment mPayment;

    public PaymentMethodSetDefaultRequest(Context context, Payment payment) {
        super(context,
                BackendManager.getActiveBackend().getPaymentMethodSetDefaultUrl(),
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
    protected PaymentMethodSetDefaultResponse createResponseObject(BaseHttpResponse response) {
        PaymentMethodSetDefaultResponse remoteResponse = GsonUtils.getGson().fromJson(response.getBody(), PaymentMethodSetDefaultResponse.class);
        // A null result, as Gson gives for an empty body, is returned without attaching the
        // payment.
        if (remoteResponse != null) {
            remoteResponse.setPaymentMethod(mPayment);
        }
        return remoteResponse;
    }

    private static String getPaymentAsJsonString(Payment payment) {
        JsonObject rootObject = new JsonObject();
        // The body holds only the id, so a numeric id of 7 gives {"id":7}.
        rootObject.addProperty("id", payment.getId());
        return rootObject.toString();
    }
}
