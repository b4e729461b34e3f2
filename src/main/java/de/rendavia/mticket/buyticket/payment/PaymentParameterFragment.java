/*
 * Shows the input form for one payment method, lets the user save a new one, and lets the user
 * remove a stored one or make it the default. The constructors put the payment, the in-buy flag
 * and an optional buy request into the arguments bundle, and onCreate reads them back.
 * onCreateView builds the fields from the payment's layout blocks and wraps them in a
 * GeneralFieldHandler. The save button either calls the base add request or posts an HTML form
 * whose redirect leads to an eval request. Each outcome ends in finishPaymentParameterFragment,
 * which sends an Intent whose action names the result, with the response attached when there is
 * one.
 */
package de.rendavia.mticket.buyticket.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import app.core.UriHelper;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.buy.BuyRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import app.core.ErrorReport;
import app.core.Payment;
import de.rendavia.mticket.model.payment.PaymentListContainer;
import de.rendavia.mticket.model.payment.PaymentMethodAddRequestBody;
import de.rendavia.mticket.model.payment.PaymentMethodAddResponse;
import de.rendavia.mticket.model.payment.PaymentMethodEvalRequestBody;
import de.rendavia.mticket.model.payment.PaymentMethodEvalResponse;
import de.rendavia.mticket.model.payment.PaymentMethodRemoveResponse;
import de.rendavia.mticket.model.payment.PaymentMethodSetDefaultResponse;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.peer.LogMessagePeer;
import de.rendavia.mticket.request.BaseHttpResponse;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.SimplePostRequest;
import de.rendavia.mticket.request.payment.PaymentMethodEvalRequest;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.GeneralFieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutBlockView;
import de.rendavia.mticket.view.LayoutFieldManager;

