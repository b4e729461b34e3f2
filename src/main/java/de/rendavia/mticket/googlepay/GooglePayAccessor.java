/*
 * Builds Google Pay API request JSON from InitParametersGooglePay and drives the payment flow
 * through one shared instance. init must run first: it creates the PaymentsClient for the live or
 * test environment, starts an asynchronous readiness check whose outcome lands in mIsReadyToPay,
 * and registers the instance for purchase events. startPayment turns the request JSON into a
 * PaymentDataRequest and hands the loadPaymentData task to AutoResolveHelper, which reports to the
 * given activity; the activity passes that outcome to handleAppResult, which keeps the parsed
 * payment data until onPurchaseFinished clears it. The private builders nest: base request, card
 * method with tokenization, transaction info and merchant info.
 */
package de.rendavia.mticket.googlepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import de.rendavia.mticket.FeatureAccessor;
import de.rendavia.mticket.FeatureCheckerResult;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryPurchaseEventListener;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.payment.app.InitParametersGooglePay;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class GooglePayAccessor implements TickeosLibraryPurchaseEventListener,
                                                FeatureAccessor
{
    private static final String TAG = "GooglePayAccessor";
    /**
     * Created by getInstance and dropped by clear; a fresh instance needs init again before
     * payments can start.
     */
    private static GooglePayAccessor sInstance = null;

    /**
     * Holds the application context through a weak reference.
     */
    private WeakReference<Context> mWeakContext;
    /**
     * Null until init; startPayment and the readiness check use it, so init must come first.
     */
    private PaymentsClient mPaymentsClient;

    /**
     * Stays false until the readiness task completes with true; a failed check leaves it
     * unchanged.
     */
    private boolean mIsReadyToPay = false;
    /**
     * Parsed result of the last successful payment; null before one arrives and after a purchase
     * finishes.
     */
    private JsonElement mPaymentData;

    private GooglePayAccessor()
    {
        /* empty */
    }

    /**
     * Clears up the Instance by setting the reference to null.
     */
    public static void clear()
    {
        // Drops only the static reference; the next getInstance builds a new, uninitialized
        // instance.
        GooglePayAccessor.sInstance = null;
    }

    private JSONArray getAllowedCardAuthMethods()
    {
        // Only the 3DS cryptogram auth method is offered, for both the readiness check and the
        // payment request.
        return new JSONArray()
                .put("CRYPTOGRAM_3DS");
    }

    private JSONArray getAllowedCardNetworks(final InitParametersGooglePay theGooglePayInit)
    {
        final JSONArray cardNetworks = new JSONArray();

        // A null network list yields an empty array rather than falling back to the defaults.
        if (theGooglePayInit.getSupportedCardNetworks() == null)
        {
            return cardNetworks;
        }

        for (final String network : theGooglePayInit.getSupportedCardNetworks())
        {
            // Upper-cased with Locale.ROOT, so "visa" becomes "VISA" whatever the device locale
            // is.
            cardNetworks.put(network.toUpperCase(Locale.ROOT));
        }

        return cardNetworks;
    }

    private JSONObject getBaseCardPaymentMethod(final InitParametersGooglePay theGooglePayInit)
            throws JSONException
    {
        return this.getBaseCardPaymentMethod(this.getAllowedCardNetworks(theGooglePayInit));
    }

    private JSONObject getBaseRequest() throws JSONException
    {
        // Every caller gets a new object at API version 2.0, which both the readiness and the
        // payment request extend.
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    private JSONObject getCardPaymentMethod(final InitParametersGooglePay theGooglePayInit)
            throws JSONException
    {
        final JSONObject cardPaymentMethod = this.getBaseCardPaymentMethod(theGooglePayInit);
        // Only the payment request carries tokenization; the readiness check uses the base card
        // method without it.
        cardPaymentMethod.put("tokenizationSpecification",
                              this.getTokenizationSpecification(theGooglePayInit));

        return cardPaymentMethod;
    }

    private JSONArray getDefaultCardNetworks()
    {
        // Networks for the readiness check, which runs in init before any InitParametersGooglePay
        // is available.
        return new JSONArray()
                .put("MASTERCARD")
                .put("VISA")
                .put("AMEX");
    }

    /**
     * Returns the singleton GooglePayAccessor instance.
     *
     * @return the singleton GooglePayAccessor instance
     */
    public static GooglePayAccessor getInstance()
    {
        if (GooglePayAccessor.sInstance == null)
        {
            GooglePayAccessor.sInstance = new GooglePayAccessor();
        }

        return GooglePayAccessor.sInstance;
    }

    private JSONObject getIsReadyToPayRequest()
    {
        try
        {
            final JSONObject isReadyToPayRequest = this.getBaseRequest();
            // Built from the default networks, not from backend parameters.
            isReadyToPayRequest.put("allowedPaymentMethods",
                                    new JSONArray().put(this.getBaseCardPaymentMethod()));
            return isReadyToPayRequest;
        }
        catch (final JSONException e)
        {
            // On a JSON error an empty object is returned instead of propagating the exception.
            return new JSONObject();
        }
    }

    private static JSONObject getMerchantInfo(final InitParametersGooglePay theGooglePayInit)
            throws JSONException
    {
        return new JSONObject().put("merchantId", theGooglePayInit.getMerchantId())
                .put("merchantName", theGooglePayInit.getMerchantName());
    }

    private JSONObject getPaymentDataRequest(final InitParametersGooglePay theGooglePayInit,
                                             final BigDecimal theAmount)
    {
        try
        {
            final JSONObject paymentDataRequest = this.getBaseRequest();
            // Combines the card method with tokenization, transaction info and merchant info; any
            // JSONException from these builders yields an empty object.
            paymentDataRequest.put("allowedPaymentMethods",
                                   new JSONArray().put(this.getCardPaymentMethod(theGooglePayInit)));
            paymentDataRequest.put("transactionInfo", GooglePayAccessor.getTransactionInfo(theGooglePayInit,
                                                                              theAmount));
            paymentDataRequest.put("merchantInfo", GooglePayAccessor.getMerchantInfo(theGooglePayInit));

            /*
             * Requests the payer's e-mail address in the response.
             */
            paymentDataRequest.put("emailRequired", true);

            return paymentDataRequest;
        }
        catch (final JSONException e)
        {
            return new JSONObject();
        }
    }

    private JSONObject getTokenizationSpecification(final InitParametersGooglePay theGooglePayInit)
            throws JSONException
    {
        final JSONObject tokenizationSpecification = new JSONObject();

        // Tokenization goes through a payment gateway whose name and merchant ID come from the
        // init parameters.
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
        tokenizationSpecification.put("parameters",
                                      new JSONObject()
                                              .put("gateway", theGooglePayInit.getGateway())
                                              .put("gatewayMerchantId",
                                                   theGooglePayInit.getGatewayMerchantId()));

        return tokenizationSpecification;
    }

    private static JSONObject getTransactionInfo(final InitParametersGooglePay theGooglePayInit,
                                                 final BigDecimal theAmount)
            throws JSONException
    {
        final JSONObject transactionInfo = new JSONObject();
        // Price text comes from FormatUtils with '.' as separator and 2 as the digit count.
        transactionInfo.put("totalPrice", FormatUtils.formatPrice(theAmount, '.', 2));
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("currencyCode", theGooglePayInit.getCurrency());
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        // The country code is fixed, while the currency comes from the init parameters.
        transactionInfo.put("countryCode", "DE");

        return transactionInfo;
    }

    /**
     * Returns the acquired payment data or null, if no successful result was processed
     * before or if it was cleared by
     * {@link GooglePayAccessor#onPurchaseFinished(boolean, boolean)}.
     *
     * @return {@link JsonElement} holding the payment data acquired via Google Pay, or null.
     */
    public JsonElement getGooglePayPaymentData()
    {
        return this.mPaymentData;
    }

    /**
     * Handles the results of the Google Pay payment flow.
     *
     * @param theResultCode      {@link int} The result code delivered to the Activity.
     * @param theForwardedIntent {@link Intent} The data delivered to the Activity.
     * @return {@link boolean} <b>true</b> if we handled a data event, <b>false</b> otherwise.
     */
    public boolean handleAppResult(final int theResultCode, final Intent theForwardedIntent)
    {
        // Only RESULT_OK returns true, even when no PaymentData can be read, in which case the
        // previous data stays. Canceled, error and other codes return false; the error case also
        // logs the status when one is present.
        switch (theResultCode)
        {
            case Activity.RESULT_OK ->
            {
                final PaymentData paymentData = PaymentData.getFromIntent(theForwardedIntent);
                if (paymentData != null)
                {
                    final String jsonPaymentData = paymentData.toJson();
                    this.mPaymentData = new JsonParser().parse(jsonPaymentData);
                }
                return true;
            }
            case Activity.RESULT_CANCELED ->
            {
                /* not relevant */
            }
            case AutoResolveHelper.RESULT_ERROR ->
            {
                final Status status = AutoResolveHelper.getStatusFromIntent(theForwardedIntent);
                if (status != null)
                {
                    LogCat.v(GooglePayAccessor.TAG,
                             "handleAppResult status=" + status.getStatusMessage() + "(" + status.getStatusCode() + ")");
                }
            }
            default ->
            {
                /* empty */
            }
        }
        return false;
    }

    /**
     * Initializes this class with some basic prerequisites.
     *
     * @param theContext A {@link Context} that will be wrapped as {@link java.lang.ref.WeakReference}.
     */
    public void init(final Context theContext)
    {
        // The application context is stored instead of theContext, so the long-lived singleton
        // never references an activity.
        this.mWeakContext = new WeakReference<>(theContext.getApplicationContext());

        // The wallet environment follows the active backend's live flag: production when live,
        // test otherwise.
        final int environment = BackendManager.getActiveBackend().isLiveEnvironment() ?
                                WalletConstants.ENVIRONMENT_PRODUCTION :
                                WalletConstants.ENVIRONMENT_TEST;

        this.mPaymentsClient =
                Wallet.getPaymentsClient(
                        this.mWeakContext.get(),
                        new Wallet.WalletOptions.Builder()
                                .setEnvironment(environment)
                                .build());

        final IsReadyToPayRequest isReadyToPayRequest =
                IsReadyToPayRequest.fromJson(this.getIsReadyToPayRequest().toString());

        final Task<Boolean> isReadyToPayTask
                = this.mPaymentsClient.isReadyToPay(isReadyToPayRequest);
        // The listener runs asynchronously, so isReadyToPay returns false until the task finishes;
        // an ApiException is logged and leaves the flag unchanged.
        isReadyToPayTask.addOnCompleteListener(task ->
                            {
                                try
                                {
                                    this.mIsReadyToPay = task.getResult(ApiException.class);
                                }
                                catch (final ApiException exception)
                                {
                                    LogCat.w(GooglePayAccessor.TAG,
                                             "isReadyToPay exeception=" + exception.getMessage());
                                }
                            });
        // Registration lets onPurchaseFinished clear the payment data after each purchase.
        TickeosLibrary.addPurchaseEventListener(this);
    }

    /**
     * Checks if the GooglePay feature is available for use and returns the result.
     *
     * @param theContext A {@link Context}
     * @return {@link FeatureCheckerResult} that holds the result.
     */
    @Override
    public FeatureCheckerResult isAvailable(final Context theContext)
    {
        // The backend flag is checked first; without it the Play services check is skipped.
        if (!BackendManager.getActiveBackend().hasFeatureGooglePay())
        {
            return new FeatureCheckerResult(3);
        }

        /*
         * Google Play services have to be available on the device, otherwise the feature is not shown.
         */
        final int gmsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(theContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // Only ConnectionResult.SUCCESS gives result 0; every other availability code returns the
        // same result as a backend without the feature.
        if (gmsAvailable == ConnectionResult.SUCCESS)
        {
            return new FeatureCheckerResult(0);
        }

        return new FeatureCheckerResult(3);
    }

    /**
     * Returns the state of availability of Google Pay.
     *
     * @return {@link boolean} <b>true</b> if Google Pay is available, <b>false</b> otherwise.
     */
    public boolean isReadyToPay()
    {
        return this.mIsReadyToPay;
    }

    /**
     * Clears the acquired payment data once a purchase process has finished.
     */
    @Override
    public void onPurchaseFinished(final boolean theSuccess, final boolean theRefreshed)
    {
        /*
         * Payment data flow ends here, so the data has to be cleared.
         */
        this.mPaymentData = null;
    }

    /**
     * Interrupted purchases leave the payment data in place; only onPurchaseFinished clears it.
     */
    @Override
    public void onPurchaseInterrupted()
    {
        /*
         * Can be disregarded at the moment...
         */
    }

    /**
     * Starts the Payment process for Google Pay.
     *
     * @param theActivity      The Activity which receives the result.
     * @param theGooglePayInit {@link InitParametersGooglePay}.
     * @param theRequestCode   request code delivered to the Activity's onActivityResult method.
     * @param theAmount        {@link BigDecimal} the Value, which will be given to Google Pay.
     */
    public void startPayment(final Activity theActivity,
                             final InitParametersGooglePay theGooglePayInit,
                             final int theRequestCode,
                             final BigDecimal theAmount)
    {
        // The JSON built by getPaymentDataRequest is converted to the library's request type.
        final PaymentDataRequest paymentDataRequest = PaymentDataRequest.fromJson(
                this.getPaymentDataRequest(theGooglePayInit, theAmount).toString());

        // The payment sheet is started only when the conversion produced a request.
        if (paymentDataRequest != null)
        {
            // AutoResolveHelper delivers the outcome to theActivity's onActivityResult with
            // theRequestCode, from where it is meant to reach handleAppResult.
            AutoResolveHelper.resolveTask(
                    this.mPaymentsClient.loadPaymentData(paymentDataRequest),
                    theActivity,
                    theRequestCode);
        }
    }

    private JSONObject getBaseCardPaymentMethod() throws JSONException
    {
        // Card method built from the default networks, used by the readiness check.
        return this.getBaseCardPaymentMethod(this.getDefaultCardNetworks());
    }

    private JSONObject getBaseCardPaymentMethod(final JSONArray theCardNetworks)
            throws JSONException
    {
        // Shared card method: type CARD, 3DS only, the given networks, and a billing address is
        // required.
        final JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        final JSONObject parameters
                = new JSONObject()
                .put("allowedAuthMethods", this.getAllowedCardAuthMethods())
                .put("allowedCardNetworks", theCardNetworks)
                .put("billingAddressRequired", true);
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

}
