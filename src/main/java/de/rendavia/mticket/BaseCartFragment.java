/*
 * Abstract base fragment that runs a ticket purchase from a cart and reacts to the server's
 * answer. executeBuyRequest checks in order: purchase confirmation, then a Google Pay step, then
 * forgotten products, then the ticket security provider, before fireOrRefireBuyRequest sends a
 * BuyRequest through a RequestHandler. handleProductBuyInfo sorts the response into one of several
 * outcomes: an app payment, a browser payment, missing payment parameters, validation, product or
 * account errors, an unknown error, or success. Follow-up screens and activities return through
 * onActivityResult with the buy body in their extras, and retryBuyRequest sends it through
 * executeBuyRequest again. Cart data is read from the CartContext that getCartContextProvider
 * resolves, while mBuyRequestBody and mRequestHandler let a running request survive a saved
 * instance state.
 */
package de.rendavia.mticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.basecart.InsertLocationDbTask;
import de.rendavia.mticket.buyticket.basecart.ReplaceCreditsDbTask;
import de.rendavia.mticket.buyticket.payment.PaymentParameterFragment;
import de.rendavia.mticket.buyticket.payment.PaymentStoringManager;
import de.rendavia.mticket.buyticket.payment.PaymentUtil;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.customtabs.CustomtabsAccessor;
import de.rendavia.mticket.fragment.PurchaseErrorHandler;
import de.rendavia.mticket.fragment.PurchaseErrorHandlerEventListener;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.fragment.context.CartContextStorage;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.fragment.login.LoginType;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.fragment.web.interaction.BrowserInteractionFragment;
import de.rendavia.mticket.googlepay.GooglePayAccessor;
import de.rendavia.mticket.helper.JWTHelper;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.magnes.MagnesAccessor;
import de.rendavia.mticket.mobilepay.MobilePayAccessor;
import de.rendavia.mticket.model.BrowserData;
import de.rendavia.mticket.model.buy.BuyRequestBody;
import de.rendavia.mticket.model.buy.BuyResponse;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.credit.CreditInfo;
import de.rendavia.mticket.model.customer.CustomerDataFieldsResponse;
import app.core.LocationModel;
import app.core.BaseLayoutField;
import de.rendavia.mticket.common.GsonUtils;
import app.core.FormSection;
import app.core.InitParametersGooglePayDto;
import app.core.Payment;
import de.rendavia.mticket.model.payment.app.App;
import de.rendavia.mticket.model.payment.app.AppMobilePay;
import de.rendavia.mticket.model.payment.app.GooglePayApp;
import de.rendavia.mticket.model.payment.app.InitParametersGooglePay;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;
import de.rendavia.mticket.model.ticket.security.TicketSecurityReadyToSecureListener;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.request.buy.BuyRequest;
import de.rendavia.mticket.session.LoggingLogoutCallback;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.tracking.TrackingCart;

import eos.IdResources;
import eos.PluralIds;
import eos.RequestResult;
import eos.StringHelper;
import eos.StringIds;

import kotlinx.serialization.json.Json;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//Parent cart class
public abstract class BaseCartFragment extends BaseFragment implements PurchaseErrorHandlerEventListener {

    /**
     * Used as the log tag and as the name passed to executeWithName for the buy request.
     */
    private static final String TAG = "BaseCartFragment";
    /**
     * Saved-state keys: onSaveInstanceState writes a flag for a buy request it had to cancel, plus
     * the body to resend, and onViewCreated reads both back.
     */
    private static final String KEY_REQUEST_PENDING = StringHelper.concatClassName(BaseCartFragment.class, ".REQUEST_PENDING");
    private static final String KEY_BUY_REQUEST_BODY = StringHelper.concatClassName(BaseCartFragment.class, ".BUY_REQUEST_BODY");
    public static final int REQUEST_FIRST_SUB = 30;
    private static final String ARG_PAGE = StringHelper.concatClassName(ProductListFragment.class, ".PAGE");
    /**
     * Argument key for a parcelable CartContextProvider; when it is present,
     * getCartContextProvider uses it instead of the shared CartContextStorage.
     */
    protected static final String ARG_CART_CONTEXT = StringHelper.concatClassName(BaseCartFragment.class, ".CART_CONTEXT");
    /**
     * Request codes 24 to 29 are told apart only by equality in onActivityResult, so each must
     * stay distinct and must not clash with codes handled by the superclass.
     */
    public static final int REQUEST_GOOGLE_PAY = 29;
    protected static final int REQUEST_MOBILEPAY_PAYMENT = 28;
    private static final int REQUEST_BROWSER_BUY = 24;
    protected static final int REQUEST_BUY_BY_DONE_URL = 27;
    private static final int REQUEST_BUY_CUSTOMER_DATA_MISSING = 25;
    private static final int REQUEST_PAYMENT_PARAMETER = 26;
    /**
     * Key under which the BuyRequestBody travels in the extras bundle of follow-up screens;
     * retryBuyRequest reads it back.
     */
    private static final String EXTRA_BUY_BODY = StringHelper.concatClassName(BaseCartFragment.class, ".BUY_BODY");
    private static final String EXTRA_BUY_CONTEXT = StringHelper.concatClassName(BaseCartFragment.class, ".BUY_CONTEXT");

    /**
     * Handler of the most recent buy request; onSaveInstanceState asks it whether the request is
     * still running.
     */
    private RequestHandler<BuyResponse> mRequestHandler;
    /**
     * Created on the first send and then reused, so it keeps the cart context provider and
     * activity from that first call.
     */
    private PurchaseErrorHandler mErrorHandler;
    /**
     * Body of the request being prepared or sent; persisted in onSaveInstanceState while a request
     * runs.
     */
    private BuyRequestBody mBuyRequestBody;

    /**
     * Kept so that a newer database write can cancel the earlier one still running before it
     * starts.
     */
    private AsyncTask<?, ?, ?> mReplaceCreditsDbTask;
    private AsyncTask<?, ?, ?> mInsertLocationDbTask;

