/*
 * Base for the cart's payment-method screens: it sends add, remove and set-default requests and
 * reacts to their results with dialogs, callbacks or a move to the summary. Only one request is
 * tracked at a time, in mCurrentRequest; starting another cancels the old one, onStop cancels it,
 * and its handler clears the field on cleanup only while it is still current. An add response
 * carrying browser data sends the user to an external or in-app browser; that result returns
 * through onActivityResult, which resends the saved request body. Cached logo drawables are
 * dropped once a download batch finishes after one of their resources changed.
 */
package de.rendavia.mticket.buyticket.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomInfoDialog;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.TickeosLibraryResourceDownloadListener;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.customtabs.CustomtabsAccessor;
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment;
import de.rendavia.mticket.magnes.MagnesAccessor;
import de.rendavia.mticket.model.BrowserData;
import app.core.Payment;
import de.rendavia.mticket.model.payment.PaymentMethodAddRequestBody;
import de.rendavia.mticket.model.payment.PaymentMethodAddResponse;
import de.rendavia.mticket.model.payment.PaymentMethodRemoveResponse;
import de.rendavia.mticket.model.payment.PaymentMethodSetDefaultResponse;
import app.core.Resource2;
import de.rendavia.mticket.request.BaseHttpRequest;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.payment.PaymentMethodAddRequest;
import de.rendavia.mticket.request.payment.PaymentMethodRemoveRequest;
import de.rendavia.mticket.request.payment.PaymentMethodSetDefaultRequest;
import de.rendavia.mticket.tracking.Tracking;

import eos.StringHelper;
import eos.StringIds;

import java.io.File;
import java.util.Map;

public abstract class BasePaymentFragment extends BaseCartFragment implements TickeosLibraryResourceDownloadListener {
    private static final String TAG = "BasePaymentFragment";

    //Parcel extra
    private static final String ARG_STANDALONE = StringHelper.concatClassName(BasePaymentFragment.class, ".STANDALONE");
    /**
     * Key under which handleBrowserData stores the add request body in the extras bundle, so
     * onActivityResult can read it back and resend the request.
     */
    private static final String EXTRA_PAYMENT_ADD_BODY = StringHelper.concatClassName(BasePaymentFragment.class, ".PAYMENT_ADD_BODY");
    public static final int REQUEST_FIRST_SUB = 31;
    //Request Code
    private static final int REQUEST_BROWSER_PAYMENT_ADD = 30;

    /**
     * Read from the arguments in onCreate; it is false when the fragment was built with the
     * no-argument constructor, because no ARG_STANDALONE entry exists then.
     */
    private boolean mCalledStandalone;
    /**
     * The one request in flight; executeAsCurrentRequest replaces it, and
     * RequestHandlerExtension.doCleanup resets it to null only while it still refers to that
     * handler.
     */
    private RequestHandler<?> mCurrentRequest;
    /**
     * Logo drawables by resource identifier, filled by callers through getLogoResources; the live
     * map is handed out, so clearing it in onResourceDownloadFinished empties what callers see.
     */
    private final Map<String, Drawable> mLogoResources = new ArrayMap<>();
    /**
     * Set when a downloaded resource matches a cached logo; checked and reset when the download
     * batch finishes.
     */
    private boolean mResourcesChanged = false;

    /**
     * The flag goes into the fragment arguments rather than the field, so onCreate reads it and it
     * is kept when the system recreates the fragment from its arguments.
     */
    protected BasePaymentFragment(boolean calledStandalone) {
        initArguments().putBoolean(ARG_STANDALONE, calledStandalone);
    }

    public BasePaymentFragment() { }

    /**
     * Hook that RequestHandlerExtension.doCleanup runs after the current request ends and the
     * field is cleared; it does nothing unless a subclass overrides it.
     */
    protected void cleanupRequest() { }

