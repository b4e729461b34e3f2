/*
 * Lists the user's payment methods in a pull-to-refresh list. During a purchase the list comes
 * from the cart price response; when the screen is called standalone, it is fetched from the
 * server. A tap runs onClick, then selectPayment, which opens the summary or the parameter screen
 * or sends an add request. Add, remove and set-default responses, as well as results returned by
 * PaymentParameterFragment, all end in refreshPaymentList, which re-categorizes the payments,
 * feeds the adapter and updates the cart context. mCategories is the shared state: it is saved
 * across recreation, and a null value means it still has to be loaded. Window touch is blocked
 * during an add request and unblocked by cleanupRequest and the response handlers.
 */
package de.rendavia.mticket.buyticket.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.FeatureChecker;
import de.rendavia.mticket.FeatureCheckerResult;
import de.rendavia.mticket.buyticket.summary.SummaryFragment;
import de.rendavia.mticket.cache.UrlDrawableCache;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import app.core.Payment;
import de.rendavia.mticket.model.payment.PaymentListContainer;
import de.rendavia.mticket.model.payment.PaymentMethodAddRequestBody;
import de.rendavia.mticket.model.payment.PaymentMethodAddResponse;
import de.rendavia.mticket.model.payment.PaymentMethodListResponse;
import de.rendavia.mticket.model.payment.PaymentMethodRemoveResponse;
import de.rendavia.mticket.model.payment.PaymentMethodSetDefaultResponse;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.modelutils.BlockUtils;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.payment.PaymentMethodListRequest;
import de.rendavia.mticket.tracking.Tracking;

import eos.MsThemeResources;
import eos.DimenResources;
import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for managing payment elements like adding, deleting and listing.
 */
public class PaymentListFragment extends BasePaymentFragment implements UrlDrawableCache.Listener, SwipeRefreshLayout.OnRefreshListener, PaymentCallback, DefaultPaymentCallback {

    public static final String TAG = "PaymentListFragment";

    /**
     * Bundle key under which mCategories survives recreation.
     */
    private static final String KEY_CATEGORIES = StringHelper.concatClassName(PaymentListFragment.class, ".CATEGORIES");
    /**
     * Request code that PaymentParameterFragment results come back with in onActivityResult.
     */
    private static final int REQUEST_PAYPARAMETER = 31;

    private RecyclerView paymentList;
    private SwipeRefreshLayout paymentRefreshLayout;
    private EosUiText missingPaymentsTextView;

    private PaymentListAdapter paymentListAdapter;

    /**
     * Null means nothing has been loaded or restored yet. onStart fetches in that case when
     * standalone, and onActivityResult sets it back to null to force a reload.
     */
    private ArrayList<PaymentCategory> mCategories = null;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PaymentListFragment() {
    }

    public PaymentListFragment(boolean calledStandalone) {
        super(calledStandalone);
    }

    /**
     * Check given payment if additional data should be asked for registering.
     *
     * @param payment The payment that should be checked
     */
    private void addPayment(Payment payment) {
        // should never happen
        if (payment.isStored()) {
            // A stored payment is already registered, so there is nothing to add.
            return;
        }

        // do we have visible fields inside table?
        if (payment.hasLayoutBlocks() && BlockUtils.containsVisibleFields(payment.getLayoutBlocks())) {
            showPaymentParameterFragment(payment);
        } else {
            HashMap<String, String> postData = new HashMap<>(3);
            PaymentUtil.fillHiddenFields(mActivity, payment, postData);
            // Touches stay blocked until cleanupRequest clears the flags after the request ends.
            WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
            paymentRefreshLayout.setRefreshing(true);
            executePaymentAddRequest(new PaymentMethodAddRequestBody(payment.getId(), postData));
        }
    }

    private ArrayList<PaymentCategory> categorizePayments(List<Payment> payments) {
        // A null or empty list shows an error dialog and records a tracking event, then returns an
        // empty list so the adapter shows no rows. The creator is told whether this is the
        // purchase flow by negating isCalledStandalone.
        if (payments != null && payments.size() > 0) {
            return PaymentCategoryCreator.categorizePayments(mActivity, !isCalledStandalone(), payments);
        } else {
            CustomErrorDialog.build(mActivity, StringIds.eos_ms_error_no_payment_methods).show();
            Tracking.getTracker().trackErrorEvent("global", getString(StringIds.eos_ms_error_no_payment_methods));
            return new ArrayList<>();
        }
    }

