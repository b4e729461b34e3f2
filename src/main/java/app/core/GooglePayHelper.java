/*
 * Builds a Google Pay API request as JSON from a PaymentConfig and an amount and starts it through
 * the Play services wallet client. requestPayment assembles the request from
 * tokenizationPaymentMethod, which wraps cardPaymentMethod, and from transactionInfo. It then
 * hands the task to AutoResolveHelper, which delivers the outcome to the host activity under
 * request code 29. getInstance creates one shared instance lazily, and paymentsClient has to be
 * assigned before requestPayment is called. A session end clears the stored result callback.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import de.rendavia.cibo.hostactivity.HostActivity;

import java.math.BigDecimal;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePayHelper implements SessionListener, PaymentHelper {

    public static GooglePayHelper instance;

    public boolean ready;

    /**
     * Not assigned in this class; requestPayment dereferences it, so a null client there throws
     * NullPointerException.
     */
    public PaymentsClient paymentsClient;

    public PaymentResultCallback callback;

    // Google Pay needs the backend feature switch and available Play services.
    public static PaymentUnavailableMessage checkReadiness(Context context) {
        if (!BackendRegistry.getCurrentBackend().hasGooglePay()) {
            return new PaymentUnavailableMessage(3);
        }
        // Play services must report SUCCESS for the version the library requires. Any other status
        // yields the same code 3 as a backend without the switch, so callers cannot tell the two
        // apart; success gives 0.
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        return availability == ConnectionResult.SUCCESS ? new PaymentUnavailableMessage(0) : new PaymentUnavailableMessage(3);
    }

    /**
     * Example with a backend that is not cryptogram-only: allowedAuthMethods becomes
     * [CRYPTOGRAM_3DS, PAN_ONLY], while a cryptogram-only backend gets just CRYPTOGRAM_3DS. The
     * networks array is used as passed, and a billing address is always requested.
     */
    public static JSONObject cardPaymentMethod(JSONArray allowedCardNetworks) throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        JSONArray allowedAuthMethods = new JSONArray();
        allowedAuthMethods.put("CRYPTOGRAM_3DS");
        if (!BackendRegistry.getCurrentBackend().isCryptogramOnly()) {
            allowedAuthMethods.put("PAN_ONLY");
        }

        cardPaymentMethod.put("parameters",
                parameters.put("allowedAuthMethods", allowedAuthMethods).put("allowedCardNetworks", allowedCardNetworks).put("billingAddressRequired", true));

        return cardPaymentMethod;
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static GooglePayHelper getInstance() {
        if (instance == null) {
            instance = new GooglePayHelper();
        }
        return instance;
    }

    public static JSONObject tokenizationPaymentMethod(PaymentConfig paymentConfig) throws JSONException {
        // A null network list leaves the array empty. Each name is upper-cased with Locale.ROOT,
        // so visa becomes VISA whatever the device locale.
        JSONArray allowedCardNetworks = new JSONArray();
        if (paymentConfig.getAllowedCardNetworks() != null) {
            for (String network : paymentConfig.getAllowedCardNetworks()) {
                allowedCardNetworks.put(network.toUpperCase(Locale.ROOT));
            }
        }
        JSONObject cardPaymentMethod = cardPaymentMethod(allowedCardNetworks);

        // PAYMENT_GATEWAY tokenization routes the card data to the configured gateway under the
        // configured gateway merchant id.
        JSONObject tokenizationSpec = new JSONObject();
        tokenizationSpec.put("type", "PAYMENT_GATEWAY");
        tokenizationSpec.put("parameters", new JSONObject()
                .put("gateway", paymentConfig.getGateway())
                .put("gatewayMerchantId", paymentConfig.getGatewayMerchantId())
        );

        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpec);

        return cardPaymentMethod;
    }

    public static JSONObject transactionInfo(PaymentConfig paymentConfig, BigDecimal amount) throws JSONException {

        JSONObject transactionInfo = new JSONObject();
        // The price text comes from PriceFormatter. FINAL and COMPLETE_IMMEDIATE_PURCHASE mark the
        // total as fixed; the country is always DE and the currency comes from the config.
        transactionInfo.put("totalPrice", PriceFormatter.format(amount));
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("currencyCode", paymentConfig.getCurrencyCode());
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        transactionInfo.put("countryCode", "DE");
        return transactionInfo;
    }

    @Override
    public final void onSessionStart() {
    }

    @Override
    public final void onSessionEnd() {
        // A session end drops the pending payment callback.
        this.callback = null;
    }

    public final void requestPayment(HostActivity activity, PaymentConfig paymentConfig, BigDecimal amount) {
        JSONObject paymentDataRequestJson;
        // Any JSONException while building falls back to an empty JSON object, which is still
        // passed to PaymentDataRequest.fromJson.
        try {
            paymentDataRequestJson = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);

            paymentDataRequestJson.put("allowedPaymentMethods",
                    new JSONArray().put(tokenizationPaymentMethod(paymentConfig)));

            paymentDataRequestJson.put("transactionInfo", transactionInfo(paymentConfig, amount));
            paymentDataRequestJson.put("merchantInfo",
                    new JSONObject().put("merchantId", paymentConfig.getMerchantId())
                                    .put("merchantName", paymentConfig.getMerchantName())
            );
            paymentDataRequestJson.put("emailRequired", true);
        } catch (JSONException e) {
            paymentDataRequestJson = new JSONObject();
        }

        PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString());
        // The result reaches the activity's result handling under request code 29; the callback
        // field is not touched here.
        AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request),
                activity, 29
        );
    }

}