    /**
     * Executes the given request in the background and assigns the {@link RequestHandler} of the given
     * {@link RequestHandlerExtension extension} to #mCurrentRequest. Any request in #mCurrentRequest
     * is cancelled prior to executing the new request.
     *
     * @param extension the {@link RequestHandler} extension which executes the request
     * @param request   the request to execute
     * @param <T>       the type of the response
     * @return the given extension
     */
    protected <T> RequestHandler<T> executeAsCurrentRequest(RequestHandlerExtension<T> extension,
                                                            BaseHttpRequest<T> request) {
        // Cancelling first keeps at most one payment request running; the cancelled handler's
        // later cleanup leaves the new one alone, because doCleanup compares itself against
        // mCurrentRequest.
        if (null != mCurrentRequest) {
            mCurrentRequest.cancel();
        }
        mCurrentRequest = extension.executeWithName(request, TAG);
        return extension;
    }

    protected void executePaymentAddRequest(final PaymentMethodAddRequestBody body) {
        PaymentMethodAddRequest request = new PaymentMethodAddRequest(getActivity(), body);
        // RequestHandlerExtension is abstract, hence the empty anonymous body {} after the
        // constructor call; on success the original body is passed on so a browser step can resend
        // it later.
        executeAsCurrentRequest(new RequestHandlerExtension<PaymentMethodAddResponse>(
                new RequestResultCallback<PaymentMethodAddResponse>() {

                    @Override
                    public void onError(HttpResponseStatus status) {
                        BasePaymentFragment.this.onError(status);
                    }

                    @Override
                    public void onSuccess(PaymentMethodAddResponse response) {
                        BasePaymentFragment.this.handlePaymentAddInfo(body, response);
                    }

                }) {}, request);
    }

    protected void executePaymentRemoveRequest(final Payment payment) {
        PaymentMethodRemoveRequest request = new PaymentMethodRemoveRequest(getActivity(), payment);
        executeAsCurrentRequest(new RequestHandlerExtension<PaymentMethodRemoveResponse>(
                new RequestResultCallback<PaymentMethodRemoveResponse>() {

                    @Override
                    public void onError(HttpResponseStatus status) {
                        BasePaymentFragment.this.onError(status);
                    }

                    @Override
                    public void onSuccess(PaymentMethodRemoveResponse response) {
                        BasePaymentFragment.this.handlePaymentRemoveInfo(response);
                    }

                }) {}, request);
    }

    protected void executePaymentSetAsDefaultRequest(final Payment payment, final DefaultPaymentCallback callback) {
        PaymentMethodSetDefaultRequest request = new PaymentMethodSetDefaultRequest(getActivity(), payment);
        // The given callback is handed to handlePaymentSetDefaultInfo and is reached only on
        // success.
        executeAsCurrentRequest(new RequestHandlerExtension<PaymentMethodSetDefaultResponse>(
                new RequestResultCallback<PaymentMethodSetDefaultResponse>() {

                    @Override
                    public void onError(HttpResponseStatus status) {
                        BasePaymentFragment.this.onError(status);
                    }

                    @Override
                    public void onSuccess(PaymentMethodSetDefaultResponse response) {
                        BasePaymentFragment.this.handlePaymentSetDefaultInfo(response, callback);
                    }

                }) {}, request);
    }

    public Map<String, Drawable> getLogoResources() {
        return mLogoResources;
    }

    protected void handleBrowserData(BrowserData data, PaymentMethodAddRequestBody body) {
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_PAYMENT_ADD_BODY, body);