import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringHelper;
import eos.StringIds;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentParameterFragment extends BasePaymentFragment {

    /**
     * JSON key under which the field handler groups the payment values; getValueHashMap reads this
     * child object and restoreFields rebuilds it.
     */
    private static final String JSON_KEY_PAYMENT = "payment_method";
    /**
     * Bundle key for the field values saved in onSaveInstanceState and read back in onCreate.
     */
    private static final String TAG_VALUES = StringHelper.concatClassName(PaymentParameterFragment.class, ".VALUES");
    private static final FieldIdentifier IDENT_PAN = new FieldIdentifier(null, PaymentParameterFragment.JSON_KEY_PAYMENT, "Pan");

    /**
     * Intent actions set by finishPaymentParameterFragment, one for each outcome;
     * ACTION_PAYMENT_NONE is sent with RESULT_CANCELED from onDestroyView.
     */
    public static final String ACTION_PAYMENT_ADDED = "de.tickeos.mobile.android.payment.added";
    public static final String ACTION_PAYMENT_REMOVED = "de.tickeos.mobile.android.payment.removed";
    public static final String ACTION_PAYMENT_SETDEFAULT = "de.tickeos.mobile.android.payment.setdefault";
    public static final String ACTION_PAYMENT_NONE = "de.tickeos.mobile.android.payment.none";
    public static final String EXTRA_PAYMENTLIST = "payment.list";
    public static final String TAG = "PaymentParameterFragment";
    /**
     * Argument keys written by the four-argument constructor and read in onCreate, so the values
     * survive when the fragment is recreated.
     */
    public static final String ARG_PAYMENT = StringHelper.concatClassName(PaymentParameterFragment.class, ".PAYMENT");
    public static final String ARG_IN_BUY = StringHelper.concatClassName(PaymentParameterFragment.class, ".IN_BUY");
    public static final String ARG_REQUEST = StringHelper.concatClassName(PaymentParameterFragment.class, ".REQUEST");

    /**
     * Read from the arguments in onCreate; a constructor call with null throws, so later code
     * calls methods on it without a null check.
     */
    private Payment mPayment;
    /**
     * Null until onCreateView runs, so addPayment, getJsonValues and setErrors() check it before
     * use.
     */
    private GeneralFieldHandler mFieldHandler;
    /**
     * Set in onCreateView and cleared in onDestroyView; onResourceDownloadFinished uses it to tell
     * whether a view exists to refresh.
     */
    private View mRootView;
    /**
     * Field values held between onCreate or onDestroyView and the next onCreateView, which applies
     * them and then sets this back to null.
     */
    private HashMap<String, String> mSavedValues;
    private boolean mInBuy;
    private BuyRequestBody mBuyRequestBody;
    /**
     * Errors kept so that they can be applied once the field handler exists, even if they arrive
     * before the view does.
     */
    private ArrayList<ValidationError> mValidationErrors;

    /**
     * Public no-argument constructor for framework recreation; in that case all state comes from
     * the arguments bundle.
     */
    public PaymentParameterFragment() {
    }

    /**
     * Construct a PaymentParameterFragment.
     *
     * @param payment      the payment to show. must not be null.
     * @param isForgetting passed to the base fragment
     * @throws NullPointerException if payment is null
     */
    public PaymentParameterFragment(final Payment payment, final boolean isForgetting) {
        // Delegates with inBuy false and no buy request, which is the case of managing payments
        // outside a purchase.
        this(payment, isForgetting, false, null);
    }


    public PaymentParameterFragment(final Payment payment, final boolean inBuy, final BuyRequestBody buyRequestBody) {
        // Used during a purchase: isForgetting is false, and buyRequestBody is handed to
        // handleBrowserData when an eval response carries browser data.
        this(payment, false, inBuy, buyRequestBody);
    }

    public PaymentParameterFragment(final Payment payment, final boolean isForgetting, final boolean inBuy,
                                    final BuyRequestBody buyRequestBody) {
        super(isForgetting);
        if (payment == null) {
            throw new NullPointerException("payment == null");
        }
        // Stored in arguments rather than fields, so onCreate can read them back after the
        // fragment has been recreated.
        initArguments().putParcelable(ARG_PAYMENT, payment);
        initArguments().putBoolean(ARG_IN_BUY, inBuy);
        initArguments().putParcelable(ARG_REQUEST, buyRequestBody);
    }

    @Override
    public void onResourceDownloadFinished(boolean hasError) {
        super.onResourceDownloadFinished(hasError);
        // Downloads can finish after onDestroyView has cleared mRootView; the logo is only
        // refreshed while a view exists.
        if (mRootView != null) {
            initPaymentNameAndLogo();
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Registered here and removed in onDetach, so onResourceDownloadFinished is only called
        // while the fragment is attached.
        TickeosLibraryInternal.addResourceDownloadListener(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayment = getArguments().getParcelable(ARG_PAYMENT);
        mInBuy = getArguments().getBoolean(ARG_IN_BUY);
        mBuyRequestBody = getArguments().getParcelable(ARG_REQUEST);
        // Values saved by onSaveInstanceState; they are kept until onCreateView has built the
        // fields that can take them.
        if (savedInstanceState != null) {
            mSavedValues = (HashMap<String, String>) savedInstanceState.getSerializable(TAG_VALUES);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_paymentparameter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        mRootView = inflater.inflate(LayoutIds.eos_ms_fragment_paymentparameter, container, false);
        mProgressbarHorizontal = (RelativeLayout) mRootView.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = (TextView) mRootView.findViewById(IdResources.progressbar_text);
        initPaymentNameAndLogo();
        final ViewGroup inflationArea = mRootView.findViewById(IdResources.tickeos_payment_parameter_inflation_area);
        final LayoutBlockManager layoutManager = new LayoutBlockManager(this, inflationArea, false);
        // Round-trips the payment's layout blocks through a Gson tree to turn them into a
        // List<BaseLayoutBlock> that LayoutBlockManager can add.
        layoutManager.addBlocks(GsonUtils.getGson().fromJson(GsonUtils.getGson().toJsonTree(mPayment.getLayoutBlocks()),
                new TypeToken<List<BaseLayoutBlock>>() {
                }.getType()));
        if (mPayment.isStored()) {
            // stored payments hide their changeable fields
            for (final LayoutBlockView blockView : layoutManager.getBlocks()) {
                for (final LayoutFieldManager fieldManager : blockView.getLayoutFieldManagerList()) {
                    if (fieldManager.getViewType().isChangable()) {
                        fieldManager.getViewType().getView().setVisibility(View.GONE);
                    }
                }
            }
        }
        // Built after the changeable views are hidden and from the same block list, so it covers
        // exactly the fields shown on screen.
        mFieldHandler = new GeneralFieldHandler(getActivity(), layoutManager.getBlocks(), null);
        // Cleared after use so that values from an earlier view are not applied again to a later
        // one.
        if (mSavedValues != null) {
            restoreFields(mSavedValues);
            mSavedValues = null;
        }
        // Applies validation errors that setErrors(list) stored before this view existed.
        setErrors();
        return mRootView;
    }

    /**
     * Save the current data. Finish this PaymentParameterFragment and signal that nothing happened.
     */
    @Override
    public void onDestroyView() {
        // Captures the entered values before the views go away, so a later onCreateView (for
        // example, on return from the back stack) can refill them.
        mSavedValues = getValueHashMap(true);
        // Sends a cancelled result with ACTION_PAYMENT_NONE each time the view is destroyed.
        finishPaymentParameterFragment(Activity.RESULT_CANCELED, ACTION_PAYMENT_NONE, null);
        mRootView = null;
        EosViewUtils.hideKeyboard(getActivity());
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        TickeosLibraryInternal.removeResourceDownloadListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        // Both actions block touches and show a progress bar, then start the base request;
        // handlePaymentSetDefaultInfo or handlePaymentRemoveInfo finishes the fragment on success.
        if (itemId == IdResources.action_set_default) {
            WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
            updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_payment_setdefault));
            executePaymentSetAsDefaultRequest(mPayment, null);
            return true;
        } else if (itemId == IdResources.action_delete) {
            WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
            updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_payment_remove));
            executePaymentRemoveRequest(mPayment);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialize whether a menu item can be seen.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        final MenuItem itemSetDefault = menu.findItem(IdResources.action_set_default);
        if (itemSetDefault != null) {
            // Set as default is shown only if the backend supports it and the payment is stored,
            // settable as default and not already the customer default.
            itemSetDefault.setVisible(BackendManager.getActiveBackend().hasFeatureDefaultPaymentMethodSettable() &&
                    mPayment.isDefaultSettable() && mPayment.isStored() && !mPayment.isCustomerDefault());
        }
        final MenuItem itemDelete = menu.findItem(IdResources.action_delete);
        if (itemDelete != null) {
            itemDelete.setVisible(mPayment.isStored() && mPayment.isDeleteable());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results that arrive while the fragment is not resumed are deferred; onResume replays
        // them.
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        replayDeferredActivityResults();
        Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_payment_parameter));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(TAG_VALUES, getValueHashMap(true));
    }

    /**
     * Initialize the toolbar button.
     */
    @Override
    protected void setupNavigation() {
        getNavigationController().setHeadline(getActivity().getString(StringIds.eos_ms_headline_payment_parameter));
        // Only a payment that is not yet stored can be submitted; for stored payments the
        // navigation bar is hidden and only the menu actions remain.
        if (!mPayment.isStored()) {
            getNavigationController().show();
            getNavigationController().setButtonEnabled(true);
            String buttonText = getString(StringIds.eos_ms_button_save);
            // During a purchase the button shows a price. It shows the fee's total if the payment
            // has a fee with a total price, otherwise the cart total. Example: with a cart total
            // of 10.00 and a fee total of 10.50, the button shows 10.50; with no fee, it shows
            // 10.00.
            if (mInBuy) {
                final CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();
                final Payment payment = getCartContextProvider().getCartContext().getPayment();
                String costsTotal = FormatUtils.formatPrice(cartPriceResponse.getCart().getTotalPrice(),
                        cartPriceResponse.getCart().getCurrency());
                String paymentCosts = costsTotal;
                if (payment.hasFee()) {
                    paymentCosts = payment.getFee().hasTotalPrice() ? FormatUtils.formatPrice(payment.getFee().getTotalPrice(),
                            cartPriceResponse.getCart().getCurrency()) : costsTotal;
                }
                buttonText = String.format(getString(StringIds.eos_ms_button_buy), paymentCosts);
            }
            getNavigationController().updateButton(buttonText, view -> {
                // Takes focus away from the field being edited before addPayment reads the values.
                final View currentFocus = getActivity().getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                addPayment();
            });
        } else {
            getNavigationController().hide();
        }
    }

    /**
     * The button was disabled when the request was sent, so it is enabled again here before the
     * errors are stored and applied to the fields if they exist.
     */
    public void setErrors(final ArrayList<ValidationError> errors) {
        if (getNavigationController() != null) {
            getNavigationController().setButtonEnabled(true);
        }
        mValidationErrors = errors;
        setErrors();
    }

    private void addPayment() {
        if (mFieldHandler == null) {
            LogCat.e(TAG, "addPayment: fieldHandler is null");
            return;
        }
        // Submits only if the field handler finds no local errors. Disabling the button stops a
        // second submission until cleanupRequest or setErrors enables it again.
        if (!mFieldHandler.hasLocalErrors(true)) {
            getNavigationController().setButtonEnabled(false);
            final HashMap<String, String> valuesMap = getValueHashMap(false);
            // Payments with an HTML form take the form POST and redirect path; all other payments
            // send their values directly in an add request.
            if (mPayment.hasHtmlForm()) {
                executeHtmlFormRequest(valuesMap);
            } else {
                final PaymentMethodAddRequestBody requestBody = new PaymentMethodAddRequestBody(mPayment.getId(), valuesMap);
                WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
                updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_payment_add));
                super.executePaymentAddRequest(requestBody);
            }
        }
    }

    /**
     * Posts the field values to the form's action URL. A response handled by onSuccess counts as a
     * failure: it shows an error dialog, tracks the error and saves an error report to the
     * database. Only a 301 or 302 redirect goes on, to executePaymentEvalRequest.
     */
    private void executeHtmlFormRequest(final Map<String, String> values) {
        final String encoding = this.mPayment.getHtmlForm().getEncoding();
        WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
        updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_payment_add));
        RequestHandler<String> handler = new RequestHandler<String>(new RequestResultCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                final String message = getString(StringIds.eos_ms_error_unknown_error_occured);
                CustomErrorDialog.build(getContext(), message).create().show();
                Tracking.getTracker().trackErrorEvent("global", message);
                ErrorReport gelfLogMessage = new ErrorReport(ErrorReport.Level2.LEVEL_CRITICAL, "Fehler beim Speichern des Payments " + mPayment.getId(),
                        getContext());
                gelfLogMessage.setMessage("Url:" + mPayment.getHtmlForm().getAction() + "\nResponse: " + response);
                new LogMessagePeer(DatabaseProvider.getInstance(getContext())).save(gelfLogMessage);
            }

            @Override
            public void onError(final HttpResponseStatus httpResponseStatus) {

            }
        }) {
            @Override
            protected void doCleanup() {
                PaymentParameterFragment.this.cleanupRequest();
                super.doCleanup();
            }

            @Override
            protected void handleHttpError(final BaseHttpResponse response) {
                // A redirect means the form was accepted; its Location URL holds the query
                // parameters that the eval request needs.
                switch (response.getHttpResponseStatus().getStatusCode()) {
                    case 301:
                    case 302:
                        final String urlString = response.getHeaderByName("Location");
                        try {
                            final URL url = new URL(urlString);
                            PaymentParameterFragment.this.executePaymentEvalRequest(url);
                        } catch (MalformedURLException e) {
                            LogCat.e(TAG, "executeHtmlFormRequest: " + e.getMessage());
                            CustomErrorDialog.build(PaymentParameterFragment.this.getContext(), StringIds.eos_ms_error_unknown_error_occured).create().show();
                        }
                        break;
                    default:
                        // Any other HTTP error status gets its own error dialog and is tracked
                        // under "global".
                        CustomErrorDialog.build(PaymentParameterFragment.this.getContext(), response.getHttpResponseStatus()).create().show();
                        Tracking.getTracker().trackErrorEvent("global", CustomErrorDialog
                                .getMessage(PaymentParameterFragment.this.getActivity(), response.getHttpResponseStatus(), null).toString());
                }
            }
        };
        URL url = null;
        // If the action URL is malformed, no request is sent; cleanupRequest undoes the progress
        // and touch blocking set just above.
        try {
            url = new URL(this.mPayment.getHtmlForm().getAction());
        } catch (MalformedURLException e) {
            LogCat.e(TAG, "executeHtmlFormRequest: " + e.getMessage());
            cleanupRequest();
            CustomErrorDialog.build(getContext(), StringIds.eos_ms_error_unknown_error_occured).create().show();
            return;
        }
        String param = "";
        // Only the URL-encoded form encoding turns the values into a body; for any other encoding
        // a warning is logged.
        if (("application/x-www-form-urlencoded").equals(encoding)) {
            param = UriHelper.convertMapToUrlEncodedParams(values);
        } else {
            LogCat.w(TAG, "executeHtmlFormRequest: Unknown encoding " + encoding);
        }
        final SimplePostRequest<String> stringSimplePostRequest = new SimplePostRequest<>(getContext(), url, param, encoding, false);
        handler.executeWithName(stringSimplePostRequest, TAG);
    }

    /**
     * Sends the payment id together with the query string of the redirect URL to the backend for
     * evaluation; url.getQuery() is null when the URL has no query.
     */
    private void executePaymentEvalRequest(URL url) {
        WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
        updateProgressBar(true, getString(StringIds.eos_ms_dialog_progress_wait_payment_add));
        final String urlParams = url.getQuery();
        final PaymentMethodEvalRequestBody paymentMethodEvalRequestBody =
                new PaymentMethodEvalRequestBody(this.mPayment.getId(), urlParams);
        final PaymentMethodEvalRequest evalRequest = new PaymentMethodEvalRequest(getContext(), paymentMethodEvalRequestBody);
        RequestHandlerExtension<PaymentMethodEvalResponse> handler = new RequestHandlerExtension<PaymentMethodEvalResponse>(
                new RequestResultCallback<PaymentMethodEvalResponse>() {
                    @Override
                    public void onSuccess(final PaymentMethodEvalResponse response) {
                        // Field errors go to the field handler. Browser data continues outside a
                        // purchase with a new add body built from the returned method id, and
                        // during a purchase with the stored buy request if there is one. A
                        // response with neither adds the payment and closes the fragment.
                        if (response != null) {
                            if (response.hasErrors()) {
                                mFieldHandler.setErrors(response.getErrors());
                            } else if (response.hasBrowserData()) {
                                if (!mInBuy) {
                                    final PaymentMethodAddRequestBody methodAddRequestBody =
                                            new PaymentMethodAddRequestBody(response.getMethodId());
                                    handleBrowserData(response.getBrowserData(), methodAddRequestBody);
                                } else if (mBuyRequestBody != null) {
                                    handleBrowserData(response.getBrowserData(), mBuyRequestBody);
                                }
                            } else {
                                // The "payment added" dialog is only shown outside a purchase.
                                if (!mInBuy) {
                                    showPaymentAddedDialog(response.getPaymentMethod());
                                }
                                popBackStackOrFinishActivity();
                                finishPaymentParameterFragment(Activity.RESULT_OK, ACTION_PAYMENT_ADDED, response);
                            }
                        }
                    }

                    @Override
                    public void onError(final HttpResponseStatus httpResponseStatus) {
                        PaymentParameterFragment.this.onError(httpResponseStatus);
                    }
                }) {
            @Override
            protected void doCleanup() {
                PaymentParameterFragment.this.cleanupRequest();
                super.doCleanup();
            }
        };
        // Runs as the current request of the base fragment; doCleanup resets the progress bar,
        // touch blocking and button when the request ends.
        executeAsCurrentRequest(handler, evalRequest);
    }

    @Override
    protected void cleanupRequest() {
        // Undoes each step taken before a request: hides the progress bar, lets touches through
        // again and enables the button.
        updateProgressBar(false, "");
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
        getNavigationController().setButtonEnabled(true);
    }

    @Override
    public boolean handlePaymentAddInfo(final PaymentMethodAddRequestBody body, final PaymentMethodAddResponse response) {
        // Returning false keeps the fragment open: with no response, or with field errors that the
        // user must correct.
        if (response == null) {
            return false;
        }
        if (response.hasErrors()) {
            mFieldHandler.setErrors(response.getErrors());
            return false;
        } else {
            // The base class decides whether the add is complete; only then is
            // ACTION_PAYMENT_ADDED sent and the fragment closed.
            final boolean shouldClose = super.handlePaymentAddInfo(body, response);
            if (shouldClose) {
                finishPaymentParameterFragment(Activity.RESULT_OK, ACTION_PAYMENT_ADDED, response);
                popBackStackOrFinishActivity();
            }
            return shouldClose;
        }
    }

    @Override
    public void handlePaymentRemoveInfo(final PaymentMethodRemoveResponse response) {
        super.handlePaymentRemoveInfo(response);
        // Sends the removal result before the fragment is popped or its activity is finished.
        finishPaymentParameterFragment(Activity.RESULT_OK, ACTION_PAYMENT_REMOVED, response);
        popBackStackOrFinishActivity();
    }

    @Override
    public void handlePaymentSetDefaultInfo(final PaymentMethodSetDefaultResponse response, final DefaultPaymentCallback callback) {
        super.handlePaymentSetDefaultInfo(response, callback);
        finishPaymentParameterFragment(Activity.RESULT_OK, ACTION_PAYMENT_SETDEFAULT, response);
        popBackStackOrFinishActivity();
    }

    private void finishPaymentParameterFragment(final int result, final String intentString,
                                                final PaymentListContainer data) {
        // The action tells the receiver what happened; EXTRA_PAYMENTLIST is only added when a
        // response exists.
        final Intent intent = new Intent();
        intent.setAction(intentString);
        if (data != null) {
            intent.putExtra(EXTRA_PAYMENTLIST, (Parcelable) data);
        }
        deliverResult(result, intent);
    }

    /**
     * Returns an empty object when no field handler exists yet; the restorable flag is passed
     * through to putFieldValues.
     */
    private JsonObject getJsonValues(final boolean restorable) {
        final JsonObject jsonObject = new JsonObject();
        if (mFieldHandler != null) {
            mFieldHandler.putFieldValues(jsonObject, restorable, false);
        }
        return jsonObject;
    }

    /**
     * Restore all payment fields with the hash map
     *
     * @param values values that should be restored
     */
    private void restoreFields(final HashMap<String, String> values) {
        // Make a new json object so that the "values" are again a childObject.
        final JsonObject object = new JsonObject();
        // jsonValues look like this: { key: value, key: value, ...}
        JsonObject jsonValues = GsonUtils.getGson().toJsonTree(values).getAsJsonObject();
        object.add(JSON_KEY_PAYMENT, jsonValues);
        // Gives fillFields the same shape that putFieldValues produces, which is the values nested
        // under JSON_KEY_PAYMENT.
        mFieldHandler.fillFields(object);
    }

    /**
     * Flattens the values under JSON_KEY_PAYMENT into a string map. If that key is missing (for
     * example, before onCreateView has made a field handler), the map is empty instead of null.
     */
    private HashMap<String, String> getValueHashMap(boolean restorable) {
        final JsonObject jsonObject = getJsonValues(restorable);
        final HashMap<String, String> valuesHashMap;
        if (jsonObject.has(JSON_KEY_PAYMENT)) {
            final Type typeOfHashMap = new TypeToken<HashMap<String, String>>() {
            }.getType();
            valuesHashMap = GsonUtils.getGson().fromJson(jsonObject.get(JSON_KEY_PAYMENT), typeOfHashMap);
        } else {
            valuesHashMap = new HashMap<>();
        }
        return valuesHashMap;
    }

    /**
     * Initialize the payment name and logo.
     */
    private void initPaymentNameAndLogo() {
        // Each header view is looked up separately and only updated if the layout contains it.
        final PaymentLogoView paymentLogo = (PaymentLogoView) mRootView.findViewById(IdResources.tickeos_payment_headline_logo);
        final TextView paymentName = (TextView) mRootView.findViewById(IdResources.tickeos_payment_headline_name);
        final TextView paymentHint = (TextView) mRootView.findViewById(IdResources.tickeos_payment_headline_hint);
        if (mPayment != null) {
            if (paymentLogo != null) {
                paymentLogo.setPaymentLogo(PaymentLogoProvider.getInstance().getPaymentLogo(mPayment,
                        getContext(), getLogoResources()));
                paymentLogo.setDefault(mPayment.isCustomerDefault());
            }
            if (paymentName != null) {
                paymentName.setText(mPayment.getName());
            }
            if (paymentHint != null) {
                // The hint view is always hidden, whatever the payment holds.
                paymentHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        // This fragment always requires authentication.
        return true;
    }

    /**
     * Delivers the actual error messages.
     */
    public void setErrors() {
        // Does nothing until both the errors and the field handler exist; onCreateView and
        // setErrors(list) both call it, so the errors are applied whichever comes last.
        if (mValidationErrors != null && mFieldHandler != null) {
            mFieldHandler.setErrors(mValidationErrors);
        }
    }
}
