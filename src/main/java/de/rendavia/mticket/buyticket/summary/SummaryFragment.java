/*
 * Runs the cart summary and checkout screen, showing layout blocks built from the last cart price
 * response. The cart request, response, chosen payment and auth type live in the shared cart
 * context, and every method reads and writes them there. executeCartPriceRequest sends the
 * requested cart. On success, handleCartValidityInfo stores the response, trims the request cart
 * to match it, rebuilds the fields through inflateLayoutBlocks and shows errors. setupNavigation
 * then rebuilds the buy button. Entered values are kept in mCustomerFieldJson across stop and
 * configuration changes and are refilled after inflation, while changes to product or voucher
 * fields trigger a new price request.
 */
package de.rendavia.mticket.buyticket.summary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.BaseInlineMessageFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.FeatureChecker;
import de.rendavia.mticket.TickeosLibraryResourceDownloadListener;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.payment.PaymentUtil;
import de.rendavia.mticket.buyticket.productlist.ProductListFragment;
import de.rendavia.mticket.buyticket.productlist.ProductListPagerFragment;
import de.rendavia.mticket.cache.UrlDrawableCache;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.fragment.dashboard.DashboardFragment;
import de.rendavia.mticket.fragment.login.LoginResult;
import de.rendavia.mticket.googlepay.GooglePayAccessor;
import de.rendavia.mticket.helper.EosViewUtils;
import app.core.HapticFeedbackHelper;
import de.rendavia.mticket.helper.JWTHelper;
import de.rendavia.mticket.helper.ProductNotFoundHelper;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.buy.BuyRequestBody;
import de.rendavia.mticket.model.cartprice.Cart;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import app.core.Payment;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.BaseLayoutField;
import app.core.Resource2;
import de.rendavia.mticket.modelutils.CustomerConsentHelper;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.tracking.TrackingProduct;
import de.rendavia.mticket.view.BaseLayoutBlockMerger;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.GeneralFieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.container.CustomerConsentView;

import eos.MsThemeResources;
import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;
import eos.WebErrorListeners;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiButtonPayPal;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens for finished resource and drawable downloads to refresh the payment display, field
 * changes to reprice the cart, web errors to show dialogs, and clicks on the add and clear cart
 * buttons. Fields here hold only views and short-lived UI state; the cart itself is reached
 * through getCartContextProvider on every use.
 */