        // Type "browser" opens an external custom tab; any other type is shown in an in-app
        // BrowserInteractionFragment, and both paths answer with REQUEST_BROWSER_PAYMENT_ADD.
        boolean isTypeBrowser = "browser".equals(data.getType());
        if (isTypeBrowser) {
            // A PayPal token, when present, initialises MagnesAccessor before the browser opens.
            if (data.getPaypalToken() != null) {
                MagnesAccessor.init(this.getContext(), data.getPaypalToken());
            }

            //nur wenn diese Url existiert muss auf das Ergebnis gelauscht werden
            Uri paymentDoneUri = body.getPaymentDoneUri();
            if (paymentDoneUri != null) {
                // Registers this fragment with the activity for the done URI, together with the
                // extras holding the body, so the result is routed to onActivityResult.
                mActivity.putBrowserData(paymentDoneUri, this, REQUEST_BROWSER_PAYMENT_ADD, extras);
            }

            CustomtabsAccessor.startBrowser(getActivity(), Uri.parse(data.getRedirectUrl()));
        } else {
            // The activity builds the detail URL from the browser data and body and ties it to
            // this fragment and the request code.
            Uri detailUri = mActivity.generateRedirectUrl(data, this, REQUEST_BROWSER_PAYMENT_ADD, body);

            final String title = getString(StringIds.eos_ms_headline_payment_list);
            BrowserInteractionFragment fragment = new BrowserInteractionFragment(detailUri.toString(),
                    data.getDoneUrl(),
                    data.getCancelUrl(),
                    title, true);
            fragment.ensureArguments().putParcelable(BaseFragment.EXTRA_EXTRAS, extras);
            // The target fragment and request code make the in-app browser's result arrive in this
            // fragment's onActivityResult, where the extras are read back.
            fragment.setTargetFragment(this, REQUEST_BROWSER_PAYMENT_ADD);
            mActivity.getEosFragmentManager().performFragmentTransaction(fragment, "BrowserInteractionFragment");
        }
    }

    /**
     * Handle the given {@link PaymentMethodAddResponse}.
     *
     * @param body     the {@link PaymentMethodAddRequestBody} which has been sent with the request
     * @param response the response to handle
     * @return <code>true</code> if payment added successfully, otherwise <code>false</code>
     */
    protected boolean handlePaymentAddInfo(PaymentMethodAddRequestBody body,
                                           PaymentMethodAddResponse response) {
        // A null response returns false and shows nothing.
        if (null != response) {
            // Browser data means the add is not finished and the user must complete it in a
            // browser, so false is returned and no dialog is shown yet.
            if (response.hasBrowserData()) {
                handleBrowserData(response.getBrowserData(), body);

                return false;
            } else {
                // Counts the stored payments in the returned list: one stored and two possible
                // give count 1, which auto-selects the method, while two stored give 2 and leave
                // the cart's payment unchanged.
                int count = 0;
                for (Payment p : response.getPaymentList()) {
                    if (p.isStored()) {
                        count++;
                    }
                }

                //no auto-select for standalone fragment
                if (count == 1 && !mCalledStandalone) {
                    // Selects the method from the response, not the counted stored entry, and goes
                    // straight to the summary.
                    getCartContextProvider().getCartContext().setPayment(response.getPaymentMethod());
                    showSummaryFragment();
                }

                // Info Dialog
                final Payment payment = response.getPaymentMethod();
                // The dialog is shown in every non-browser case, including after the move to the
                // summary.
                showPaymentAddedDialog(payment);
                return true;
            }
        }

        return false;
    }

    protected void handlePaymentRemoveInfo(PaymentMethodRemoveResponse response) {
        // A null response and a response without a payment method both end without a dialog.
        if (null != response && null != response.getPaymentMethod()) {
            // Success Dialog
            final Payment payment = response.getPaymentMethod();
            CustomInfoDialog.build(mActivity)
                    .setTitle(StringIds.eos_ms_menu_remove)
                    .setMessage(getString(StringIds.eos_ms_info_payment_method_removed, payment.getName()))
                    .show();
        }
    }

    protected void handlePaymentSetDefaultInfo(PaymentMethodSetDefaultResponse response, DefaultPaymentCallback callback) {
        if (null != response && null != response.getPaymentMethod()) {
            // Success Dialog
            final Payment payment = response.getPaymentMethod();
            CustomInfoDialog.build(mActivity)
                    .setTitle(getText(StringIds.eos_ms_menu_set_default))
                    .setMessage(getString(StringIds.eos_ms_info_payment_method_set_default, payment.getName()))
                    .show();

            // The callback is optional; it runs after the dialog is shown and gets the payment
            // from the response.
            if (null != callback) {
                callback.onDefaultPaymentSet(payment);
            }
        }
    }

    protected boolean isCalledStandalone() {
        return mCalledStandalone;
    }

    @SuppressWarnings("SameParameterValue")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code goes to the superclass unchanged.
        if (requestCode == REQUEST_BROWSER_PAYMENT_ADD) {
            if (resultCode == Activity.RESULT_OK) {
                mActivity.removeDoneUri(data);

                final Intent intent = data;
                // Extras are looked up under DATA_KEY first, then under EXTRA_EXTRAS, the key
                // the in-app browser fragment received them under.
                Bundle extras = intent.getParcelableExtra(TickeosActivity.DATA_KEY);
                if (null == extras) {
                    extras = intent.getParcelableExtra(BaseFragment.EXTRA_EXTRAS);
                }
                if (null != extras) {
                    final PaymentMethodAddRequestBody body = extras.getParcelable(EXTRA_PAYMENT_ADD_BODY);
                    if (null != body) {
                        // Resending the saved body sends the add request again after the browser
                        // step; its response goes through handlePaymentAddInfo again, which opens
                        // a browser again if it carries browser data.
                        executePaymentAddRequest(body);
                    } else {
                        LogCat.e(TAG, "onActivityResult body == null");
                    }
                } else {
                    LogCat.e(TAG, "onActivityResult extras == null");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled browser flow is only logged; no request is sent.
                LogCat.e(TAG, "onActivityResult: Activity.ResultCanceled");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle and a missing key both yield false.
        mCalledStandalone = getArguments() != null && getArguments().getBoolean(ARG_STANDALONE);
    }

    @Override
    public void onResourceDownloadFinished(boolean success) {
        // The cache is cleared whether or not the download succeeded, but only if a cached logo's
        // resource changed during the batch; otherwise the drawables are kept.
        if (mResourcesChanged) {
            // Reset resource changed indicator and invalidate cache
            mResourcesChanged = false;
            mLogoResources.clear();
        }
    }

    @Override
    public void onResourceDownloaded(final Resource2 resource, final File file) {
        // Only identifiers already in the cache count, so new resources never set the flag.
        if (mLogoResources.containsKey(resource.getIdentifier())) {
            mResourcesChanged = true;
        }
    }

    @Override
    public void onStop() {
        // Cancels the pending request when the fragment stops; resetting mCurrentRequest is left
        // to doCleanup.
        if (null != mCurrentRequest) {
            mCurrentRequest.cancel();
        }
        super.onStop();
    }

    protected void showPaymentAddedDialog(Payment payment) {
        String infoText = String.format(getResources().getString(StringIds.eos_ms_info_payment_method_added), payment.getName());

        // A non-empty hint is appended after a space using the details string; a null or empty
        // hint leaves only the first sentence.
        if (payment.getHintText() != null && payment.getHintText().length() > 0) {
            StringBuilder info = new StringBuilder(infoText);
            info.append(" ");
            info.append(String.format(getResources().getString(StringIds.eos_ms_info_payment_method_added_details), payment.getHintText()));
            infoText = info.toString();
        }
        final String trackingExtras = getString(StringIds.eos_ms_tickeos_tracking_payment_button_payment_added_success);
        // The tracking event fires when the dialog is dismissed, not when it appears, and carries
        // the payment id.
        CustomInfoDialog.build(mActivity)
                .setMessage(infoText)
                .setOnDismissListener(dialog -> Tracking.getTracker().trackButtonEvent(trackingExtras, payment.getId()))
                .show();
    }

    /**
     * An inner class, so doCleanup can reach the fragment's mCurrentRequest; it is abstract, so
     * each use creates an anonymous subclass.
     */
    protected abstract class RequestHandlerExtension<T> extends RequestHandler<T> {

        protected RequestHandlerExtension(RequestResultCallback<T> callback) {
            super(callback);
        }

        /**
         * The identity check matters once executeAsCurrentRequest has replaced the request: late
         * cleanup from the replaced handler then neither nulls the new request nor calls
         * cleanupRequest.
         */
        @Override
        protected void doCleanup() {
            super.doCleanup();

            // if this is still the current request, reset the current request and call cleanup
            if (this == mCurrentRequest) {
                mCurrentRequest = null;
                cleanupRequest();
            }
        }

    }

}