    private void executePaymentMethodListRequest() {
        PaymentMethodListRequest request = new PaymentMethodListRequest(mActivity);

        // Errors go to the fragment's own onError handler, and a successful response goes to
        // handlePaymentList.
        executeAsCurrentRequest(new RequestHandlerExtension<PaymentMethodListResponse>(new RequestResultCallback<PaymentMethodListResponse>() {
            @Override
            public void onError(HttpResponseStatus status) {
                PaymentListFragment.this.onError(status);
            }

            @Override
            public void onSuccess(PaymentMethodListResponse response) {
                handlePaymentList(response);
            }
        }) {}, request);
    }

    /**
     * A null list leaves the rows and the cart context unchanged and only reveals the
     * missing-payments text. A non-null list re-categorizes, rebinds, stops the spinner and syncs
     * the cart.
     */
    private void refreshPaymentList(List<Payment> payments) {
        if (payments != null) {
            mCategories = categorizePayments(payments);
            paymentListAdapter.setList(mCategories, getLogoResources());
            paymentRefreshLayout.setRefreshing(false);
            updatePaymentListInCartContext(payments);
        } else {
            missingPaymentsTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes a tapped payment. Standalone: a stored payment opens the parameter screen, a
     * standalone-storable one is added, and anything else is only logged. Purchase flow: a stored
     * payment, or one that cannot be stored standalone, goes straight to the summary, while a
     * storable one is added first.
     */
    private void selectPayment(Payment payment) {
        if (isCalledStandalone()) {
            if (payment.isStored()) {
                showPaymentParameterFragment(payment);
            } else if (payment.isStorableStandalone()) {
                addPayment(payment);
            } else {
                LogCat.e(TAG, "selectPayment: no action for payment " + payment);
            }
        } else {
            if (payment.isStored() || !payment.isStorableStandalone()) {
                showSummaryFragment(payment);
            } else {
                addPayment(payment);
            }
        }
    }

    private void showPaymentParameterFragment(Payment payment) {
        final PaymentParameterFragment fragment = new PaymentParameterFragment(payment, isCalledStandalone());
        // Setting the target fragment makes the parameter screen's result arrive in
        // onActivityResult with REQUEST_PAYPARAMETER.
        fragment.setTargetFragment(this, REQUEST_PAYPARAMETER);
        getEosFragmentManager().performFragmentTransaction(fragment, "PaymentParameterFragment");
    }

    private void showSummaryFragment(Payment payment) {
        // If a summary is already on the back stack, it gets the new payment and the stack pops
        // back to it. Otherwise the payment goes into the cart context before a new summary is
        // pushed, so the new summary can read it from there.
        Fragment fragment = getEosFragmentManager().getFragment("SummaryFragment");
        if (fragment != null) {
            // summary fragment is already in stack
            ((SummaryFragment) fragment).setPayment(payment);
            getEosFragmentManager().popBackStack("SummaryFragment");
        } else {
            // add the summary fragment to the stack
            getCartContextProvider().getCartContext().setPayment(payment);
            getEosFragmentManager().performFragmentTransaction(new SummaryFragment(), "SummaryFragment");
        }
    }

    /**
     * Updates the payment list in the cart context if it holds payment methods.
     */
    private void updatePaymentListInCartContext(List<Payment> payments) {
        CartContext cartContext = getCartContextProvider().getCartContext();
        // The cart's list is replaced only when the cart already holds payment methods, so a cart
        // without them is never given a list here.
        if (cartContext != null && cartContext.hasPaymentMethods()) {
            cartContext.setPaymentMethods(payments);
        }
    }

    @Override
    protected void cleanupRequest() {
        // Undoes the touch block set in addPayment.
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
    }

    @Override
    public boolean handlePaymentAddInfo(PaymentMethodAddRequestBody request, PaymentMethodAddResponse response) {
        // Only global validation errors that carry a message are collected, one per line, into a
        // dialog and a tracking event, and the method then returns false. Without errors, the base
        // class handles the response. The list is refreshed from the response only when there is
        // no browser data.
        if (response != null) {
            if (response.hasErrors()) {
                StringBuilder sb = new StringBuilder();
                for (ValidationError e : response.getErrors()) {
                    if (e.isGlobalError() && e.hasErrorMessage()) {
                        sb.append(e.getErrorMessage());
                        sb.append("\n");
                    }
                }
                CustomErrorDialog.build(mActivity, sb.toString()).show();
                Tracking.getTracker().trackErrorEvent("global", sb.toString());
                return false;
            }
            boolean handled = super.handlePaymentAddInfo(request, response);
            if (!response.hasBrowserData()) {
                refreshPaymentList(response.getPaymentList());
            }
            return handled;
        }
        return false;
    }

    public void handlePaymentList(PaymentMethodListResponse response) {
        if (response != null) {
            refreshPaymentList(response.getPaymentList());
        }
    }

    @Override
    public void handlePaymentRemoveInfo(PaymentMethodRemoveResponse response) {
        // Touches are unblocked before the base handling so that any dialog it shows can be used.
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());

        super.handlePaymentRemoveInfo(response);

        // Read new payment list out of the response and show them.
        if (response != null) {
            refreshPaymentList(response.getPaymentList());
        }
    }

    @Override
    public void handlePaymentSetDefaultInfo(PaymentMethodSetDefaultResponse response, DefaultPaymentCallback callback) {
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());

        super.handlePaymentSetDefaultInfo(response, callback);

        if (response != null) {
            refreshPaymentList(response.getPaymentList());
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Handles only RESULT_OK results whose action is added, removed or setdefault. If the
        // result carries a list, that list is shown. After "added" in the purchase flow, a list
        // with exactly one stored payment proceeds to the summary: stored A plus unstored B gives
        // a count of 1 and opens the summary with A, while two stored payments stay here.
        switch (requestCode) {
            case REQUEST_PAYPARAMETER:
                if (resultCode == Activity.RESULT_OK) {
                    final String action = data.getAction();
                    if ((action != null)
                            && (action.equals("de.tickeos.mobile.android.payment.added")
                            || action.equals("de.tickeos.mobile.android.payment.removed")
                            || action.equals("de.tickeos.mobile.android.payment.setdefault"))) {
                        final PaymentListContainer paymentListContainer = data
                                .getParcelableExtra("payment.list");
                        if (paymentListContainer != null && paymentListContainer.getPaymentList() != null) {
                            // refresh with the payment list in payment
                            // container
                            refreshPaymentList(paymentListContainer.getPaymentList());
                            if (action.equals("de.tickeos.mobile.android.payment.added")) {
                                // if there is just one stored payment in list
                                // proceed with it
                                int storedCount = 0;
                                Payment storedPayment = null;
                                for (Payment p : paymentListContainer.getPaymentList()) {
                                    if (p.isStored()) {
                                        storedPayment = p;
                                        storedCount++;
                                    }
                                }
                                if (storedCount == 1 && !isCalledStandalone()) {
                                    showSummaryFragment(storedPayment);
                                }
                            }
                        } else {
                            // we have to refresh
                            mCategories = null;
                            // The list is fetched immediately only while resumed. Otherwise the
                            // null categories let onStart fetch later, but only when standalone.
                            if (isResumed()) {
                                paymentRefreshLayout.setRefreshing(true);
                                executePaymentMethodListRequest();
                            }
                        }
                    }
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Registered before super and removed after super in onDetach, so the listener covers the
        // whole attached period.
        TickeosLibraryInternal.addResourceDownloadListener(this);

        super.onAttach(context);
    }

    @Override
    public void onClick(final Payment payment) {
        // Availability is checked again on tap, since adapter rows can have been bound before the
        // state changed. Unavailable payments are ignored without tracking.
        FeatureCheckerResult featureCheckerResult = FeatureChecker.Companion.isAvailable(getContext(), payment.getNeededFeatures());
        if (featureCheckerResult.getStatus() == 0) {
            Tracking.getTracker().trackListItemEvent(getString(StringIds.eos_ms_tickeos_tracking_payment_list_listitem_payment), payment.getId());
            selectPayment(payment);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        CartPriceResponse response = null;

        // Lookup for request and cart context data to setup the view
        if (savedInstanceState != null) {
            // Restored categories take priority over the cart response below.
            if (savedInstanceState.containsKey(KEY_CATEGORIES)) {
                mCategories = savedInstanceState.getParcelableArrayList(KEY_CATEGORIES);
            }
        }

        response = getCartContextProvider().getCartContext().getCartPriceResponse();

        // categorize the cart's payment methods if request comes from ticket purchase and nothing was restored
        if (mCategories == null && !isCalledStandalone() && response != null) {
            mCategories = categorizePayments(response.getPaymentMethods());
        }

        final View view = inflater.inflate(LayoutIds.eos_ms_fragment_paymentlist, container, false);
        paymentList = view.findViewById(IdResources.paymentList);
        paymentRefreshLayout = view.findViewById(IdResources.paymentRefreshLayout);
        paymentRefreshLayout.setColorSchemeColors(EosViewUtils.getThemeColor(getContext(), MsThemeResources.eosUiColorPrimary));
        missingPaymentsTextView = view.findViewById(IdResources.missingPaymentsTextView);
        paymentRefreshLayout.setOnRefreshListener(this);
        paymentListAdapter = new PaymentListAdapter(this, this);
        paymentList.addItemDecoration(new PaymentListDivider((int) getResources().getDimension(DimenResources.eos_ms_eos_payment_list_vertical_element_space)));
        // mCategories can still be null here, which gives an empty list until data arrives.
        paymentListAdapter.setList(mCategories, getLogoResources());
        paymentList.setAdapter(paymentListAdapter);


        return view;
    }

    @Override
    public void onDefaultPaymentSet(Payment payment) {
        // After the set-default response, the whole list is fetched again so every card shows the
        // new default.
        executePaymentSetAsDefaultRequest(payment, response -> onRefresh());
    }

    @Override
    public void onDetach() {
        super.onDetach();

        TickeosLibraryInternal.removeResourceDownloadListener(this);
    }

    @Override
    public void onDrawableLoaded(String source, Drawable drawable) {
        // A newly cached logo requires a rebind of all rows. The null check covers callbacks that
        // arrive before the view exists.
        if (paymentList != null) {
            paymentListAdapter.notifyDataSetChanged();
            paymentList.invalidate();
        }
    }

    @Override
    public void onRefresh() {
        // Hides the missing-payments text left by an earlier null list before fetching again.
        missingPaymentsTextView.setVisibility(View.GONE);
        executePaymentMethodListRequest();
    }

    @Override
    public void onResourceDownloadFinished(boolean isSuspended) {
        super.onResourceDownloadFinished(isSuspended);

        // Downloaded resources can change logos, so all rows are rebound.
        if (paymentList != null) {
            paymentListAdapter.notifyDataSetChanged();
            paymentList.invalidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the cache makes feature availability be computed afresh after returning to this
        // screen.
        FeatureChecker.Companion.clearCache();
        Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_payment_list));
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        // mCategories is stored even when null; onCreateView only reads it back if the key exists.
        outState.putParcelableArrayList(KEY_CATEGORIES, mCategories);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Register resource listener
        UrlDrawableCache.getDefault().addListener(this);

        // Load data if we are standalone and have no loaded categories
        if (isCalledStandalone() && (mCategories == null)) {
            // The spinner is started by hand here because this load is not triggered by a swipe.
            paymentRefreshLayout.setRefreshing(true);
            executePaymentMethodListRequest();
        }

    }

    @Override
    public void onStop() {
        // Stops a spinner that may still be running for an unfinished request.
        paymentRefreshLayout.setRefreshing(false);

        // Unregister resource listener
        UrlDrawableCache.getDefault().removeListener(this);

        super.onStop();
    }

    @Override
    public boolean isAuthenticationRequired() {
        // The payment list always requires a signed-in user.
        return true;
    }

    @Override
    protected void setupNavigation() {
        // The headline is set before the navigation is hidden.
        getNavigationController().setHeadline(getString(StringIds.eos_ms_headline_payment_list));
        getNavigationController().hide();
    }
}