    //set when a browser payment with a payment done uri was started
    public boolean mSaveTempCartPriceResponse;

    /**
     * Throws IllegalArgumentException for a body without products. Each later step can stop the
     * purchase: the confirmation screen, a Google Pay start, or a removed-product dialog. In each
     * of those cases no request is sent, and the caller's body is not stored in mBuyRequestBody.
     */
    public void executeBuyRequest(CartContextProvider cartContext, BuyRequestBody buyRequestBody) {
        if (buyRequestBody.getProducts().size() <= 0) {
            throw new IllegalArgumentException("Missing products in buy request");
        }

        // Example: USER_PASSWORD with a confirmed purchase gives false; AUTHORIZATION with a
        // confirmed purchase but a JWT that is not long lasting still gives true. Other auth types
        // skip both checks.
        boolean isAuthenticationNeeded = false;
        MobileShopAuthType authType = cartContext.getCartContext().getAuthType();
        if (authType == MobileShopAuthType.AUTHORIZATION || authType == MobileShopAuthType.USER_PASSWORD) {
            isAuthenticationNeeded = !MobileShopSession.hasUserConfirmedPurchase(getContext());
        }
        // check if JWT is valid
        if (authType == MobileShopAuthType.AUTHORIZATION && !JWTHelper.isJWTLongLasting(getContext())) {
            isAuthenticationNeeded = true;
        }


        if (isAuthenticationNeeded) {
            showPurchaseConfirmation();
        } else {

            // A Google Pay payment with unfilled layout fields starts Google Pay first. Its result
            // arrives under REQUEST_GOOGLE_PAY, and retryBuyRequest comes back here with filled
            // payment fields.
            if (isPaymentInitRequired(cartContext, buyRequestBody)) {
                initPayment(cartContext, buyRequestBody);
            } else {

                // Removed products are also stripped from the cart price body. The summary is
                // refreshed only when that second removal found something and a SummaryFragment
                // exists.
                int numRemovedProducts = buyRequestBody.checkAndRemoveForgottenProducts();
                if (numRemovedProducts > 0) {
                    if (cartContext.getCartContext().getCartPriceRequestBody()
                            .checkAndRemoveForgottenProducts() > 0) {
                        if (getEosFragmentManager()
                                .getFragment("SummaryFragment") != null) {
                            ((SummaryFragment) getEosFragmentManager()
                                    .getFragment("SummaryFragment")).refreshCart();
                        }
                    }
                    // The dialog cannot be cancelled, so the only way out is its button, which
                    // pops the back stack or finishes the activity; the purchase is abandoned.
                    new AlertDialog.Builder(getContext())
                            .setTitle(StringIds.eos_ms_dialog_buy_product_was_removed_title)
                            .setMessage(getContext().getResources()
                                    .getString(StringIds.eos_ms_dialog_buy_product_was_removed))
                            .setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> {
                                dialog.dismiss();
                                popBackStackOrFinishActivity();
                            })
                            .setCancelable(false)
                            .show();
                    return;
                }

                // Stored before the security check so that onSaveInstanceState can persist it if
                // the fragment is torn down while waiting.
                mBuyRequestBody = buyRequestBody;

                // Blocks touches for the duration of the purchase; doCleanup,
                // onReadyToSecureFailed, handleProductBuyInfo and the error-handler callbacks
                // clear the flag again.
                WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
                // The progress views are looked up from the current view, so this needs getView()
                // to be non-null, which holds only between view creation and destruction.
                mProgressbarHorizontal = (RelativeLayout) getView()
                        .findViewById(IdResources.progressbar_horizontal);
                mProgressbarText = (TextView) getView().findViewById(IdResources.progressbar_text);
                updateProgressBar(true,
                        getString(StringIds.eos_ms_dialog_progress_wait_purchase));

                checkTicketSecurityProvider(cartContext, buyRequestBody);
            }
        }
    }

    /**
     * Sends at once when the backend has no provider or the provider is already ready. Otherwise
     * it registers a listener that removes itself on either outcome and then asks the provider to
     * get ready.
     */
    @SuppressWarnings("deprecation")
    protected void checkTicketSecurityProvider(final CartContextProvider cartContext,
            final BuyRequestBody buyRequestBody) {
        Backend activeBackend = BackendManager.getActiveBackend();
        if (!activeBackend.hasTicketSecurityProvider()
                || activeBackend.getTicketSecurityProvider(getContext()).isReadyToSecureTickets(null)) {
            fireOrRefireBuyRequest(cartContext, buyRequestBody);
        } else {
            final TicketSecurityProvider provider = activeBackend
                    .getTicketSecurityProvider(getContext());
            provider.addReadyToSecureListener(new TicketSecurityReadyToSecureListener() {
                @Override
                public void onReadyToSecureSuccessful() {
                    // The listener unregisters before sending, so a later readiness signal cannot
                    // trigger a second buy request.
                    provider.removeReadyToSecureListener(this);
                    fireOrRefireBuyRequest(cartContext, buyRequestBody);
                }

                @Override
                public void onReadyToSecureFailed(int errorCode, String message) {
                    provider.removeReadyToSecureListener(this);
                    // No request was sent, so doCleanup will not run; this path has to undo the
                    // touch block and the progress bar itself.
                    WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
                    updateProgressBar(false, "");
                    CustomErrorDialog.build(getContext(), "onReadyToSecureFailed errorCode:"
                            + errorCode + " message:" + message).show();
                }
            });
            // Called after the listener is added, so a callback fired during this call still
            // reaches it.
            provider.makeReadyToSecure(getContext(), null);
        }
    }

    /**
     * Hook for subclasses, run before every send and before each retry; its counterpart
     * onPostRequest runs from doCleanup.
     */
    protected void onPreRequest() {
        //do nothing in this class
    }

    protected void onPostRequest() {
        //do nothing in this class
    }

    /**
     * Turns off auto logout on the request; the onError callback below decides about logging out
     * itself. This method does not repeat the confirmation, Google Pay or product checks, so
     * retries that call it directly skip them.
     */
    protected void fireOrRefireBuyRequest(final CartContextProvider cartContextProvider,
            final BuyRequestBody buyRequestBody) {
        LogCat.i(TAG, "fireOrRefireBuyRequest() ");

        mBuyRequestBody = buyRequestBody;
        onPreRequest();
        final TickeosRequest<BuyResponse> request = new BuyRequest(getActivity(), buyRequestBody);
        request.setAutoLogout(false);

        // The error handler is only created when none exists yet, so retries go through the same
        // instance.
        mErrorHandler = mErrorHandler != null ? mErrorHandler : new PurchaseErrorHandler(getActivity(), cartContextProvider, this);
        // onSuccess hands the response to handleProductBuyInfo. doAuth shows the confirmation
        // screen, and doCleanup undoes the UI lock. onRequestFailed passes the status, with the
        // same body, to the error handler, so that a retry can resend it.
        mRequestHandler = new RequestHandler<BuyResponse>(new RequestResultCallback<BuyResponse>() {
            @Override
            public void onError(HttpResponseStatus status) {
                // With USER_PASSWORD or AUTHORIZATION, the stored confirmation is reset and the
                // dialog's button leads to the confirmation screen. With any other auth type,
                // non-anonymous sessions are logged out and only a plain dialog appears.
                MobileShopAuthType authType = MobileShopSession.getAuthType(getContext());
                if (authType == MobileShopAuthType.USER_PASSWORD
                        || authType == MobileShopAuthType.AUTHORIZATION) {
                    MobileShopSession.setPurchaseConfirmation(getActivity(), false);
                    AlertDialog.Builder builder = CustomErrorDialog.build(getActivity(),
                            new HttpResponseStatus(HttpURLConnection.HTTP_UNAUTHORIZED));
                    builder.setNeutralButton(StringIds.eos_ms_dialog_set,
                            (dialog, which) -> showPurchaseConfirmation());
                    builder.create().show();
                } else {
                    if (MobileShopSession.getAuthType(getActivity()) != MobileShopAuthType.ANONYMOUS) {
                        MobileShopSession
                                .logout(getActivity(), true, new LoggingLogoutCallback());
                    }

                    CustomErrorDialog.build(getActivity(), new HttpResponseStatus(HttpURLConnection.HTTP_UNAUTHORIZED)).show();
                }
                // Both the dialog and the tracked message use a newly built 401 status, whatever
                // status this callback received.
                Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), new HttpResponseStatus(HttpURLConnection.HTTP_UNAUTHORIZED), null).toString());
            }

            @Override
            public void onSuccess(BuyResponse response) {
                handleProductBuyInfo(buyRequestBody, response);
            }
        }) {

            @Override
            protected void doAuth() {
                showPurchaseConfirmation();
            }

            @Override
            protected void doCleanup() {
                // Reverses the touch block and progress bar set up before sending, then runs the
                // subclass hook.
                WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
                updateProgressBar(false, "");
                onPostRequest();
            }

            @Override
            protected void onRequestFailed(RequestResult<BuyResponse> result) {
                // Relies on the failed result still carrying a response with a status.
                HttpResponseStatus httpResponseStatus = result.getResponse().getHttpResponseStatus();
                mErrorHandler.onErrorOccured(httpResponseStatus, buyRequestBody);
            }
        }.executeWithName(request, TAG);
    }

    /**
     * An argument-supplied provider wins; otherwise the shared storage is used. The getters below
     * call this method each time they need the cart context.
     */
    public CartContextProvider getCartContextProvider() {
        CartContextProvider cartContext;
        if (getArguments() != null && getArguments().containsKey(ARG_CART_CONTEXT)) {
            cartContext = getArguments().getParcelable(ARG_CART_CONTEXT);
        } else {
            cartContext = CartContextStorage.getInstance(getContext());
        }
        return cartContext;
    }

    /**
     * Always the shared storage, even when this fragment was started with its own cart context
     * argument.
     */
    public CartContext getGlobalCartContext() {
        return CartContextStorage.getInstance(getContext()).getCartContext();
    }

    public void clearGlobalCartContext() {
        CartContextStorage.getInstance(getContext()).clearCartContext();
    }

    /**
     * Undoes the purchase UI lock and re-enables the navigation button, so the error handler's
     * dialogs can be used.
     */
    @Override
    public void onStartingErrorHandling() {
        getNavigationController().setButtonEnabled(true);
        updateProgressBar(false, "");
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
    }

    /**
     * Re-applies the same lock and hook as the first send, because onStartingErrorHandling removed
     * them.
     */
    @Override
    public void onPrePurchaseRetry() {
        WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
        updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_purchase));
        onPreRequest();
    }

    @Override
    public void onExecutePurchaseRetry(CartContextProvider cartContextProvider, BuyRequestBody buyRequestBody) {
        fireOrRefireBuyRequest(cartContextProvider, buyRequestBody);
    }

    @Override
    public void onPurchaseCanceled() {
        // Unlike success, the after-purchase navigation is called with true; the global cart is
        // cleared in both cases.
        updateProgressBar(false, "");
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
        TickeosLibraryInternal.notifyListenerPurchaseInterrupted();
        clearGlobalCartContext();
        mActivity.getEosFragmentManager().showFragmentAfterPurchase(true);
    }

    @Override
    public void onUnhandledError(HttpResponseStatus httpResponseStatus) {
        // Passes the status to onError, which this class does not override.
        onError(httpResponseStatus);
    }

    /**
     * Any earlier credit write still running is cancelled first. Nothing is written when the
     * fragment has no context, and the task receives only the application context.
     */
    private void replaceCredits(List<CreditInfo> credits) {
        if (mReplaceCreditsDbTask != null) {
            mReplaceCreditsDbTask.cancel(true);
        }
        if (getContext() != null) {
            mReplaceCreditsDbTask = new ReplaceCreditsDbTask(getContext().getApplicationContext(), credits)
                    .execute();
        }
    }

    /**
     * Same pattern as replaceCredits: cancel the previous task, and skip when detached.
     */
    private void insertLocations(List<LocationModel> baseLocations) {
        if (mInsertLocationDbTask != null) {
            mInsertLocationDbTask.cancel(true);
        }
        if (getContext() != null) {
            mInsertLocationDbTask = new InsertLocationDbTask(getContext().getApplicationContext(), baseLocations).execute();
        }
    }

    /**
     * @return {@link CartPriceRequestBody} found in {@link CartContext}.
     */
    protected CartPriceRequestBody getCartPriceRequestBody() {
        // Returns null when no provider is available; otherwise it resolves the provider a second
        // time to read the body.
        return getCartContextProvider() == null ? null
                : getCartContextProvider().getCartContext().getCartPriceRequestBody();
    }

    /**
     * The setters, unlike the getters, do not check for a missing provider.
     */
    private void setCartPriceRequestBody(final CartPriceRequestBody cartPriceRequestBody) {
        getCartContextProvider().getCartContext().setCartPriceRequestBody(cartPriceRequestBody);
    }

    /**
     * @return {@link CartPriceResponse} found in {@link CartContext}.
     */
    private CartPriceResponse getCartPriceResponse() {
        return getCartContextProvider() == null ? null
                : getCartContextProvider().getCartContext().getCartPriceResponse();
    }

    private void setCartPriceResponse(final CartPriceResponse cartPriceResponse) {
        getCartContextProvider().getCartContext().setCartPriceResponse(cartPriceResponse, getContext());
    }

    /**
     * @return {@link MobileShopAuthType} found in {@link CartContext}-instance reached by {@link #getCartContextProvider()}.
     * @see CartContext#setAuthType(MobileShopAuthType)
     */
    private MobileShopAuthType getCartAuthType() {
        return getCartContextProvider() == null ? null : getCartContextProvider().getCartContext().getAuthType();
    }

    /**
     * @param authType Sets {@link MobileShopAuthType} for {@link CartContext} reached by {@link #getCartContextProvider()}.
     * @see CartContext#getAuthType()
     */
    private void setCartAuthType(MobileShopAuthType authType) {
        getCartContextProvider().getCartContext().setAuthType(authType);
    }

    /**
     * @see CartContext#getPayment()
     */
    protected Payment getPayment() {
        return getCartContextProvider() == null ? null : getCartContextProvider().getCartContext().getPayment();
    }

    private void setPayment(Payment payment) {
        getCartContextProvider().getCartContext().setPayment(payment);
    }

    /**
     * The branches are checked in order and the first match wins, so an app call beats a browser
     * request, which beats a payment prompt, then general, product and account errors. Only when
     * none of these apply is the response treated as a result.
     */
    public void handleProductBuyInfo(BuyRequestBody buyRequestBody, BuyResponse buyResponse) {
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
        updateProgressBar(false, "");
        // The confirmation is revoked only when the response needs no app or browser step, so the
        // retry after such a step still passes the confirmation check in executeBuyRequest.
        if (!(buyResponse.requiresBrowserRequest() || buyResponse.requiresAppCall())) {
            MobileShopSession.revokePurchaseConfirmation(getActivity(), false);
        }
        if (buyResponse.requiresAppCall()) {
            handleAppData(buyRequestBody, buyResponse);
        } else if (buyResponse.requiresBrowserRequest()) {
            handleBrowserData(buyResponse.getBrowserData(), buyRequestBody);
        } else if (buyResponse.getPayment() != null) {
            addPayment(buyResponse.getPayment(), buyRequestBody);
        } else if (buyResponse.hasGeneralErrors() || buyResponse.hasPaymentErrors()
                || buyResponse.hasCustomerConsentErrors()) {
            // General, payment and consent errors go into one list. A global cart shows them on
            // the summary, and any other cart context is treated as quick checkout on the product
            // screen.
            ArrayList<ValidationError> errors = new ArrayList<>();
            errors.addAll(buyResponse.getGeneralErrors());
            errors.addAll(buyResponse.getPaymentErrors());
            errors.addAll(buyResponse.getCustomerConsentErrors());

            if (getCartContextProvider().isGlobal()) {
                handleRegularPurchase(errors);
            } else {
                handleQuickCheckout(errors);
            }
        } else if (buyResponse.hasProductErrors()) {
            handleProductErrors(buyResponse);
        } else if (buyResponse.hasAccountErrors()) {
            handleAccountErrors(buyRequestBody, buyResponse);
        } else {
            // Success needs a ticket in the order or credits; a response with neither shows the
            // unknown-error dialog and leaves the cart untouched.
            boolean hasTickets = buyResponse.getOrder() != null && buyResponse.getOrder()
                    .hasTickets();
            boolean hasCredits = buyResponse.hasCredits();
            if (!hasTickets && !hasCredits) {
                //unknown error
                handleUnknownError();
            } else {
                //success
                trackPurchaseFinished(buyRequestBody);
                // storePaymentLocally reads the payment from the cart context, so it has to run
                // before clearGlobalCartContext below.
                storePaymentLocally();
                saveLocation(buyRequestBody);
                handleAnonymousPurchase(buyRequestBody);
                choseTabToShowFromTicketValidityBegin(buyResponse);
                clearGlobalCartContext();
                // The false flag marks a finished purchase, as opposed to true from
                // onPurchaseCanceled.
                mActivity.getEosFragmentManager().showFragmentAfterPurchase(false);
                TickeosLibraryInternal.notifyListenerPurchaseFinished(hasTickets, hasCredits);

            }
        }
    }

    /**
     * Skipped when the fragment is detached, because both the event name and the tracking cart
     * need a context.
     */
    private void trackPurchaseFinished(final BuyRequestBody buyRequestBody) {
        if (getContext() != null) {
            Tracking.getTracker().trackSaleEvent(
                    getString(StringIds.eos_ms_tickeos_tracking_sale_event_purchase_finished),
                    TrackingCart.getTrackingCartFromCart(buyRequestBody, getContext()));
        }
    }

    /**
     * Nothing is stored when the cart context has no payment.
     */
    private void storePaymentLocally() {
        Payment lastUsedPayment = getPayment();

        if (lastUsedPayment != null) {
            final PaymentStoringManager paymentStoringManager = new PaymentStoringManager(
                    new QuickCheckoutPaymentRepository(getContext()));
            paymentStoringManager.storeLastUsedPaymentLocal(lastUsedPayment);
        }
    }

    /**
     * Base locations are taken from the body as of the current real time and written by a
     * background task.
     */
    private void saveLocation(BuyRequestBody buyRequestBody) {
        if (getActivity() != null) {
            insertLocations(buyRequestBody.getBaseLocations(ServiceUtils.getRealTime()));
        }
    }

    /**
     * <p>
     * Handles all requests with anonymous orders: Checkbox checked and anonymous purchase allowed, all values of customer can be prefilled at new purchase
     * Checks if user has checked that checkbox at CustomerDataFragment to prefill the personaldata with the next anonymous purchase
     * <p>
     * - if user do not want to prefill personaldata -> reset corresponding value in setting key-value-store
     * - if user want to prefill personal data, save them in key-value-store
     */
    private void handleAnonymousPurchase(BuyRequestBody buyRequestBody) {
        // Runs only when both backend features are on and the session is anonymous; otherwise the
        // stored prefill data is left as it was.
        if (BackendManager.getActiveBackend().hasFeatureAnonymousPurchase()
                && BackendManager.getActiveBackend().hasFeaturePrefillCustomerDataAtUnregisteredPurchase()) {
            if (MobileShopSession.getAuthType(getContext()) == MobileShopAuthType.ANONYMOUS) {
                //was anonymous purchase

                Map<String, String> customerFieldsValues = buyRequestBody.getCustomerFields();
                // An empty field map changes nothing in the stored preferences.
                if (customerFieldsValues.size() >= 1) {
                    //if buy-request body contains personal data, user want to save those data in key value store

                    JSONObject customerFieldJsonObject = new JSONObject(customerFieldsValues);
                    // JSONObject.getBoolean accepts the string values "true" and "false" in any
                    // letter case, so a field value of "true" under the checkbox key enables
                    // prefill. A missing key or any other value throws, is logged, and counts as
                    // false, which clears the stored data.
                    boolean wasCheckboxUnregisteredCustomerPrefillPersonaldataChecked = false;

                    try {
                        wasCheckboxUnregisteredCustomerPrefillPersonaldataChecked = customerFieldJsonObject.getBoolean(
                                MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA.name());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (wasCheckboxUnregisteredCustomerPrefillPersonaldataChecked) {
                        //if user want to prefill data: save conditions in key-value-store
                        SharedPrefs.saveBoolean(getContext(),
                                MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, true);
                        // The whole field map, including the checkbox entry itself, is stored as
                        // one JSON string.
                        SharedPrefs.saveString(getContext(),
                                MobileShopPrefKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL,
                                customerFieldJsonObject.toString());
                    } else {
                        SharedPrefs.saveBoolean(getContext(),
                                MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false);
                        //if user don't want to prefill personaldata, reset those data in key-value-store
                        SharedPrefs.saveString(getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL,
                                null);
                    }
                }
            }
        }
    }

    /**
     * The ticket list opens on the VALID tab when the order has any ticket. Credits are handed to
     * replaceCredits whenever an activity is attached, whether tickets were bought or not.
     */
    private void choseTabToShowFromTicketValidityBegin(BuyResponse buyResponse) {
        if (getActivity() != null) {
            if (buyResponse.getOrder() != null && buyResponse.getOrder().getAnyTicket() != null) {
                TicketListTabId ticketListTabId = TicketListTabId.VALID;
                SharedPrefs.saveInteger(getActivity(), MobileShopPrefKey.LAST_ACTIVE_TAB,
                        ticketListTabId.toInt());
            }

            replaceCredits(buyResponse.getCredits());
        }
    }

    private void handleUnknownError() {
        // The dialog and the tracked message are built from the same status, so they show the same
        // text.
        CustomErrorDialog.build(getActivity(),
                new HttpResponseStatus(-1)).show();
        Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog.getMessage(getActivity(), new HttpResponseStatus(-1), null).toString());
    }

    /**
     * Handles only two app ids, "mobile_pay" and "google_pay"; any other id, an unavailable
     * accessor, or Google Pay not being ready leaves the purchase without a visible reaction.
     */
    protected void handleAppData(BuyRequestBody buyRequestBody, BuyResponse buyResponse) {
        App appData = buyResponse.getAppData();

        if ("mobile_pay".equals(appData.getId())) {
            MobilePayAccessor accessor = new MobilePayAccessor();

            // MobilePay is started only when the app is installed and a "redirectUri" payment
            // field exists; without that field nothing happens. When the app is missing, its
            // install intent is opened instead.
            if (accessor.isAvailable(getContext()).getStatus() == 0) {
                if (accessor.isMobilePayAppInstalled(getContext())) {
                    Bundle bundle = new Bundle();
                    putBuyData(buyRequestBody, bundle);
                    Uri paymentDoneUri = null;

                    String paymentDoneUriString = buyRequestBody.getPaymentFields().get("redirectUri");

                    if (paymentDoneUriString != null) {
                        paymentDoneUri = Uri.parse(paymentDoneUriString);
                        // Registers the redirect URI with this fragment and request code, so the
                        // result comes back to onActivityResult with the bundle holding the buy
                        // body.
                        mActivity.putBrowserData(paymentDoneUri, this, REQUEST_MOBILEPAY_PAYMENT, bundle);
                        startActivityForResult(
                                accessor.getStartIntent(getContext(), (AppMobilePay) appData),
                                REQUEST_MOBILEPAY_PAYMENT);
                    }
                } else {
                    startActivity(new MobilePayAccessor().getInstallIntent(getContext()));
                }
            }
        } else if ("google_pay".equals(appData.getId())) {

            // check availability of GooglePayAccessor
            if (GooglePayAccessor.getInstance().isAvailable(getContext()).getStatus() == 0
                    && GooglePayAccessor.getInstance().isReadyToPay()) {

                // Uses the total from the cart price response, which must be non-null here.
                GooglePayAccessor.getInstance().startPayment(getActivity(),
                        ((GooglePayApp) appData).getInitParametersGooglePay(),
                        REQUEST_GOOGLE_PAY,
                        getCartPriceResponse().getCart().getTotalPrice());
            }
        }
    }

    /**
     * A "browser" type opens an external custom tab, after registering the payment-done URI if
     * there is one. Any other type opens an in-app BrowserInteractionFragment that reports back
     * under REQUEST_BUY_BY_DONE_URL.
     */
    protected void handleBrowserData(BrowserData browserData, BuyRequestBody buyRequestBody) {
        Bundle bundle = new Bundle();
        putBuyData(buyRequestBody, bundle);

        if ("browser".equals(browserData.getType())) {
            if (browserData.getPaypalToken() != null) {
                // A PayPal token, when present, is passed to the Magnes accessor before the
                // browser opens.
                MagnesAccessor.init(getContext(), browserData.getPaypalToken());
            }

            Uri paymentDoneUri = buyRequestBody.getPaymentDoneUri();

            if (paymentDoneUri != null) {
                mActivity.putBrowserData(paymentDoneUri, this, REQUEST_BUY_BY_DONE_URL, bundle);
                // Set only when a done URI was registered.
                mSaveTempCartPriceResponse = true;
            }

            Uri browserUri = Uri.parse(browserData.getRedirectUrl());
            CustomtabsAccessor.startBrowser(mActivity, browserUri);
        } else {
            // The redirect URL is generated with REQUEST_BROWSER_BUY and the body, so a result
            // under that code also leads to retryBuyRequest.
            Uri browserUri = mActivity.generateRedirectUrl(browserData, this, REQUEST_BROWSER_BUY, buyRequestBody);

            String title = getString(StringIds.eos_ms_headline_payment_list);
            BrowserInteractionFragment fragment = new BrowserInteractionFragment(browserUri.toString(),
                    browserData.getDoneUrl(), browserData.getCancelUrl(), title, true);
            fragment.ensureArguments().putParcelable(BaseFragment.EXTRA_EXTRAS, bundle);
            fragment.setTargetFragment(this, REQUEST_BUY_BY_DONE_URL);
            mActivity.getEosFragmentManager().performFragmentTransaction(fragment, "BrowserInteractionFragment");
        }
    }

    /**
     * The errors are shown only if a ProductFragment is still on the back stack; otherwise they
     * are dropped.
     */
    private void handleProductErrors(BuyResponse buyResponse) {
        Fragment productFragment = mActivity.getEosFragmentManager()
                .getFragment("ProductFragment");
        if (productFragment != null) {
            ProductFragment fragment = (ProductFragment) productFragment;
            mActivity.getEosFragmentManager().popBackStack("ProductFragment");
            fragment.setErrors(buyResponse.getProductErrors());
        }
    }

    /**
     * The customer data screen gets the account fields and errors, plus the body in its extras.
     * Its OK result under REQUEST_BUY_CUSTOMER_DATA_MISSING resends the purchase.
     */
    private void handleAccountErrors(BuyRequestBody buyRequestBody, BuyResponse buyResponse) {
        CustomerDataFieldsResponse accountData = new CustomerDataFieldsResponse(
                buyResponse.getAccountFields());
        ArrayList<ValidationError> errors = new ArrayList<>(buyResponse.getAccountErrors());

        CustomerDataFragment fragment = new CustomerDataFragment(errors, accountData);
        fragment.setTargetFragment(this, REQUEST_BUY_CUSTOMER_DATA_MISSING);
        Bundle bundle = new Bundle();
        putBuyData(buyRequestBody, bundle);
        fragment.initArguments().putParcelable(BaseFragment.EXTRA_EXTRAS, bundle);

        startFragment(fragment, null);
    }

    /**
     * A visible summary shows the errors at once. A hidden one gets the errors and is popped back
     * to. If none exists, a new one is started with the errors already set.
     */
    private void handleRegularPurchase(ArrayList<ValidationError> errors) {
        Fragment summaryFragment = mActivity.getEosFragmentManager()
                .getFragment("SummaryFragment");
        if (summaryFragment != null) {
            SummaryFragment fragment = (SummaryFragment) summaryFragment;
            fragment.setErrors(errors);
            if (fragment.isVisible()) {
                fragment.showErrors();
            } else {
                mActivity.getEosFragmentManager().popBackStack("SummaryFragment");
            }
        } else {
            LogCat.w(TAG,
                    "handleProductBuyInfo: summary fragment not found to display errors");
            SummaryFragment fragment = new SummaryFragment();
            fragment.setErrors(errors);
            startFragment(fragment, "SummaryFragment");
        }
    }

    /**
     * Without a ProductFragment on the back stack the errors are dropped; a visible one only
     * receives them through setErrors.
     */
    private void handleQuickCheckout(ArrayList<ValidationError> errors) {
        Fragment productFragment = getEosFragmentManager()
                .getFragment("ProductFragment");
        if (productFragment != null) {
            ProductFragment fragment = (ProductFragment) productFragment;
            fragment.setErrors(errors);
            if (!fragment.isVisible()) {
                getEosFragmentManager().popBackStack("ProductFragment");
            }
        }
    }

    /**
     * Protected so subclasses can add more data; retryBuyRequest relies on the body being under
     * EXTRA_BUY_BODY.
     */
    protected void putBuyData(BuyRequestBody buyRequestBody, Bundle extras) {
        extras.putParcelable(EXTRA_BUY_BODY, buyRequestBody);
    }

    private void addPayment(Payment payment, BuyRequestBody buyRequestBody) {
        // Stored payments get no prompt here. An unstored payment without layout blocks cannot be
        // filled in, so a generic error is shown and tracked instead.
        if (!payment.isStored()) {
            if (payment.hasLayoutBlocks()) {
                showPaymentParameterFragment(payment, buyRequestBody);
            } else {
                String errorMessage = getString(StringIds.eos_ms_error_unknown_error_occured);
                CustomErrorDialog.build(getContext(), errorMessage).show();
                Tracking.getTracker().trackErrorEvent("global", errorMessage);
            }
        }
    }

    private void showPaymentParameterFragment(Payment payment,
            BuyRequestBody buyRequestBody) {
        // The body goes both into the constructor and into the extras; the extras are what come
        // back with REQUEST_PAYMENT_PARAMETER for retryBuyRequest.
        PaymentParameterFragment fragment = new PaymentParameterFragment(payment, true, buyRequestBody);
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_BUY_BODY, buyRequestBody);
        fragment.initArguments().putParcelable(BaseFragment.EXTRA_EXTRAS, extras);
        fragment.setTargetFragment(this, REQUEST_PAYMENT_PARAMETER);
        getEosFragmentManager().performFragmentTransaction(fragment,
                "PaymentParameterFragment");
    }

    private void showPurchaseConfirmation() {
        Bundle bundle = new Bundle();
        // The result is set before LoginFragment starts; the Fragment Result API keeps it until a
        // listener registers, so the login screen can read the type when it opens.
        bundle.putString("LOGIN_TYPE_BUNDLE_KEY", LoginType.PURCHASE_CONFIRMATION.name());
        //pass the login type PURCHASE_CONFIRMATION to the login fragment
        getEosFragmentManager().getFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY",
                bundle);


        startFragment(new LoginFragment(), "LoginFragment");

    }

    /**
     * Prefers going back over creating a new summary. It pops one entry when the summary is the
     * target, pops to an existing summary when there is one, and otherwise opens a new one.
     */
    protected void showSummaryFragment() {

        //Case: The summary fragment is the target fragment.
        if (getTargetFragment() instanceof SummaryFragment) {
            getEosFragmentManager().popBackStack();
        } else if (mActivity.getEosFragmentManager()
                .getFragment("SummaryFragment") != null) { //Case: The summary fragment exists in the back stack.
            mActivity.getEosFragmentManager().popBackStack("SummaryFragment");
        } else { //Case: The summary fragment does not exist.
            mActivity.getEosFragmentManager().performFragmentTransaction(new SummaryFragment(),
                    "SummaryFragment");
        }

    }

    /**
     * Starts the Google Pay payment before the BuyRequest if it was selected
     */
    public void initPayment(CartContextProvider cartContextProvider,
            BuyRequestBody buyRequestBody) {
        // Acts only on the "logpay_wallet_google_pay" payment; for any other or null payment it
        // does nothing. The total is read before that check, so the cart price response must exist
        // even then.
        Payment selectedPayment = cartContextProvider.getCartContext().getPayment();

        BigDecimal totalPrice = cartContextProvider.getCartContext().getCartPriceResponse()
                .getCart().getTotalPrice();

        if (selectedPayment != null) {
            if ("logpay_wallet_google_pay".equals(selectedPayment.getId())) {
                if (selectedPayment.getInitParameters() != null) {
                    // The Kotlin DTO is encoded to JSON and decoded with Gson, turning it into the
                    // InitParametersGooglePay type that startPayment takes.
                    InitParametersGooglePay initParametersGooglePay = GsonUtils.getGson().fromJson(Json.Default.encodeToString(
                            InitParametersGooglePayDto.Companion.serializer(), (InitParametersGooglePayDto) selectedPayment.getInitParameters()),
                            InitParametersGooglePay.class);
                    // check availability of GooglePayAccessor
                    GooglePayAccessor googlePayAccessor = GooglePayAccessor.getInstance();

                    // Google Pay starts only when the accessor status is 0, at least one card
                    // network is supported, and the accessor is ready; otherwise the same failure
                    // message is shown and tracked.
                    if (googlePayAccessor.isAvailable(getContext()).getStatus() == 0
                            && initParametersGooglePay.getSupportedCardNetworks().size() > 0
                            && googlePayAccessor.isReadyToPay()) {
                        googlePayAccessor.startPayment(getActivity(), initParametersGooglePay,
                                REQUEST_GOOGLE_PAY, totalPrice);
                    } else {
                        String errorMessage = getString(StringIds.eos_ms_tickeos_payment_failed_googlepay);
                        CustomErrorDialog.build(getContext(), errorMessage).show();
                        Tracking.getTracker().trackErrorEvent("global", errorMessage);
                    }
                } else {
                    String errorMessage = getString(StringIds.eos_ms_tickeos_payment_failed_googlepay);
                    CustomErrorDialog.build(getContext(), errorMessage).show();
                    Tracking.getTracker().trackErrorEvent("global", errorMessage);
                }
            }
        }
    }

    /**
     * Example: a Google Pay layout with fields "a" and "b" and payment fields {a=x} returns true
     * because "b" is missing; a field mapped to null counts as missing too. Every other payment
     * returns false.
     */
    protected boolean isPaymentInitRequired(final CartContextProvider cartContextProvider, final BuyRequestBody buyRequestBody) {

        Payment payment = cartContextProvider.getCartContext().getPayment();

        Map<String, String> filledPaymentFields = buyRequestBody.getPaymentFields();

        LogCat.v(TAG, "isPaymentInitRequired payment=" + payment + " filledPaymentFields=" + filledPaymentFields);

        if (payment != null && "logpay_wallet_google_pay".equals(payment.getId())) {
            for (FormSection block : payment.getLayoutBlocks()) {
                for (BaseLayoutField field : block.getFields()) {
                    if (!(filledPaymentFields.containsKey(field.getName())
                            && filledPaymentFields.get(field.getName()) != null)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the cart action, which opens the summary; other items go to the superclass.
        if (item.getItemId() == IdResources.action_cart) {
            showSummaryFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("ResourceType")
    public void onPrepareOptionsMenu(Menu menu) {
        // The badge appears only when the backend has the shopping cart feature, the user is
        // authenticated, and the global cart has products or a voucher. A voucher-only cart shows
        // the icon without updating the count.
        MenuItem shoppingCartMenuItem = menu.findItem(IdResources.action_cart);
        if (shoppingCartMenuItem != null) {
            CartContext context = getGlobalCartContext();
            CartPriceRequestBody cartPriceRequestBody = context.getCartPriceRequestBody();
            if (BackendManager.getActiveBackend().hasFeatureShoppingCart()
                    && MobileShopSession.isAuthenticated(getActivity()) && cartPriceRequestBody != null
                    && (!cartPriceRequestBody.getCart().getProducts().isEmpty()
                    || cartPriceRequestBody.getCart().hasVoucher())) {
                // Assumes the cart item has an action view; the click listener is set because an
                // action view does not forward its clicks to onOptionsItemSelected.
                final View target = shoppingCartMenuItem.getActionView();
                final TextView quantityBadge = (TextView) target
                        .findViewById(IdResources.tickeos_menu_item_cart_quantity);
                if (quantityBadge != null && !cartPriceRequestBody.getCart().getProducts().isEmpty()) {
                    // Example: three products show "3", and the talkback text uses the plural form
                    // for 3.
                    quantityBadge.setText(
                            String.valueOf(cartPriceRequestBody.getCart().getProducts().size()));
                    target.setContentDescription(getContext().getResources().getQuantityString(
                            PluralIds.eos_ms_tickeos_talkback_cart_menu,
                            cartPriceRequestBody.getCart().getProducts().size(),
                            cartPriceRequestBody.getCart().getProducts().size()));
                }
                target.setOnClickListener(v -> onOptionsItemSelected(shoppingCartMenuItem));
                shoppingCartMenuItem.setVisible(true);
            } else {
                shoppingCartMenuItem.setVisible(false);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebuilds the menu only when a cart body exists, so the badge reflects changes made while
        // the fragment was stopped.
        if (getGlobalCartContext().getCartPriceRequestBody() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resumes a purchase that onSaveInstanceState interrupted. It goes through
        // executeBuyRequest, so every check runs again.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_REQUEST_PENDING, false)) {

            if (savedInstanceState.containsKey(KEY_BUY_REQUEST_BODY)) {
                final BuyRequestBody buyRequestBody = savedInstanceState.getParcelable(KEY_BUY_REQUEST_BODY);
                executeBuyRequest(getCartContextProvider(), buyRequestBody);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // A running request is cancelled rather than left to finish, and the body is saved, so
        // onViewCreated can send it again.
        if (mRequestHandler != null) {
            if (mRequestHandler.isRunning()) {
                mRequestHandler.cancel();
                outState.putBoolean(KEY_REQUEST_PENDING, true);
                outState.putParcelable(KEY_BUY_REQUEST_BODY, mBuyRequestBody);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // persist the cart context
        CartContextStorage.getInstance(getContext()).onPause();
        super.onPause();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogCat.v(TAG, "onCreate() this=" + this);
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    /**
     * The payment fields are replaced by a fresh map holding only the hidden fields that
     * PaymentUtil fills for the current payment. The body then passes through every check in
     * executeBuyRequest again.
     */
    private void retryBuyRequest(Bundle extras) {
        BuyRequestBody buyRequestBody = extras.getParcelable(EXTRA_BUY_BODY);

        HashMap<String, String> filledPaymentFields = new HashMap<>(3);
        PaymentUtil.fillHiddenFields(mActivity,
                getCartContextProvider().getCartContext().getPayment(), filledPaymentFields);

        buyRequestBody.setPaymentFields(filledPaymentFields);
        executeBuyRequest(getCartContextProvider(), buyRequestBody);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle extras;

        // Each known request code leads to retryBuyRequest on an OK result; other result codes are
        // ignored.
        if (requestCode == REQUEST_BROWSER_BUY) {
            if (resultCode == Activity.RESULT_OK) {
                extras = data.getParcelableExtra(BaseFragment.EXTRA_EXTRAS);
                retryBuyRequest(extras);
            }
        } else if (requestCode == REQUEST_BUY_BY_DONE_URL) {
            // The done URI is removed before the result code is checked, so it is gone after a
            // cancel too.
            mActivity.removeDoneUri(data);

            if (resultCode == Activity.RESULT_OK) {
                extras = data.getParcelableExtra(BaseFragment.EXTRA_EXTRAS);
                // A bundle under TickeosActivity.DATA_KEY replaces the extras from EXTRA_EXTRAS.
                if (data.getBundleExtra(TickeosActivity.DATA_KEY) != null) {
                    extras = data.getBundleExtra(TickeosActivity.DATA_KEY);
                }
                retryBuyRequest(extras);
            }
        } else if (requestCode == REQUEST_PAYMENT_PARAMETER ||
                requestCode == REQUEST_BUY_CUSTOMER_DATA_MISSING) {
            if (resultCode == Activity.RESULT_OK) {
                extras = data.getParcelableExtra(BaseFragment.EXTRA_EXTRAS);
                retryBuyRequest(extras);
            }
        } else if (requestCode == REQUEST_MOBILEPAY_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                extras = data.getParcelableExtra(BaseFragment.EXTRA_EXTRAS);
                retryBuyRequest(extras);
            }
        } else if (requestCode == REQUEST_GOOGLE_PAY) {
            // The result counts only when the accessor is available and handleAppResult reports
            // success; otherwise the purchase stops here.
            GooglePayAccessor googlePayAccessor = GooglePayAccessor.getInstance();
            if (googlePayAccessor.isAvailable(getContext()).getStatus() == 0) {
                boolean success = googlePayAccessor.handleAppResult(resultCode, data);
                if (success) {
                    extras = data.getParcelableExtra(BaseFragment.EXTRA_EXTRAS);
                    retryBuyRequest(extras);
                }
            }
        } else {
            // Codes not handled here, including REQUEST_FIRST_SUB, go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