public class SummaryFragment extends BaseInlineMessageFragment
        implements TickeosLibraryResourceDownloadListener, LayoutFieldManager.OnFieldValueChangedListener,
        WebErrorListeners.WebErrorListener, UrlDrawableCache.Listener, View.OnClickListener{

    public static final String TAG = "SummaryFragment";

    /**
     * Bundle key under which onSaveInstanceState stores the field values as a JSON string, and
     * from which onCreateView restores them.
     */
    private static final String JSONFIELDS = StringHelper.concatClassName(SummaryFragment.class, ".jsonFields");

    public static final String KEY_SUMMARY = "summary_result";
    public static final String KEY_PAYMENT = "payment";
    public static final String KEY_CUSTOMER_CONSENT = "customer_consent";
    /**
     * Points at the Pan field inside the payment_method block; after each inflation, mIsCreditCard
     * is true only if the new field handler contains this field.
     */
    private static final FieldIdentifier IDENT_PAN = new FieldIdentifier(null, "payment_method", "Pan");

    /**
     * Last captured field values. onStop and onSaveInstanceState fill it with the full field tree,
     * the saved bundle restores it, and prefillPersonalData replaces it with an object holding
     * only a "customer" member. It is written back into the fields only in onCreateView, after the
     * blocks are inflated.
     */
    private JsonObject mCustomerFieldJson;

    private ScrollView mScrollView;

    private LinearLayout inflationArea;
    private FieldHandler mFieldHandler;
    private boolean mIsCreditCard;
    /**
     * The price request in flight. doCleanup acts only while this still points at the finishing
     * handler, so an older request that ends after a newer one has started leaves the progress bar
     * and window flags alone.
     */
    private RequestHandler<CartPriceResponse> mCartRequest;
    /**
     * Errors handed in through setErrors. showErrors applies them in onStart and onStop clears
     * them, so errors set while the fragment is stopped appear on the next start.
     */
    private ArrayList<ValidationError> mValidationErrors;

    private ViewGroup mButtonContainer;
    private View mNavigationButton;
    private ProductNotFoundHelper mProductNotFoundHelper;

    private CustomerConsentView mCustomerConsentView;

    /**
     * Starts true so that field-change callbacks fired while the fields are first built and filled
     * do not trigger repricing. If inflateLayoutBlocks returns early because there is no price
     * response, the flag stays true and field changes are ignored.
     */
    private boolean mIsInflating = true;

    /**
     * Returns true on every path. Picks the origin of the product with the newest
     * lastUpdatedInCart value and defaults to "direct" when the cart is empty or no timestamp is
     * above zero. Example: products stamped 100 with origin "timetable" and 250 with origin
     * "direct" give "direct".
     */
    private boolean addProductToCart() {
        Backend backend = BackendManager.getActiveBackend();

        Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_summary_button_card_add));

        Intent productListIntent = TickeosLibraryInternal.getProductListIntent();

        String lastApplicationOrigin = "direct";
        long lastAddedProductTimestamp = 0;
        for (CartProduct product : getCartContextProvider().getCartContext().getCartPriceRequestBody().getCart().getProducts()) {
            // The strict comparison means that when two products share the newest timestamp, the
            // first one in list order decides the origin.
            if (product.getLastUpdatedInCart() > lastAddedProductTimestamp) {
                lastAddedProductTimestamp = product.getLastUpdatedInCart();
                lastApplicationOrigin = product.getOrigin();
            }
        }

        // For a timetable origin with no product list intent, the hosting activity is finished
        // instead of going to the root screen.
        if("timetable".equals(lastApplicationOrigin)) {
            if (productListIntent != null) {
                startProductListActivity(productListIntent);
            } else {
                getActivity().finish();
            }

            return true;
        }

        if (productListIntent != null) {
            startProductListActivity(productListIntent);
        } else {
            goToRootScreen(backend);
        }

        return true;
    }

    /**
     * Appends each given field to the block's field list in order, without checking for
     * duplicates.
     */
    private void addRequiredCustomerConsent(BaseLayoutBlock block, List<BaseLayoutField> requiredCustomerConsentFields) {
        for (BaseLayoutField field : requiredCustomerConsentFields) {
            block.getFields().add(field);
        }
    }

    /**
     * Triggered by the buy button after it has been set to loading. hasLocalErrors(true) validates
     * the entered values. On failure, the loading state is cleared, haptic feedback is played and
     * the view scrolls to the first field with an error.
     */
    private void buyProducts() {
        if (mFieldHandler != null) {
            boolean hasErrors = mFieldHandler.hasLocalErrors(true);
            if(!hasErrors) {
                // The body carries the hidden fields, the cart, the transaction key and the total
                // price from the last response.
                executeBuyRequest(getCartContextProvider(), createBuyRequestBody(true));
            } else {
                updateBuyButtonLoading(false);
                HapticFeedbackHelper.performHaptic(getView());
                EosViewUtils.scrollToErrorField(mFieldHandler, mScrollView);
            }
        }
    }

    /**
     * Asks for confirmation first, and nothing changes if the user cancels. On confirm, each
     * requested product takes its price and currency from the matching response product, if there
     * is one, so that the removal tracking event reports priced values. The cart is then emptied
     * and repriced.
     */
    private void clearCart() {
        Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_summary_button_card_clear));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(StringIds.eos_ms_dialog_cart_clear_title)
                .setMessage(StringIds.eos_ms_dialog_cart_clear)
                .setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> {
                    CartPriceRequestBody cartPriceRequestBody = getCartContextProvider().getCartContext().getCartPriceRequestBody();
                    CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();
                    for (CartProduct product : cartPriceRequestBody.getCart().getProducts()) {
                        CartProduct priceProduct = cartPriceResponse.getCart().getProduct(product.getGuid());
                        if (priceProduct != null) {
                            product.setPrice(priceProduct.getPrice());
                            product.setCurrency(priceProduct.getCurrency());
                        }
                        if (getContext() != null) {
                            Tracking.getTracker().trackCartEvent(getString(StringIds.eos_ms_tickeos_tracking_remove_product_from_cart),
                                    TrackingProduct.getTrackingProduct(product, getContext()));
                        }
                    }
                    // Both transaction keys are cleared because executeCartPriceRequest copies the
                    // response key into the request whenever a response exists; leaving the
                    // response key set would send the old key with the emptied cart.
                    cartPriceRequestBody.setTransactionKey(null);
                    cartPriceResponse.setTransactionKey(null);
                    cartPriceRequestBody.getCart().clearProducts();
                    cartPriceRequestBody.getCart().removeAllVouchers();
                    cartPriceResponse.getCart().removeAllVouchers();
                    // Repricing the empty cart updates the response, the fields and the button
                    // state through the usual success path.
                    executeCartPriceRequest();
                })
                .setNegativeButton(StringIds.eos_ms_dialog_cancel, null);
        builder.create().show();
    }

    /**
     * Uses GONE so the hidden button takes no layout space; its clicks are routed by view id in
     * onClick.
     */
    private void configAddProductButton(View contentView, boolean visible) {
        EosUiButton button = contentView.findViewById(IdResources.addProductButton);

        if (visible) {
            button.setOnClickListener(this);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as configAddProductButton; onCreateView shows this button whenever the backend
     * has the shopping cart feature.
     */
    private void configClearCartButton(View contentView, boolean visible) {
        EosUiButton button = contentView.findViewById(IdResources.clearCartButton);

        if (visible) {
            button.setOnClickListener(this);
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Gson maps the visible field values onto a BuyRequestBody. With addHiddenFields, the cart,
     * transaction key and total price from the last response are added, so a price response must
     * exist. executeCartPriceRequest calls this with false only to read the vouchers the user
     * entered.
     */
    private BuyRequestBody createBuyRequestBody(boolean addHiddenFields) {
        BuyRequestBody body = GsonUtils.getGson().fromJson(getJsonValues(false), BuyRequestBody.class);
        CartPriceRequestBody cartPriceRequestBody = getCartContextProvider().getCartContext().getCartPriceRequestBody();
        CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();

        if (addHiddenFields) {
            body.fillWithCart(cartPriceRequestBody.getCart());
            body.setTransactionKey(cartPriceResponse.getTransactionKey());
            body.setTotalPrice(cartPriceResponse.getCart().getTotalPrice());
        }
        // With inline consent enabled, the consent held in the summary layout blocks is marked as
        // accepted on the body. Those fields were removed from the form during inflation and are
        // shown by mCustomerConsentView instead.
        if(BackendManager.getActiveBackend().hasFeatureShowCustomerConsentInline() &&
                cartPriceResponse != null && cartPriceResponse.getCart() != null
                && cartPriceResponse.getCart().getSummary() != null) {
            CustomerConsentHelper.acceptCustomerConsent(body, cartPriceResponse.getCart().getSummary().getLayoutBlocks(), true);
        }

        return body;
    }

    /**
     * Flow: copy the transaction key, lock touches and show progress, merge the entered vouchers,
     * drop outdated products, then send. The window lock and progress are released both in
     * handleCartValidityInfo and in doCleanup.
     */
    private void executeCartPriceRequest() {
        CartPriceRequestBody cartPriceRequestBody = getCartContextProvider().getCartContext().getCartPriceRequestBody();
        CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();

        if (cartPriceResponse != null) {
            // Carries the previous response's transaction key into the next request. Without an
            // earlier response, the request keeps whatever key it already has.
            cartPriceRequestBody.setTransactionKey(cartPriceResponse.getTransactionKey());
        }

        WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
        updateProgressBar(true, getString(StringIds.eos_ms_dialog_cart_udpate));
        BuyRequestBody buyRequestBody = createBuyRequestBody(false);
        // Voucher codes typed into the form are added to the request cart, so a voucher field
        // change takes effect on this request.
        if (buyRequestBody.hasVouchers()) {
            cartPriceRequestBody.getCart().addVouchers(buyRequestBody.getVouchers());
        }

        // request strategy: 2 for anonymous sessions, 1 otherwise
        int strategy = (MobileShopSession.getAuthType(getActivity()) == MobileShopAuthType.ANONYMOUS) ? 2 : 1;
        // Products removed here are already gone from the request that is about to be sent. The
        // dialog only informs the user, unlike containsOldProductsCheck, which reprices after the
        // user confirms.
        int deletedProductsCount = cartPriceRequestBody.checkAndRemoveForgottenProducts();
        if (deletedProductsCount > 0) {
            new AlertDialog.Builder(getContext())
                    .setTitle(StringIds.eos_ms_dialog_cart_product_was_removed_title)
                    .setMessage(getContext().getResources().getString(StringIds.eos_ms_dialog_cart_product_was_removed))
                    .setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();
        }
        CartPriceRequest instance = CartPriceRequest.getInstance(getActivity(), cartPriceRequestBody, strategy);

        // On success, the response is stored and rendered, and setupNavigation then rebuilds the
        // buy button with the new totals and payment.
        mCartRequest = new RequestHandler<CartPriceResponse>( new RequestResultCallback<CartPriceResponse>() {
            @Override
            public void onSuccess(CartPriceResponse data) {
                handleCartValidityInfo(data);
                setupNavigation();
            }

            @Override
            public void onError(HttpResponseStatus httpResponseStatus) {
            }
        }) {
            @Override
            protected void doCleanup() {
                // Checks identity so that only the latest request clears the progress state and
                // refreshes the button.
                if (mCartRequest == this) {
                    mCartRequest = null;
                    updateProgressBar(false, "");
                    WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());

                    // If the session is no longer authenticated once the request ends, the
                    // fragments are removed through the fragment manager.
                    if (!MobileShopSession.isAuthenticated(getContext())) {
                        getEosFragmentManager().removeFragments();
                    }

                    updateButtonState();
                }
                super.doCleanup();
            }
        }.executeWithName(instance, TAG);
    }

    /**
     * Restores the saved field values only if none were captured yet. The cast holds because
     * onSaveInstanceState always serializes a JsonObject under this key.
     */
    private void fetchCustomerFieldJsonFormSavedInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null && mCustomerFieldJson == null
                && savedInstanceState.containsKey(JSONFIELDS)) {
            String fieldsJson = savedInstanceState.getString(JSONFIELDS);
            mCustomerFieldJson = (JsonObject) new JsonParser().parse(fieldsJson);
        }
    }

    /**
     * Does nothing if no field handler exists yet or if values is null.
     */
    private void fillFields(JsonObject values) {
        if (mFieldHandler == null) return;
        if (values != null) {
            mFieldHandler.fillFields(values);
        }
    }

    /**
     * PaymentUtil fills a map from hidden field name to value for the payment. Each entry is
     * written into the field of that name in the payment_method block. Example: an entry with key
     * K and value V sets FieldIdentifier(null, "payment_method", K) to V, and logs an error if no
     * such field was inflated.
     */
    private void fillHiddenPaymentFields(Payment payment) {
        if (mFieldHandler != null) {
            HashMap<String, String> hiddenFields = new HashMap<>();
            PaymentUtil.fillHiddenFields(mActivity, payment, hiddenFields);

            for(Map.Entry<String, String> entry : hiddenFields.entrySet()) {
                FieldIdentifier fieldId = new FieldIdentifier(null, "payment_method", entry.getKey());
                final LayoutFieldManager field = mFieldHandler.findField(fieldId);
                if(field != null) {
                    field.getViewType().setValue(entry.getValue());
                } else {
                    LogCat.e(TAG, "fillHiddenPaymentFields  field=" + entry.getKey() + " not found");
                }
            }
        }
    }

    /**
     * Sets payment choice.
     */
    private void fillPaymentChoice(Payment payment) {
        // Wraps the serialized payment as {"payment_method": {"payment_choice": <payment>}} so
        // that fillFields finds the payment choice field by its block and field names.
        if (mFieldHandler != null) {
            JsonObject result = new JsonObject();
            JsonObject method = new JsonObject();
            final JsonElement jsonPaymentChoice = GsonUtils.getGson().toJsonTree(payment);
            method.add("payment_choice", jsonPaymentChoice);
            result.add("payment_method", method);
            mFieldHandler.fillFields(result);
        }
        // fill hidden fields as well
        fillHiddenPaymentFields(payment);
    }

    /**
     * Collects the current field values into a new object, which stays empty when no fields have
     * been inflated yet.
     */
    private JsonObject getJsonValues(boolean withHiddenFields) {
        JsonObject values = new JsonObject();
        if (mFieldHandler != null) {
            mFieldHandler.putFieldValues(values, withHiddenFields, false);
        }
        return values;
    }

    /**
     * With the dashboard feature, either pops back to an existing dashboard target or starts a new
     * one. With the product list feature, either pops back to a product list target or opens the
     * pager or the plain list, depending on the favorites feature, both with origin "direct". When
     * the backend has neither feature, nothing happens.
     */
    private void goToRootScreen(Backend backend) {
        BaseFragment fragment;

        if(backend.hasFeatureDashboard()){
            if(getTargetFragment() instanceof  DashboardFragment){
                getEosFragmentManager().popBackStack();
            } else {
                startFragment(new DashboardFragment(), "DashboardFragment");
            }
        } else if (backend.hasFeatureProductList()) {
            if(getTargetFragment() instanceof ProductListFragment){
                getEosFragmentManager().popBackStack();
            }
            else {
                if(BackendManager.getActiveBackend().hasFeatureFavorites()) {
                    fragment = new ProductListPagerFragment();
                    fragment.initArguments().putString("origin", "direct");
                    getEosFragmentManager().performFragmentTransaction(fragment, "ProductListPagerFragment");
                } else {
                    fragment = new ProductListFragment();
                    fragment.initArguments().putString("origin", "direct");
                    getEosFragmentManager().performFragmentTransaction(fragment, "ProductListFragment");
                }
            }
        }
    }

    /**
     * Returns true only when the base class reports a change. If the session's auth type differs
     * from the one the cart was priced with, the payment is cleared and the cart repriced, because
     * the available payment methods depend on the request strategy; false is still returned in
     * that case.
     */
    @Override
    protected boolean checkAuthChanged() {
        boolean res = super.checkAuthChanged();
        if (res) return true;

        final MobileShopAuthType usedAuth = MobileShopSession.getAuthType(getContext());
        final MobileShopAuthType originalAuth = getCartContextProvider().getCartContext().getAuthType();
        if (usedAuth != originalAuth) {
            // reset payment and get paymethods of correct strategy
            setPayment(null);
            executeCartPriceRequest();
        }
        return false;
    }

    /**
     * Stores the response in the cart context, syncs the requested cart with it and
     * updates the fields, errors and buy button.
     *
     * If cart has an error or has no products, you won't be able to proceed.
     *
     * @param cartPriceResponse response json
     */
    private void handleCartValidityInfo(CartPriceResponse cartPriceResponse) {
        // The response is stored before anything else because inflateLayoutBlocks,
        // fillPaymentChoice and updateButtonState all read it from the cart context. The auth type
        // is recorded so that checkAuthChanged can detect a later switch.
        getCartContextProvider().getCartContext().setCartPriceResponse(cartPriceResponse, getContext());
        getCartContextProvider().getCartContext().setAuthType(MobileShopSession.getAuthType(getContext()));
        // With exactly one payment method, it is selected automatically; with several, the
        // previous selection stays.
        if(cartPriceResponse.getPaymentMethods().size() == 1) {
            setPayment(cartPriceResponse.getPaymentMethods().get(0));
        }
        // Inflation must come before filling the payment choice, since inflation replaces the
        // field handler that receives the values.
        inflateLayoutBlocks();
        fillPaymentChoice(getCartContextProvider().getCartContext().getPayment());

        Cart cartResponse = cartPriceResponse.getCart();
        if (cartResponse != null) {
            CartPriceRequestBody cartPriceBody = getCartContextProvider().getCartContext().getCartPriceRequestBody();
            cartPriceBody.getCart().setVouchers(cartResponse.getVouchers());

            // Iterates over a copy so that removing products from the live list does not break the
            // loop. Example: request guids A, B, C against response guids A, C removes B from the
            // request cart.
            for(CartProduct requestProduct: new ArrayList<>(cartPriceBody.getCart().getProducts())) {
                boolean isCancel = true;
                for(CartProduct responseProduct: cartResponse.getProducts()) {
                    if (requestProduct.getGuid().equals(responseProduct.getGuid())) {
                        isCancel = false;
                    }
                }
                if (isCancel) {
                    cartPriceBody.getCart().getProducts().remove(requestProduct);
                }
            }
        }

        // Errors are applied after inflation because the new field handler starts without any of
        // them.
        showCartErrors(cartPriceResponse);
        updateButtonState();

        updateProgressBar(false, "");
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
    }

    /**
     * Inflates all layout blocks and saves a reference to the field handler.
     */
    private void inflateLayoutBlocks() {
        // Merges, in this order: payment blocks, fee blocks when a payment is set, and the prefill
        // checkbox for anonymous sessions when both prefill features are on. Any earlier views are
        // removed first.
        mIsInflating = true;
        inflationArea.removeAllViews();

        final CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();
        final Cart cartResponse;

        if(cartPriceResponse == null) return;

        final Payment payment = getCartContextProvider().getCartContext().getPayment();
        cartResponse = cartPriceResponse.getCart();
        List<BaseLayoutBlock> layoutBlocks = cartResponse.getSummary().getLayoutBlocksCopied();
        layoutBlocks = BaseLayoutBlockMerger.mergePaymentBlocks(layoutBlocks, payment);
        if (payment != null ) {
            layoutBlocks = BaseLayoutBlockMerger.mergePaymentFeeBlocks(layoutBlocks, payment.getFee());
        }
        if(BackendManager.getActiveBackend().hasFeatureAnonymousPurchase() && BackendManager.getActiveBackend().hasFeaturePrefillCustomerDataAtUnregisteredPurchase()
                && MobileShopSession.getAuthType(getContext()) == MobileShopAuthType.ANONYMOUS) {
            layoutBlocks = BaseLayoutBlockMerger.mergeCustomerDataPrefillCheckbox(getContext(), layoutBlocks);
        }
        // Required consent fields are collected before the loop. With inline consent enabled they
        // are taken out of every block, and blocks left with no fields are skipped entirely.
        List<BaseLayoutField> requiredCustomerConsentFields = CustomerConsentHelper.getCustomerConsentFields(layoutBlocks, true);

        LayoutBlockManager layoutBlockManager = new LayoutBlockManager(this, inflationArea, false);
        for (BaseLayoutBlock block : layoutBlocks) {
            if(BackendManager.getActiveBackend().hasFeatureShowCustomerConsentInline()) {
                removeRequiredCustomerConsent(block, requiredCustomerConsentFields);
            }
            if (!block.getFields().isEmpty()) {
                layoutBlockManager.addBlock(block);
            }
        }

        // The new handler replaces the old one without carrying over its values or errors, so
        // callers refill fields, payment choice and errors afterwards.
        mFieldHandler = new GeneralFieldHandler(getActivity(), layoutBlockManager.getBlocks(), null, this);
        mIsInflating = false;
        mIsCreditCard = mFieldHandler.findField(IDENT_PAN) != null;
        // update options menu
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Rebuilds the form and writes the given values back into it, if there are any.
     */
    private void invalidateAndReloadUserChangeOnLayoutBlocks(JsonObject customerFieldJson) {
        inflateLayoutBlocks();
        if(customerFieldJson != null){
            fillFields(customerFieldJson);
        }
    }

    /**
     * Runs only when both prefill features are on and the user's prefill checkbox preference is
     * set. The stored customer JSON is wrapped under "customer", replacing any values restored
     * from the saved state. An empty string is skipped, and invalid or non-object JSON is logged,
     * leaving mCustomerFieldJson unchanged.
     */
    private void prefillPersonalData(){
        if(BackendManager.getActiveBackend().hasFeatureAnonymousPurchase()
                && BackendManager.getActiveBackend().hasFeaturePrefillCustomerDataAtUnregisteredPurchase()) {
            boolean isChecked = SharedPrefs.readBoolean(
                    getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, false);
            if (isChecked) {
                String persData = SharedPrefs.readString(getContext(), MobileShopPrefKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL, "");
                if (!persData.equals("")) {
                    try {
                        JsonObject customerData = new JsonParser().parse(persData).getAsJsonObject();
                        JsonObject wholeJson = new JsonObject();
                        wholeJson.add("customer", customerData);
                        mCustomerFieldJson = wholeJson;
                    } catch (JsonSyntaxException | IllegalStateException e) {
                        LogCat.e(TAG, "onAttach: read CartContext from Prefs failed after update. Exception: " + e);
                    }
                }
            }
        }
    }

    /**
     * Uses List.remove, which matches by equals. Returns true if at least one field was removed
     * from the block.
     */
    private boolean removeRequiredCustomerConsent(BaseLayoutBlock block, List<BaseLayoutField> requiredCustomerConsentFields) {
        boolean removed = false;
        for (BaseLayoutField field : requiredCustomerConsentFields) {
            if(block.getFields().remove(field)) {
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Google Pay gets its own button only when the button ident equals the buy tracking ident, the
     * payment id matches and the availability check returns status 0. PayPal types with their
     * needed features available use the buy or navigation layout when stored, depending on the
     * confirm-purchase preference, and the proceed layout when not stored. Every other case gets a
     * plain primary EosUiButton.
     */
    private void setButton(BuyButtonParameters parameters) {
        Payment payment = getCartContextProvider().getCartContext().getPayment();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        GooglePayAccessor googlePayAccessor = GooglePayAccessor.getInstance();

        if (getString(StringIds.eos_ms_tickeos_tracking_summary_button_buy).equals(parameters.getButtonIdent())
                && payment != null
                && payment.getId().equalsIgnoreCase("logpay_wallet_google_pay") && googlePayAccessor.isAvailable(getContext()).getStatus() == 0) {
            mNavigationButton = inflater.inflate(LayoutIds.eos_ms_buy_with_googlepay_button, mButtonContainer, false);
        } else if (payment != null && payment.getType().equalsIgnoreCase("paypal")) {
            if (FeatureChecker.Companion.isAvailable(getContext(), payment.getNeededFeatures()).getStatus() == 0) {
                if (payment.isStored()) {
                    boolean confitchecked = SharedPrefs.readBoolean(mActivity, MobileShopPrefKey.CHECKBOX_CONFIRM_PURCHASE, false);
                    if (confitchecked) {
                        mNavigationButton = inflater.inflate(LayoutIds.eos_ms_tickeos_button_paypal_buy, mButtonContainer, true).findViewById(IdResources.btn_paypal_buy);
                    } else {
                        mNavigationButton = inflater.inflate(LayoutIds.eos_ms_tickeos_button_navigation, mButtonContainer, true).findViewById(IdResources.btn_navigation);
                    }
                } else {
                    mNavigationButton = inflater.inflate(LayoutIds.eos_ms_tickeos_button_paypal_proceed, mButtonContainer, true).findViewById(IdResources.btn_paypal_proceed);
                }
            } else {
                mNavigationButton = new EosUiButton(mButtonContainer.getContext(), null, MsThemeResources.eosUiButtonPrimaryStyle);
            }
        } else {
            mNavigationButton = new EosUiButton(mButtonContainer.getContext(), null, MsThemeResources.eosUiButtonPrimaryStyle);
        }

        // The previous button is dropped so that only one navigation button is ever in the
        // container.
        mButtonContainer.removeAllViews();
        mButtonContainer.addView(mNavigationButton);

        updateButtonText(parameters);
        updateButtonState();
        // With inline consent, the consent view is shown and updated from the current response,
        // and hidden when there is none.
        if(BackendManager.getActiveBackend().hasFeatureShowCustomerConsentInline()) {
            final CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();
            if (cartPriceResponse != null) {
                mCustomerConsentView.setVisibility(View.VISIBLE);
                mCustomerConsentView.updateCustomerConsent(mActivity, cartPriceResponse);
            } else {
                mCustomerConsentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every state update also stops the loading indicator, so recomputing the state after a
     * request ends any pending spinner.
     */
    private void setButtonEnabled(boolean enabled) {
        if (mNavigationButton != null) {
            mNavigationButton.setEnabled(enabled);
            updateBuyButtonLoading(false);
        }
    }

    private void setHeadline() {
        // The headline reads "cart" when the backend supports a shopping cart and "summary"
        // otherwise.
        String headline = BackendManager.getActiveBackend().hasFeatureShoppingCart() ? getString(StringIds.eos_ms_headline_cart) : getString(StringIds.eos_ms_headline_summary);
        getNavigationController().setHeadline(headline);
    }

    /**
     * Sets the errors of the cart and of its summary on the fields.
     *
     * @param cartPriceResponse the cart response
     */
    private void showCartErrors(CartPriceResponse cartPriceResponse) {
        // Applies cart-level errors first, then summary-level errors. Nothing happens without a
        // response, a cart or a field handler.
        if (cartPriceResponse == null) {
            return;
        }
        final Cart cart = cartPriceResponse.getCart();
        if (cart == null || mFieldHandler == null) {
            return;
        }
        if ( cart.hasErrors()) {
            mFieldHandler.setErrors(cart.getErrors());
        }
        if (cart.getSummary().hasErrors()) {
            mFieldHandler.setErrors(cart.getSummary().getErrors());
        }
    }

    /**
     * Sends a copy so that the shared intent from TickeosLibraryInternal is not changed, and adds
     * the active backend key. If no activity handles the intent, the stack trace is logged and
     * false is returned.
     */
    private boolean startProductListActivity(Intent productListIntent) {
        if (productListIntent == null) {
            return false;
        }
        Intent intent = new Intent(productListIntent);
        intent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getActiveBackend().getKey());

        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogCat.stackTrace(TAG, e);
        }

        return false;
    }

    /**
     * Enables the button only when the request and response exist, neither the response, its cart
     * nor its summary has errors, a payment is chosen and the cart has products. Example: a valid
     * cart with no payment selected stays disabled.
     */
    private void updateButtonState() {
        final CartPriceRequestBody cartPriceRequestBody = getCartContextProvider().getCartContext().getCartPriceRequestBody();
        final CartPriceResponse cartPriceResponse = getCartContextProvider().getCartContext().getCartPriceResponse();
        final Payment payment = getCartContextProvider().getCartContext().getPayment();
        setButtonEnabled(
                cartPriceRequestBody != null
                        && cartPriceResponse != null
                        && !cartPriceResponse.hasErrors()
                        && cartPriceResponse.getCart() != null
                        && !cartPriceResponse.getCart().hasErrors()
                        && cartPriceResponse.getCart().getSummary() != null
                        && !cartPriceResponse.getCart().getSummary().hasErrors()
                        && payment != null
                        && cartPriceResponse.getCart().hasProducts()
        );
    }

    private void updateButtonText(BuyButtonParameters parameters) {
        // The button is made visible here because the layout variants may start hidden.
        mNavigationButton.setVisibility(View.VISIBLE);
        if(mNavigationButton instanceof EosUiButton) {
            ((EosUiButton) mNavigationButton).setText(parameters.getButtonText());
        }
        mNavigationButton.setContentDescription(parameters.getButtonText());
        // Each click tracks the ident, shows loading and clears the current focus before
        // buyProducts validates the fields.
        mNavigationButton.setOnClickListener(view -> {
            Tracking.getTracker().trackButtonEvent(parameters.getButtonIdent());
            updateBuyButtonLoading(true);
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                focus.clearFocus();
            }
            buyProducts();
        });
    }

    /**
     * Views of any other type have no loading state and are left unchanged.
     */
    private void updateBuyButtonLoading(boolean active) {
        if(mNavigationButton instanceof EosUiButton) {
            ((EosUiButton) mNavigationButton).setLoading(active);
        } else if(mNavigationButton instanceof EosUiButtonPayPal) {
            ((EosUiButtonPayPal) mNavigationButton).setLoading(active);
        }
    }
    private void updateBuyButtonText() {
        // Since && binds tighter than ||, the logged-in text is used when an AUTHORIZATION or
        // USER_PASSWORD session has not confirmed purchases, or when an AUTHORIZATION session's
        // JWT is not long-lasting. Example: a confirmed USER_PASSWORD session takes the else
        // branch. That branch uses payment-based text, or a text without a price when no payment
        // is chosen.
        BuyButtonParameters parameters = new BuyButtonParameters();
        Payment payment = getCartContextProvider().getCartContext().getPayment();

        final MobileShopAuthType authType = MobileShopSession.getAuthType(getActivity());
        if ((authType == MobileShopAuthType.AUTHORIZATION || authType == MobileShopAuthType.USER_PASSWORD) && !MobileShopSession.hasUserConfirmedPurchase(getContext())
                || (authType == MobileShopAuthType.AUTHORIZATION && !JWTHelper.isJWTLongLasting(getContext()))
        ) {
            if (getCartContextProvider().getCartContext().getCartPriceResponse() != null && getGlobalCartContext() != null) {
                parameters.invokeLoggedIn(getActivity(), getCartContextProvider().getCartContext().getCartPriceResponse().getCart().getTotalPrice(), getGlobalCartContext().hasOnlyCredits());
            } else {
                LogCat.e(TAG, "CartPriceResponse or globalCartContext are null");
            }
        } else {
            if (payment != null) {
                parameters.invokeUnregistered(payment, getActivity(), getCartContextProvider(), getGlobalCartContext());
            } else {
                parameters.setButtonText(getString(StringIds.eos_ms_button_buy_without_price));
            }
        }
        setButton(parameters);
    }

    /**
     * Drops outdated products from the requested cart. When at least one was removed, a
     * non-cancelable dialog is shown, and the cart is repriced only after the user presses OK.
     */
    public void containsOldProductsCheck(){
        int deletedProductsCount = getCartContextProvider().getCartContext().getCartPriceRequestBody().checkAndRemoveForgottenProducts();
        if(deletedProductsCount > 0){
            AlertDialog.Builder builder  = new AlertDialog.Builder(getContext());
            builder.setTitle(StringIds.eos_ms_dialog_cart_product_was_removed_title)
                    .setMessage(getContext().getResources().getString(StringIds.eos_ms_dialog_cart_product_was_removed))
                    .setPositiveButton(StringIds.eos_ms_dialog_set, (dialog, which) -> {
                        dialog.dismiss();
                        refreshCart();
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * A null result intent is replaced so that extras can be attached. Results arriving while the
     * fragment is not resumed are deferred and replayed in onResume. For request codes 28 and 29
     * with RESULT_OK, the full buy body is added under EXTRA_EXTRAS before the base class handles
     * the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            data = new Intent();
        }
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, data);
        } else {
            switch (requestCode) {
                case 28:
                case 29: {
                    if (resultCode == Activity.RESULT_OK) {
                        Bundle buyBundle = new Bundle();
                        putBuyData(createBuyRequestBody(true), buyBundle);
                        data.putExtra(BaseFragment.EXTRA_EXTRAS, buyBundle);
                    }
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
                }
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Registers for resource downloads so that a finished payment logo download refreshes the
     * payment choice; onDetach unregisters.
     */
    @Override
    public void onAttach(Context context) {
        TickeosLibraryInternal.addResourceDownloadListener(this);
        super.onAttach(context);
    }

    /**
     * Dispatches by view id, because both cart buttons share this fragment as their click
     * listener.
     */
    @Override
    public void onClick(@NonNull View view) {
        if (view.getId() == IdResources.addProductButton) {
            addProductToCart();
        } else if (view.getId() == IdResources.clearCartButton) {
            clearCart();
        }
    }

    /**
     * The helper lets onErrorOccurred handle statuses that report a missing product before a
     * generic error dialog is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProductNotFoundHelper = new ProductNotFoundHelper(getContext(), getEosFragmentManager(), getCartContextProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: restore the saved values, apply the prefill, which may replace them,
        // inflate and fill, then set the payment choice and apply the cart errors. The add button
        // appears only with a shopping cart and at least one route to a product list.
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        final View view;
        fetchCustomerFieldJsonFormSavedInstance(savedInstanceState);
        view = inflater.inflate(LayoutIds.eos_ms_fragment_summary, container, false);
        mScrollView = view.findViewById(IdResources.scrollView);
        mButtonContainer = view.findViewById(IdResources.navigation_button_container);
        mCustomerConsentView = view.findViewById(IdResources.customer_consent_view);
        inflationArea = view.findViewById(IdResources.tickeos_summary_inflation_area);
        final Backend backend = BackendManager.getActiveBackend();
        boolean hasShoppingCart = backend.hasFeatureShoppingCart();
        boolean productListExists = TickeosLibraryInternal.getProductListIntent() != null
                || backend.hasFeatureDashboard()
                || backend.hasFeatureProductList();
        boolean showAddProductButton = hasShoppingCart
                && productListExists;
        configAddProductButton(view, showAddProductButton);
        configClearCartButton(view, hasShoppingCart);

        prefillPersonalData();
        invalidateAndReloadUserChangeOnLayoutBlocks(mCustomerFieldJson);
        fillPaymentChoice(getCartContextProvider().getCartContext().getPayment());
        showCartErrors(getCartContextProvider().getCartContext().getCartPriceResponse());
        return view;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the untouchable window flag in case the fragment detaches while a price request
        // still holds it.
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
        TickeosLibraryInternal.removeResourceDownloadListener(this);
    }

    /**
     * Any loaded drawable refreshes the payment choice, whatever its URI, so a payment logo shows
     * once it arrives.
     */
    @Override
    public void onDrawableLoaded(String uri, Drawable drawable) {
        fillPaymentChoice(getCartContextProvider().getCartContext().getPayment());
    }

    @Override
    public void onErrorOccurred(HttpResponseStatus httpResponseStatus) {
        // The error dialog and the tracking event are skipped when the product helper has already
        // handled the status.
        if (!mProductNotFoundHelper.handleResponseStatus(httpResponseStatus)) {
            CustomErrorDialog.build(getActivity(), httpResponseStatus).show();
            Tracking.getTracker().trackErrorEvent(
                    "global",
                    CustomErrorDialog.getMessage(getActivity(), httpResponseStatus, null).toString());
        }
    }

    @Override
    public void onFieldValueChanged(LayoutFieldManager id) {
        // Only changes to product or voucher type fields, or a fixed field named voucher, reprice
        // the cart. Other fields change only local values.
        if(mIsInflating) return;
        final String type = id.getModel().getType();
        final String name = id.getModel().getName();

        if ("product".equals(type)
            || "voucher".equals(type))  {
            executeCartPriceRequest();
        } else if ("fixed".equals(type) && "voucher".equals(name))  {
            executeCartPriceRequest();
        }
    }

    @Override
    public void onResourceDownloadFinished(boolean errorOccurred) {
        // do not care
    }

    /**
     * Refreshes the payment choice only when the downloaded resource is the logo of the selected
     * payment.
     */
    @Override
    public void onResourceDownloaded(Resource2 resource, File localFile) {

        Payment payment = getCartContextProvider().getCartContext().getPayment();
        if (payment != null && resource.getIdentifier().equals(payment.getLogoResourceIdentifier())) {
            fillPaymentChoice(payment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deferred results are replayed before the outdated-products check, so buy results are
        // handled first.
        replayDeferredActivityResults();
        containsOldProductsCheck();
        Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_summary));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // update for later config change reload
        mCustomerFieldJson = getJsonValues(true);
        outState.putString(JSONFIELDS, GsonUtils.getGson().toJson(mCustomerFieldJson));
        super.onSaveInstanceState(outState);
    }

    /**
     * Re-adds the drawable listener for the visible period and shows any stored validation errors.
     * After a successful login, the navigation button is clicked again to restart the buy flow.
     */
    @Override
    public void onStart() {
        super.onStart();
        UrlDrawableCache.getDefault().addListener(this);
        showErrors();
        getEosFragmentManager().getFragmentManager().setFragmentResultListener(
                "LOGIN_RESULT_REQUEST_KEY", this, (requestKey, result) -> {
                    if (result.getString("LOGIN_RESULT_BUNDLE_KEY").equals(LoginResult.LOGIN_SUCCESS.name())) {
                        mNavigationButton.callOnClick();
                    }
                });
    }

    @Override
    public void onStop() {
        // Dropping the errors here limits their display to the start that follows setErrors.
        mValidationErrors =null;
        // save fields
        mCustomerFieldJson = getJsonValues(true);
        UrlDrawableCache.getDefault().removeListener(this);
        super.onStop();
    }

    public void refreshCart() {
        // Public entry point for a fresh price request, with the same locking and rendering as any
        // other reprice.
        executeCartPriceRequest();
    }

    public void setErrors(ArrayList<ValidationError> errors) {
        // Re-enables the button, which also stops its loading state. The errors are shown by the
        // next showErrors call.
        setButtonEnabled(true);
        mValidationErrors = errors;
    }

    /**
     * Sets payment choice.
     *
     * @param payment Payment choice.
     */
    public void setPayment(Payment payment) {
        // Stored in the cart context first so that later inflation and button state checks see it.
        // The payment blocks themselves are merged only on the next inflation.
        getCartContextProvider().getCartContext().setPayment(payment);
        fillPaymentChoice(payment);
    }

    /**
     * Set up all elements of the navigation ui.
     */
    @Override
    protected void setupNavigation() {
        // Called after every successful price request, so the headline and buy button always
        // reflect the latest response and payment.
        getNavigationController().hide();
        setHeadline();
        updateBuyButtonText();
    }

    /**
     * Shows the stored validation errors on the fields.
     */
    public void showErrors() {
        // Does nothing until both errors and inflated fields exist. Otherwise it marks the fields
        // and scrolls to the first error.
        if (mValidationErrors == null) {
            return;
        }

        if (mFieldHandler == null) {
            return;
        }
        mFieldHandler.setErrors(mValidationErrors);
        EosViewUtils.scrollToErrorField(mFieldHandler, mScrollView);
    }

    /**
     * Selects the inline message category shown by the base fragment on this screen.
     */
    @Override
    protected String getInlineMessageType(){
        return "inline_cart";
    }

    /**
     * Marks this screen as requiring authentication, so the base class can enforce login before
     * use.
     */
    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

}
