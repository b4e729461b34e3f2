/*
 * Presents one purchasable product as editable field blocks, keeps its server price current while
 * the user edits, and carries the purchase on to login, customer data, payment list, summary or a
 * quick checkout. setProduct resolves the product from one of several argument forms, mostly
 * through ProductViewModel, whose LiveData observers call back into onProductLoaded,
 * onFavoriteLoaded, onPersonalTopSellerLoaded and onCreditsLoaded. A field change invalidates
 * mPriceState and posts a delayed requestPrice, which prices a copy of the global cart plus this
 * product. Proceed and quick checkout run preValidateProduct, validateProduct and
 * completeValidateProduct, then validationOfCardComplete picks the next screen from
 * NextStepValidator.
 */
package de.rendavia.mticket.buyticket.product;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.CustomInfoDialog;
import de.rendavia.mticket.EosFragmentManager;
import de.rendavia.mticket.TickeosLibraryProductMatcher;
import de.rendavia.mticket.TickeosLibraryProductPresetMatcher;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.payment.PaymentListFragment;
import de.rendavia.mticket.buyticket.payment.PaymentMethodHandler;
import de.rendavia.mticket.buyticket.payment.PaymentStoringManager;
import de.rendavia.mticket.buyticket.payment.PaymentUtil;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentMethodManager;
import de.rendavia.mticket.buyticket.payment.QuickCheckoutPaymentRepository;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.GraphicUtils;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ParcelUtils;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.fragment.context.CartContext;
import de.rendavia.mticket.fragment.context.CartContextProvider;
import de.rendavia.mticket.fragment.context.QuickBuyCartContext;
import de.rendavia.mticket.fragment.customerdata.CustomerDataFragment;
import de.rendavia.mticket.fragment.login.LoginFinishedListener;
import de.rendavia.mticket.fragment.login.LoginFragment;
import de.rendavia.mticket.fragment.login.LoginType;
import de.rendavia.mticket.fragment.ticketlist.TicketListFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListPagerFragment;
import de.rendavia.mticket.fragment.ticketlist.TicketListTabId;
import de.rendavia.mticket.helper.EosViewUtils;
import app.core.Beacon;
import app.core.ProductFactory;
import app.core.SimpleProduct;
import app.core.TickeosLibraryProduct;
import app.core.BleBeaconScanner;
import app.core.HapticFeedbackHelper;
import app.core.SensorListener;
import de.rendavia.mticket.helper.ProductNotFoundHelper;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.buy.BuyRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.contingent.ContingentRegistrationResponse;
import de.rendavia.mticket.model.credit.CreditInfo;
import de.rendavia.mticket.model.customer.CustomerDataFieldsResponse;
import app.core.Payment;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.BasePersonalTopSeller;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.PresentableProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.TicketActionInternal;
import de.rendavia.mticket.modelutils.CustomerConsentHelper;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;
import de.rendavia.mticket.request.contingent.ContingentRegistrationRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.tracking.TrackingProduct;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.ProductFieldHandler;
import de.rendavia.mticket.view.container.CustomerConsentView;
import de.rendavia.mticket.view.container.QuickCheckOutContainer;
import de.rendavia.mticket.view.dateslider.DBSemesterProvider;
import de.rendavia.mticket.view.dateslider.ValidationDateSlider;
import de.rendavia.mticket.view.viewtypes.ViewType;
import de.rendavia.mticket.view.viewtypes.ViewTypeCreditAmount;
import de.rendavia.mticket.view.viewtypes.ViewTypeTicketUser;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItemCartProduct;
import eos.RequestResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * The implemented interfaces are how outside parts reach this fragment. Field managers report
 * edits through onFieldValueChanged, and the beacon scanner reports through onResult and stop.
 * Button clicks arrive through onClick, and the quick checkout container calls onQuickCheckOut and
 * onUnregisteredPurchase. The favorite dialogs report back through onFavoriteSaved, and
 * LoginFragment calls onLoginFinished once a login made during the purchase completes.
 */
public class ProductFragment extends BaseCartFragment implements LayoutFieldManager.OnFieldValueChangedListener,
        SensorListener, View.OnClickListener, QuickCheckOutContainer.Callback, FavoriteSavedCallback, LoginFinishedListener{

    /**
     * Besides tagging log output, this value names every request handler this fragment starts
     * through executeWithName.
     */
    public static final String TAG = "ProductFragment";

    /**
     * Holds a Parcelable BaseFavorite. setProduct checks it right after ARG_PRODUCT_IDENTIFIER, so
     * an identifier argument wins when both are present.
     */
    private static final String ARG_FAVOURITE = StringHelper.concatClassName(ProductFragment.class,".FAVOURITE");
    /**
     * Contains the id of a stored Favorite.
     */
    public static final String ARG_FAVOURITE_ID = StringHelper.concatClassName(ProductFragment.class, ".FAVOURITE_ID");
    /**
     * Contains the id of a stored Personal Topseller.
     */
    public static final String ARG_PERSONAL_TOPSELLER_ID = StringHelper.concatClassName(ProductFragment.class, ".PERSONAL_TOPSELLER_ID");
    /**
     * Used both as a fragment argument and as the saved-state key under which onSaveInstanceState
     * writes mGuid, so setGuid can read the same key from savedInstanceState.
     */
    public static final String ARG_CART_PRODUCT_GUID = StringHelper.concatClassName(ProductFragment.class,".GUID");
    /**
     * Read as a Gson JSON string in setProductByProductIdentifier but as a Parcelable CartProduct
     * in setProductByRebuyOrFavorite, so the value type depends on which path the caller takes.
     */
    public static final String ARG_CART_PRODUCT = StringHelper.concatClassName(ProductFragment.class, ".CART_PRODUCT");
    public static final String ARG_TICKET_ACTION = StringHelper.concatClassName(ProductFragment.class, ".TICKET_ACTION");

    /**
     * Unlike the other keys it carries no class prefix. Its value is the JSON from
     * ProductIdentifier.getSerializedJsonString, which setProductByProductIdentifier parses back
     * with Gson.
     */
    public static final String ARG_PRODUCT_IDENTIFIER = "product_identifier";

    /**
     * Resolves to the same string as ARG_CART_PRODUCT, but it is used only in the saved-state
     * bundle, never in the arguments.
     */
    static final String KEY_CART_PRODUCT = StringHelper.concatClassName(ProductFragment.class, ".CART_PRODUCT");
    private static final String KEY_QUICKBUY_TYPE = StringHelper.concatClassName(ProductFragment.class, ".QUICKBUY_TYPE");
    private static final String KEY_QUICKBUY_CONTEXT = StringHelper.concatClassName(ProductFragment.class, ".QUICKBUY_CONTEXT");
    static final String KEY_LOCAL_CHANGES = StringHelper.concatClassName(ProductFragment.class, ".LOCAL_CHANGES");

    /**
     * Passed as the target-fragment request code when CustomerDataFragment is opened, and matched
     * again in onActivityResult.
     */
    static final int REQUEST_CART_CUSTOMER_DATA_MISSING = 30;
    static final int REQUEST_LOGIN = 31;
    static final int PRODUCT_CACHE_TIME = 600000;

    /**
     * Price states. PS_OK makes requestPrice return early and lets completeValidateProduct reuse
     * mTempCartPriceResponse. PS_INVALIDATED is set after field edits, auth-type changes and
     * anonymous confirmation. PS_FAILED is set by the request handlers on failure. Any state other
     * than PS_OK forces a fresh request on the next proceed or resume.
     */
    private static final int PS_OK = 0;
    private static final int PS_INVALIDATED = 1;
    private static final int PS_FAILED = 2;

    /**
     * Quick buy types. NONE is the regular proceed button. REGISTERED and ANON run on a copied
     * cart context with mQuickbuyPayment. TEMP_NOT_NONE is passed only by the unregistered button;
     * getCartPriceAuthType turns it into an anonymous purchase and resets the field to NONE.
     */
    private static final int QUICKBUY_NONE = 0;
    private static final int QUICKBUY_REGISTERED = 1;
    private static final int QUICKBUY_ANON = 2;
    private static final int QUICKBUY_TEMP_NOT_NONE = 3;

    /**
     * Debounce window for price refreshes. repostRefreshRunnable drops any pending run before
     * posting, so several edits within 100 ms end in a single requestPrice.
     */
    private static final int REFRESH_DELAY_MS = 100;

    /**
     * Filled by the injection in onAttach, which runs before onCreate uses it to build the
     * ProductViewModel.
     */
    @Inject
    public MobileShopViewModelFactory viewModelFactoryProvider;

    private ProductViewModel viewModel;

    /**
     * Set only by the library product and simple product paths.
     * showLowerPriceWarningDialogIfNecessary compares against it and skips its checks while it is
     * null.
     */
    private ProductFactory mLibraryProduct;
    private BaseProduct mProduct;
    /**
     * Last server validation errors. updateErrors pushes them to the field handler again after the
     * views are rebuilt, and onDestroyView drops them.
     */
    private List<ValidationError> mErrors;
    /**
     * Taken from the "origin" argument and stamped on every CartProduct this fragment builds or
     * fills. The value "timetable" enables the validity hint check.
     */
    private String mOrigin;

    //region View
    private ScrollView mScrollView;
    private ViewGroup mBlockContainer;
    private ProductNotFoundHelper mProductNotFoundHelper;
    /**
     * Set at the end of updateView. Until then setViewsDisabledTemporary leaves the buttons alone
     * and invalidatePrice does not post a refresh.
     */
    private boolean mViewCreated = false;

    private TextView mQuickbuyFeeText;
    private QuickCheckOutContainer mQuickCheckoutContainer;
    private ViewGroup mGrpButtons;
    private EosUiButton mBtnProceed;
    private EosUiButton mBtnUnregistered;
    private EosUiButton mBtnFavoriteAdd;
    private EosUiButton mBtnFavoriteSave;
    private View mEmptyView;
    private EosUiListItemCartProduct mTvPrice;
    private CustomerConsentView mCustomerConsentView;

    private LayoutBlockManager mLayoutBlockManager;
    /**
     * Ends up false after the validity hint dialog has been shown once in this fragment, so the
     * hint is not shown a second time.
     */
    private boolean mShowValidityHint = true;
    /**
     * The price and currency mismatch warnings are checked against the first price response only;
     * handleCartPriceResponse clears this flag afterwards, even when the response lacks this
     * product.
     */
    private boolean mIsFirstPriceResponse = true;
    /**
     * Set after a successful contingent registration so that the following validateProduct passes
     * straight through completeValidateProduct. handleCartPriceResponse clears it, so a repriced
     * cart registers again.
     */
    private boolean mContingentRegistrationFinished = false;
    /**
     * Tracking id sent when proceed is clicked. It changes with the proceed label in
     * updateProceedButtonInfo, so the click event matches the step the button currently leads to.
     */
    private String mTrackProceedButtonIdentifier = "";
    //endregion

    //region data
    private String mGuid;
    /**
     * The price request in flight. Each handler's doCleanup clears this field only if it still
     * points to that handler, so finishing a cancelled older request does not reset the UI state
     * of a newer one.
     */
    private RequestHandler<CartPriceResponse> mPriceRequest;
    /**
     * True when the global cart already holds a product with mGuid. This selects the "changes"
     * proceed labels and keeps the proceed button enabled in updateView.
     */
    private boolean mIsChangeOnExistingProduct = false;
    /**
     * Indicates whether any field has been changed in UI by user.
     * Is automatically set to true on {@link #onFieldValueChanged(LayoutFieldManager)}.
     * Is not affected when fields are restored from bundle or from cart.
     */
    private boolean mLocalChanges = false;
    /**
     * Reset in onCreateView and set by inflateLayoutBlocks. showProduct builds the fields once per
     * view, and user changes count as local only after the fields exist.
     */
    private boolean mFieldViewsCreated = false;
    private int mPriceState = PS_OK;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment,
     * which is where the delayed requestPrice runs.
     */
    private Handler mHandler = new Handler();
    private Runnable mRefreshRunnable = this::requestPrice;


    /**
     * Built by inflateLayoutBlocks and null until a product is shown; most methods that read or
     * write fields return early or skip work while it is null.
     */
    private ProductFieldHandler mFieldHandler;
    /**
     * The last known field values. fillFields restores from it, and each getCartProduct call
     * overwrites it, with null when there is no field handler.
     */
    private CartProduct mCartProduct;
    /**
     * Set by updateQuickBuyType once a quick checkout payment is found and by
     * completeValidateProduct. It is kept across recreation through KEY_QUICKBUY_TYPE.
     */
    private int mQuickBuyType;
    /**
     * Created lazily by getCartContextProvider. A quick buy works on a copy of the global context
     * stored here, so choosing mQuickbuyPayment does not change the payment of the global cart.
     */
    private QuickBuyCartContext mQuickbuyCartContext;
    /**
     * Payment used for quick checkout, picked in updateQuickBuyButton. onCreateView clears it, so
     * each new view chooses it again from the next price response.
     */
    private Payment mQuickbuyPayment;
    //region BeaconTicketInspection
    private BleBeaconScanner mBeaconTicketInspection;
    /**
     * Set by onResult and cleared by stop. While it is true, preValidateProduct shows an info
     * dialog instead of starting a purchase.
     */
    private boolean mTicketInspectionInProgress = false;
    //endregion
    private boolean mRestoringSavedValues = false;

    /**
     * Cleared once a response reports account errors. While it is false, validateProduct does not
     * add the product to the rebuilt request body. It is set back to true when a regular purchase
     * validates or customer data comes back OK.
     */
    private boolean mProductHasNoAccountErrors = true;
    private BaseFavorite mFavorite;
    private AsyncTask<?, ?, ?> mFavoriteByIdDbTask;
    /**
     * Working copy of the global cart request body plus this product. recreateTempRequestBody
     * rebuilds it through a Parcel copy before each request, so edits to it do not reach the
     * global body.
     */
    private CartPriceRequestBody mTempCartRequestBody;
    /**
     * Latest price response for the working cart. While it is null, preValidateProduct skips the
     * similar-purchase check and completeValidateProduct always sends a validation request.
     */
    private CartPriceResponse mTempCartPriceResponse;
    /**
     * Recorded in onPause. onResume compares it with the current session auth type and invalidates
     * the price when the two differ, for example after a login in another screen.
     */
    private MobileShopAuthType mLastAuthType;
    //endregion

    // region Re-Work
    private TicketActionInternal mTicketAction = null;
    private ProductIdentifier mProductIdentifer = null;
    //endregion
    private boolean reCreateOnActivityResult = false;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; the
     * other constructors store everything in arguments for that reason.
     */
    public ProductFragment() {
    }

    /**
     * The unregistered button is shown only when every condition holds: the backend allows
     * anonymous purchase, consentAnonymous is true, login was not yet accepted, the user is not
     * registered and authenticated, and unregisteredBuyVisibility is true. Callers pass
     * product.isAnonymous() as that last flag.
     */
    private void changeButtonBuyUnregisteredVisibility(boolean consentAnonymous, boolean unregisteredBuyVisibility) {
        int buttonUnregisteredVisibility;

        if (!BackendManager.getActiveBackend().hasFeatureAnonymousPurchase() || !consentAnonymous || getGlobalCartContext().isLoginAccepted()
                || MobileShopSession.isRegisteredAndAuthenticated(getContext()) || !unregisteredBuyVisibility) {
            buttonUnregisteredVisibility = View.GONE;
        } else {
            buttonUnregisteredVisibility = View.VISIBLE;
        }

        if (mBtnUnregistered != null) {
            mBtnUnregistered.setVisibility(buttonUnregisteredVisibility);
        }
    }

    /**
     * Reads the credit list last published by the view model. A non-empty list records on the
     * global context whether every cart product is covered by a credit. The flow then continues to
     * validationOfCardComplete either way.
     */
    private void checkCredits(int quickBuyType, CartPriceResponse cartPriceResponse, CartContextProvider cartContextProvider, CartContext cartContext) {
        List<CreditInfo> creditInfoList = viewModel.getCreditInfoList().getValue();
        if (!creditInfoList.isEmpty()) {
            boolean creditsValueEqualsProductsSize = isCreditSizeEqualsProductsSize(creditInfoList);
            getGlobalCartContext().setHasOnlyCredits(creditsValueEqualsProductsSize);
        }
        validationOfCardComplete(quickBuyType, cartPriceResponse, cartContextProvider, cartContext);
    }

    /**
     * Steps run in a fixed order: contingent registration first (its success calls validateProduct
     * again), then the login check, then either a new validation request or reuse of the cached
     * response. The cache is reused only when a response exists, no request is running and
     * mPriceState is PS_OK.
     */
    private void completeValidateProduct(final int quickBuyType) {
        if (mProduct.isContingentRequestRequired() && !mContingentRegistrationFinished) {
            requestContingent(quickBuyType);
        } else {
            this.mQuickBuyType = quickBuyType;
            // For TEMP_NOT_NONE this call runs doAnonymousPurchase, which sets mPriceState to
            // PS_INVALIDATED. Unless a login step is needed, the flow therefore takes the
            // doProductValidationRequest branch below.
            int authType = getCartPriceAuthType(quickBuyType);
            if (isLoginStepNeeded(quickBuyType)) {
                mBtnUnregistered.setLoading(false);

                Backend activeBackend = BackendManager.getActiveBackend();

                // Native login, or a backend without the connect feature, opens LoginFragment;
                // otherwise loadTConnectServerFromDB from the base class takes over.
                if (activeBackend.hasFeatureNativeLogin() || !activeBackend.hasFeatureTickeosConnect()) {
                    //Login with email and pass.
                    final Bundle args = new Bundle();
                    LoginType type = LoginType.PURCHASE;
                    // The login type is handed to LoginFragment through the fragment result API
                    // under "LOGIN_TYPE_REQUEST_KEY", set before the fragment transaction so it is
                    // waiting when the fragment starts listening.
                    args.putString("LOGIN_TYPE_BUNDLE_KEY", "PURCHASE");
                    getEosFragmentManager().getFragmentManager().setFragmentResult("LOGIN_TYPE_REQUEST_KEY", args);

                    LoginFragment loginFragment = new LoginFragment();
                    // After the login, onLoginFinished starts the validation request again with
                    // the working request body.
                    loginFragment.setLoginCallback(this);
                    getEosFragmentManager().performFragmentTransaction(loginFragment, "LoginFragment");
                }else{
                    loadTConnectServerFromDB();
                }

            } else if (mTempCartPriceResponse == null  || mPriceRequest != null ||  mPriceState != PS_OK) {
                doProductValidationRequest(quickBuyType, mTempCartRequestBody, authType);
            } else handleCartValidityInfo(quickBuyType, mTempCartRequestBody, mTempCartPriceResponse);
        }
    }

    /**
     * Expects mTempCartRequestBody to be set, which validateProduct does just before. Marks the
     * session anonymous, confirms the anonymous purchase on the cart, accepts login for the global
     * cart and invalidates the price so a fresh request follows.
     */
    private void doAnonymousPurchase() {
        this.mQuickBuyType = QUICKBUY_NONE;
        MobileShopSession.setAnonymous(getActivity(), true);
        mTempCartRequestBody.getCart().setAnonymousConfirmed(true);
        getGlobalCartContext().setLoginAccepted(true);
        mPriceState = PS_INVALIDATED;
    }

    /**
     * Full validation request used on proceed. Success first updates the price UI through
     * handleCartPriceResponse and then continues the purchase through handleCartValidityInfo with
     * the same quickbuyType and body. The error callback does nothing; onRequestFailed sets
     * PS_FAILED so the next proceed sends a new request.
     */
    private void doProductValidationRequest(int quickbuyType, CartPriceRequestBody requestBody, int authType) {
        if (mPriceRequest != null) {
            mPriceRequest.cancel();
        }

        // Set to PS_OK before sending, so a failure recorded by onRequestFailed is not overwritten
        // afterwards.
        mPriceState = PS_OK;
        updateProgressBar(true, null);
        setPriceVisibility(false);
        setViewsDisabledTemporary(true);
        CartPriceRequest request = CartPriceRequest.getInstance(getActivity(), requestBody, authType);
        mPriceRequest = new RequestHandler<CartPriceResponse>(new RequestResultCallback<CartPriceResponse>() {

            @Override
            public void onSuccess(CartPriceResponse data) {
                handleCartPriceResponse(data);
                handleCartValidityInfo(quickbuyType, requestBody, data);

            }

            @Override
            public void onError(HttpResponseStatus status) {
            }
        }) {
            // Re-enables views, hides the progress and shows the price again, but only for the
            // request still stored in mPriceRequest.
            @Override
            protected void doCleanup() {
                if (mPriceRequest == this) {
                    mPriceRequest = null;
                    setViewsDisabledTemporary(false);
                    updateProgressBar(false, null);
                    setPriceVisibility(true);
                }
                super.doCleanup();
            }

            @Override
            protected void onRequestFailed(RequestResult<CartPriceResponse> result) {
                mPriceState = PS_FAILED;
                super.onRequestFailed(result);
            }

        }.executeWithName(request, TAG);
    }

    /**
     * When customer consent is required and the backend does not show it inline, the summary
     * screen opens so the user can give it. A quick buy type of 1 uses the session auth type
     * there, 2 uses ANONYMOUS and anything else NONE. Otherwise the buy request is sent at once
     * with consent accepted in the body.
     */
    private void doQuickbuyRequest(CartContextProvider cartContextProvider, int quickBuyType) {
        CartContext cartContext = cartContextProvider.getCartContext();

        if (CustomerConsentHelper.isCustomerConsentRequired(cartContext.getCartPriceResponse().getCart().
                getSummary().getLayoutBlocks(),true) && !BackendManager.getActiveBackend().hasFeatureShowCustomerConsentInline()) {
            MobileShopAuthType authType = MobileShopAuthType.NONE;

            if (quickBuyType == 1) {
                authType = MobileShopSession.getAuthType(getContext());
            } else if (quickBuyType == 2) {
                authType = MobileShopAuthType.ANONYMOUS;
            }

            showSummaryFragment(authType, cartContext);
        } else {
            executeBuyRequest(cartContextProvider, getQuickbuyRequestBody(cartContext, true));
        }
    }

    /**
     * Background price refresh for the working cart. Unlike doProductValidationRequest it does not
     * cancel an earlier request itself (requestPrice does that first), shows an error dialog on
     * errors, and leaves re-enabling the buttons to handleCartPriceResponse.
     */
    private void executeCartPriceRequest(int authType) {
        CartPriceRequest request = CartPriceRequest.getInstance(mActivity, mTempCartRequestBody, authType);

        mPriceRequest = new RequestHandler<CartPriceResponse>(new RequestResultCallback<CartPriceResponse>() {

            @Override
            public void onError(HttpResponseStatus status){
                CustomErrorDialog.build(requireContext(), status).show();
            }

            @Override
            public void onSuccess(CartPriceResponse data) {
                handleCartPriceResponse(data);
            }
        }) {
            @Override
            protected void doCleanup() {
                if (mPriceRequest == this) {
                    mPriceRequest = null;
                    updateProgressBar(false, null);
                    setPriceVisibility(true);
                }
                super.doCleanup();
            }

            @Override
            protected void onRequestFailed(RequestResult<CartPriceResponse> result) {
                mPriceState = PS_FAILED;
                super.onRequestFailed(result);
            }

        }.executeWithName(request, TAG);
    }

    /**
     * Writes the same credit amount into every credit amount field; an empty list changes nothing.
     */
    private void fillCredits(String creditAmount, List<ViewTypeCreditAmount> viewTypes) {
        for (ViewTypeCreditAmount creditAmountViewType : viewTypes) {
            creditAmountViewType.setValue(creditAmount);
        }
    }

    /**
     * Ensures mCartProduct is not null and carries the origin even when no field handler exists
     * yet. The stored cart product is filled first and the ticket action's cart product is laid
     * over it. The action is consumed so later fills do not apply it again. Both fills run under
     * mRestoringSavedValues so they do not count as user changes.
     */
    private void fillFields() {
        if (mCartProduct == null) {
            // Use an empty cart product if none is set
            mCartProduct = new CartProduct();
        }

        if (mOrigin != null) {
            mCartProduct.setOrigin(mOrigin);
        }
        if (mFieldHandler == null) {
            return;
        }

        mRestoringSavedValues = true;
        // Convert the guaranteed non-null CartProduct to a JsonObject
        JsonObject cartProdJson = (JsonObject) GsonUtils.getGson().toJsonTree(mCartProduct);
        // Fill the fields of the handler with our object
        mFieldHandler.fillFields(cartProdJson);

        if (mTicketAction != null) {
            final JsonObject reactivateCartProductJson = (JsonObject) GsonUtils.getGson().toJsonTree(mTicketAction.getCartProduct());
            mFieldHandler.fillFields(reactivateCartProductJson);
            mTicketAction = null;
        }

        mRestoringSavedValues = false;

        if (BackendManager.getActiveBackend().hasFeatureTicketUser()) {
            // The cast to ViewTypeTicketUser can fail for a differently typed field; the exception
            // is logged and filling goes on.
            LayoutFieldManager manager2 = mFieldHandler.getFixedFields().get("personalization_switch");
            if (manager2 != null) {
                try {
                    ViewTypeTicketUser viewType = (ViewTypeTicketUser) manager2.getViewType();
                    viewType.checkUnknownValueSet();
                } catch (Exception e) {
                    LogCat.e(TAG, "fillFields: " + e);
                }
            }
        }
        LayoutFieldManager manager = mFieldHandler.getFixedFields().get("product");

        if (manager != null) {
            try {
                ViewType viewType = manager.getViewType();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Adds a 16-unit bottom margin, converted by GraphicUtils, under the "product"
                // field view; a failure is logged only.
                layoutParams.setMargins(0, 0, 0, GraphicUtils.convertPixToDip(16, getContext()));
                viewType.getView().setLayoutParams(layoutParams);
            } catch (Exception e) {
                LogCat.e(TAG, "fillFields: " + e);
            }
        }
    }

    private static String generateGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns 2 when there are no local errors and isAnonPriceRequestNeeded holds, -1 when the
     * product needs no authentication but there are local errors, and 0 otherwise. For example,
     * valid fields on an anonymous product with session type NONE give 2.
     */
    private int getAuthtype(boolean hasLocalErrors) {
        int authType = 0;
        if (!hasLocalErrors && isAnonPriceRequestNeeded()) {
            authType = 2;
        } else if (!mProduct.needsAuthentication() && hasLocalErrors) {
            authType = -1;
        }
        return authType;
    }

    /**
     * Returns the Auth type which is necessary in order to request the price of the current cart.
     * @param quickBuyType The quick buy type (no selection, account purchase, anonymous purchase).
     * @return the required Authentication type.
     */
    private int getCartPriceAuthType(int quickBuyType) {
        // Returns 1 for every type except QUICKBUY_TEMP_NOT_NONE, which returns 2 and also
        // switches the session to anonymous as a side effect.
        int authType = 1;

        if (quickBuyType == QUICKBUY_TEMP_NOT_NONE) {
            doAnonymousPurchase();
            authType = 2;
        }
        return authType;
    }

    /**
     * Serialises the current field values to JSON, deserialises them into a new CartProduct, and
     * stamps mGuid, the product's anonymous flag and the origin on it. The result replaces
     * mCartProduct even when it is null. Price requests pass (false, false); favorites pass
     * (false, true) so hidden fields are included.
     */
    private CartProduct getCartProduct(boolean emptyFieldsAllowed, boolean allowHiddenFields) {
        CartProduct cartProduct = null;
        if (mFieldHandler != null) {
            JsonObject fieldJson = new JsonObject();
            mFieldHandler.putFieldValues(fieldJson, emptyFieldsAllowed, allowHiddenFields);
            cartProduct = GsonUtils.getGson().fromJson(fieldJson, CartProduct.class);
            cartProduct.setGuid(mGuid);
            cartProduct.setPurchaseableAnonymous(mProduct.isAnonymous());
            if (mOrigin  != null){
                cartProduct.setOrigin(mOrigin);
            }
        }
        mCartProduct = cartProduct;
        return cartProduct;
    }

    /**
     * Merges cart-level errors with the errors on this guid's product. A null response gives an
     * empty list, so callers continue as if there were no server errors.
     */
    private List<ValidationError> getErrorList(CartPriceResponse response, String guid) {
        ArrayList<ValidationError> arrayList = new ArrayList<>();
        if (response != null) {
            if (response.hasErrors()) {
                arrayList.addAll(response.getErrors());
            }
            CartProduct product = response.getCart().getProduct(guid);
            if (product != null && product.hasErrors()) {
                arrayList.addAll(product.getErrors());
            }
        }
        return arrayList;
    }

    /**
     * Wraps the current values, hidden fields included, in a ticket action that the favorite
     * dialogs store.
     */
    private TicketActionInternal getFavoriteTicketAction() {
        TicketActionInternal ticketAction = new TicketActionInternal();
        ticketAction.setAction("PRODUCT_TICKEOS_CREATE_FAVORITE");
        ticketAction.setCartProduct(getCartProduct(false, true));
        return ticketAction;
    }

    /**
     * Returns the payment name with its hint in brackets, for example "Name (hint)", or an empty
     * string when the payment has no hint.
     */
    private String getPaymentHintText(Payment payment) {
        String paymentHintText = "";
        if (payment.hasHintText()) {
            String paymentName = payment.getName();
            String infoText = payment.getHintText();
            paymentHintText = paymentName + " (" + infoText + ")";
        }
        return paymentHintText;
    }

    /**
     * Builds the buy request from a quick-buy cart context: the cart comes from the request body,
     * the transaction key and total price from the response, plus the payment id and the hidden
     * payment fields that PaymentUtil fills. With acceptCustomerConsent, consent on the summary
     * layout blocks is marked as accepted.
     */
    private BuyRequestBody getQuickbuyRequestBody(CartContext cartContext, final boolean acceptCustomerConsent) {
        BuyRequestBody body = new BuyRequestBody();
        body.fillWithCart(cartContext.getCartPriceRequestBody().getCart());
        body.setTransactionKey(cartContext.getCartPriceResponse().getTransactionKey());
        body.setTotalPrice(cartContext.getCartPriceResponse().getCart().getTotalPrice());

        body.setPaymentStringValue("id", cartContext.getPayment().getId());

        HashMap<String, String> hiddenPaymentFields = new HashMap<>(2);
        PaymentUtil.fillHiddenFields(mActivity, cartContext.getPayment(), hiddenPaymentFields);
        body.setPaymentFields(hiddenPaymentFields);


        if (acceptCustomerConsent) {
            CustomerConsentHelper.acceptCustomerConsent(body, cartContext.getCartPriceResponse().getCart().
                    getSummary().getLayoutBlocks(), true);
        }

        return body;
    }

    /*
     * Data-Handling
     */
    private void handleCartPriceResponse(CartPriceResponse response) {
        setBtnProceedEnabled(true);
        setQuickCheckoutContainerEnabled(true);
        mContingentRegistrationFinished = false;
        saveTransactionKey(response);
        mTempCartPriceResponse = response;

        // Only clears the flag; it is set back to true elsewhere, by a validated regular purchase
        // or a returned customer data screen.
        if(mTempCartPriceResponse.hasAccountErrors()){
            mProductHasNoAccountErrors = false;
        }

        CartProduct tempCartProduct = mTempCartPriceResponse.getCart().getProduct(mGuid);
        if (tempCartProduct != null) {
            updatePrice(tempCartProduct.getPrice(), tempCartProduct.getCurrency());

            showLowerPriceWarningDialogIfNecessary(tempCartProduct);
            if (mFieldHandler != null && tempCartProduct.hasCorrections()) {
                mFieldHandler.handleCorrections(tempCartProduct.getCorrections());
            }

            if(mProduct != null) {
                updateQuickBuyButton(mTempCartPriceResponse, mProduct.isAnonymous());
            }

            loadCreditsFromDB();

        } else {
            LogCat.w(TAG, "onCartPriceAvailable: cartProd is null for guid:" + mGuid);
        }
        mIsFirstPriceResponse = false;
    }

    /**
     * Quick buy types 1 and 2 run on a copy of the global context placed in mQuickbuyCartContext
     * with the quick-buy payment; every other type uses the global context. Server errors stop the
     * flow after that choice has been made. Temporary state is reset only for QUICKBUY_NONE, so a
     * value of 3 uses the global context but keeps the cached request and response.
     */
    private void handleCartValidityInfo(int quickBuyType, CartPriceRequestBody body,  CartPriceResponse response) {
        CartContextProvider cartContextProvider;
        CartContext cartContext;

        if (quickBuyType == QUICKBUY_REGISTERED || quickBuyType == QUICKBUY_ANON) {
            cartContextProvider = getCartContextProvider();
            // Copy cart context to quickbuy cart context
            cartContext = getGlobalCartContext().copy();
            mQuickbuyCartContext.setCartContext(cartContext);
            if (quickBuyType == QUICKBUY_ANON) {
                MobileShopSession.setAnonymous(mActivity, true);
            }
            // Use the payment chosen for quick buy
            cartContext.setPayment(mQuickbuyPayment);
        } else {
            cartContextProvider = super.getCartContextProvider();
            cartContext = getGlobalCartContext();
        }

        // Errors are shown on the fields and the purchase stops here; the user must fix the values
        // and press again.
        if (!getErrorList(response, mGuid).isEmpty()) {
            setErrors(getErrorList(response, mGuid));
            return;
        }

        // Reset temporary state only for a regular purchase
        if (quickBuyType == QUICKBUY_NONE) {
            mLocalChanges = false;
            mTempCartPriceResponse = null;
            mProductHasNoAccountErrors = true;
            mTempCartRequestBody = null;
            mLastAuthType = null;
        }

        // The chosen context receives the response, the request body and the current auth type
        // before the next step is calculated from it.
        cartContext.setCartPriceResponse(response, getContext());
        cartContext.setCartPriceRequestBody(body);
        cartContext.setAuthType(MobileShopSession.getAuthType(getContext()));
        checkCredits(quickBuyType, response, cartContextProvider, cartContext);
    }

    /**
     * Does nothing until mCartProduct exists, which fillFields or getCartProduct provide. The
     * tracked id is whatever updateProceedButtonInfo set last.
     */
    private void handleOnClickContinue() {
        Tracking.getTracker().trackButtonEvent(mTrackProceedButtonIdentifier);

        if (mCartProduct != null) {
            // Show loading state on the proceed button
            mBtnProceed.setLoading(true);
            preValidateProduct(QUICKBUY_NONE);
        }
    }

    /**
     * Uses the quick buy type chosen by updateQuickBuyType when the quick checkout payment was
     * found.
     */
    private void handleOnClickQuickBuy() {
        Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_product_button_quick_checkout));
        preValidateProduct(mQuickBuyType);
    }

    /**
     * Confirms the anonymous purchase on any existing working body before validating again.
     * validateProduct rebuilds that body, and doAnonymousPurchase then confirms it again on the
     * new copy.
     */
    private void handleOnClickUnregistered() {
        Tracking.getTracker().trackButtonEvent(getString(StringIds.eos_ms_tickeos_tracking_product_button_unregistered));
        updateProgressBar(true, null);
        if (mTempCartRequestBody != null) {
            mTempCartRequestBody.getCart().setAnonymousConfirmed(true);
        }
        mBtnUnregistered.setLoading(true);
        preValidateProduct(QUICKBUY_TEMP_NOT_NONE);
    }

    /**
     * Chooses the proceed label. With the shopping cart feature it shows the cart label, or its
     * "changes" variant when editing an existing cart product. Without the feature, editing gives
     * the "changes" label. A zero price with a credit list gives the validate label when a credit
     * matches pId and the price-zero label otherwise. Any other case gives the plain summary
     * label.
     */
    private void handleUnknownNextStep(@NonNull Context context, BigDecimal cartPrice, ProductIdentifier pId,
                                       boolean fromCart, List<CreditInfo> creditInfoList) {
        if (BackendManager.getActiveBackend().hasFeatureShoppingCart()) {
            if (fromCart) {
                mBtnProceed.setText(context.getString(StringIds.eos_ms_button_proceed_summary_cart_changes));
            } else {
                mBtnProceed.setText(context.getString(StringIds.eos_ms_button_proceed_summary_cart));
            }
        } else if (fromCart) {
            mBtnProceed.setText(context.getString(StringIds.eos_ms_button_proceed_summary_cart_changes));
        } else {
            // compareTo ignores scale, so a price of 0.00 counts as zero here, which equals would
            // not do.
            if (cartPrice != null && cartPrice.compareTo(BigDecimal.ZERO) == 0 && creditInfoList != null) {
                boolean hasCredit = false;
                if (!creditInfoList.isEmpty()) {
                    for (CreditInfo creditInfo : creditInfoList) {
                        if (pId != null && pId.equals(creditInfo.getProductIdentifier())) {
                            hasCredit = true;
                            break;
                        }
                    }
                }
                if (hasCredit) {
                    mBtnProceed.setText(context.getString(StringIds.eos_ms_button_proceed_summary_no_cart_validate));
                } else {
                    mBtnProceed.setText(context.getString(StringIds.eos_ms_button_proceed_summary_no_cart_price_zero));
                }
            } else {
                mBtnProceed.setText(context.getString(StringIds.eos_ms_button_proceed_summary_no_cart));
            }
        }
    }

    /**
     * Clears views left from an earlier product and builds new block and field managers, with this
     * fragment as the change listener. The price view is looked up in the fragment's view, so this
     * must run after onCreateView.
     */
    private void inflateLayoutBlocks(PresentableProduct presentableProduct) {
        if (mBlockContainer != null) {
            mBlockContainer.removeAllViews();
        }
        mLayoutBlockManager = new LayoutBlockManager(this, mBlockContainer, false);
        mLayoutBlockManager.addBlocks(presentableProduct.getLayoutBlocks());

        mFieldHandler = new ProductFieldHandler(getActivity(), mLayoutBlockManager.getBlocks(), presentableProduct, this);

        mTvPrice = getView().findViewById(IdResources.tickeos_navigation_price);
        mTvPrice.getDeleteProductButton().setIconDrawable(null);

        mFieldViewsCreated = true;
    }

    /**
     * Prefers the global cart response. The cached working response is used only when there is no
     * global request body or the transaction keys match, so a price from another transaction is
     * not shown. A missing product shows an empty price.
     */
    private void initPrice() {
        LogCat.v(TAG, "initPrice");
        CartPriceResponse displayResponse = null;
        if (getGlobalCartContext().getCartPriceResponse() != null) {
            displayResponse = getGlobalCartContext().getCartPriceResponse();
        } else if (mTempCartPriceResponse != null) {
            if (getGlobalCartContext().getCartPriceRequestBody() == null || mTempCartPriceResponse.getTransactionKey().equals(getGlobalCartContext().getCartPriceRequestBody().getTransactionKey())) {
                displayResponse = mTempCartPriceResponse;
            }
        }

        BigDecimal price = null;
        String currency = "";
        if (displayResponse != null) {
            CartProduct tempCartProduct = displayResponse.getCart().getProduct(mGuid);
            if (tempCartProduct != null) {
                price = tempCartProduct.getPrice();
                currency = tempCartProduct.getCurrency();
            }
        }

        updatePrice(price, currency);
    }

    /**
     * Before the view is created, only the state is marked; onResume sees the invalid state and
     * posts the refresh.
     */
    private void invalidatePrice() {
        mPriceState = PS_INVALIDATED;
        if (mViewCreated) {
            repostRefreshRunnable();
        }
    }

    /**
     * All of these must hold: the backend allows anonymous purchase, the product is anonymous, the
     * anonymous type is not "none", and the session is NONE or ANONYMOUS.
     */
    private boolean isAnonPriceRequestNeeded() {
        if (!BackendManager.getActiveBackend().hasFeatureAnonymousPurchase()) return false;

        if (!mProduct.isAnonymous()) {
            return false;
        }

        if ("none".equals(ServiceUtils.getAnonymousType(getActivity()))) {
            return false;
        }

        MobileShopAuthType authType = MobileShopSession.getAuthType(getActivity());
        return authType == MobileShopAuthType.NONE || authType == MobileShopAuthType.ANONYMOUS;
    }

    /**
     * Counts distinct cart products, compared by reference, whose identifier matches any credit,
     * and returns true when that count equals the cart size. For example, a cart of A and B with
     * credits only for A gives 1 against 2, so false; two credits for A still count A once. An
     * empty cart gives true.
     */
    private boolean isCreditSizeEqualsProductsSize(List<CreditInfo> credits) {
        List<CartProduct> productList;
        List<CartProduct> cartProducts = new ArrayList<>();

        productList = getCartPriceRequestBody().getCart().getProducts();

        for (CreditInfo credit : credits) {
            for (CartProduct product : productList) {
                if (product.getProductIdentifier().equals(credit.getProductIdentifier()) && cartProducts.stream().noneMatch(p -> p == product)) {
                    cartProducts.add(product);
                }
            }
        }
        return cartProducts.size() == productList.size();
    }

    /**
     * An anonymous quick buy never needs a login. A NONE session always does. An ANONYMOUS session
     * needs one when the working cart is not anonymously purchasable, or when login was not
     * accepted and the anonymous type is not "active_remember". Every other auth type needs none.
     */
    private boolean isLoginStepNeeded(int quickBuyType) {
        boolean loginStepNeeded = false;

        // An anonymous quick buy needs no login.
        if (quickBuyType == QUICKBUY_ANON) {
            return false;
        }

        MobileShopAuthType auth = MobileShopSession.getAuthType(getActivity());
        if (auth == MobileShopAuthType.NONE) {
            loginStepNeeded = true;
        } else if (auth == MobileShopAuthType.ANONYMOUS) {
            if (mTempCartRequestBody != null && !mTempCartRequestBody.getCart().isAnonPurchaseable()) {
                loginStepNeeded = true;
            } else if (!getGlobalCartContext().isLoginAccepted()
                    && !"active_remember".equals(ServiceUtils.getAnonymousType(getActivity()))) {
                loginStepNeeded = true;
            }
        }

        return loginStepNeeded;
    }

    /**
     * All conditions must hold for either favorite button to be shown in updateButtons.
     */
    private boolean isProdStorableAsFav() {
       return BackendManager.getActiveBackend().hasFeatureFavorites() && mProduct != null && !mProduct.isUnsaleable() && !mProduct.isExternalProduct() && mProduct.isStorableAsFavorite();
    }

    /**
     * Returns the list of valid quick checkout payments rather than a flag. Anonymous eligibility
     * combines the product's anonymous flag with the cart product's anonymous purchasability.
     * mCartProduct must be set.
     */
    private List<Payment> isQuickBuyAvailable(CartPriceResponse response) {
        return QuickCheckoutPaymentMethodManager.getValidQuickCheckoutPayments(getContext(), response.getPaymentMethods(), response,
                MobileShopSession.getAuthType(getActivity()), mCartProduct.getGuid(), mProduct.isAnonymous() && mCartProduct.isAnonPurchaseable(),
                ServiceUtils.getAnonymousType(getContext()));

    }

    /**
     * Returns true when there is no personalization switch field or it has no value. Otherwise the
     * result is true for a value that Boolean.parseBoolean reads as true or the value "-1", so
     * "false" gives false.
     */
    private boolean isTicketForMe() {
        FieldIdentifier field = new FieldIdentifier(mProduct.getProductIdentifier(), "fields", "personalization_switch");
        LayoutFieldManager fieldManager = mFieldHandler.findField(field);

        if (fieldManager != null &&  fieldManager.getViewType().getValue() != null) {
            return (Boolean.parseBoolean(fieldManager.getViewType().getValue()) || fieldManager.getViewType().getValue().equals ("-1"));
        }
        return true;
    }

    private void loadCreditsFromDB() {
        if (viewModel != null) {
            viewModel.loadCreditInfo();
        }
    }

    private void loadProductFromDatabase(ProductIdentifier pId) {
        viewModel.loadProductByIdentifier(pId);
    }

    /**
     * Observer for the credit list. It works out the next step against the global cart with the
     * regular login check, takes the price from this guid's product in the cached response, and
     * updates the proceed label. Credit amount fields are filled when the response carries an
     * amount for this product.
     */
    private void onCreditsLoaded(final List<CreditInfo> creditInfoList) {
       CartProduct cartProduct = null;

       if (mTempCartPriceResponse != null) {
           cartProduct = mTempCartPriceResponse.getCart().getProduct(mGuid);
       }

       ProductIdentifier pId = null;

       if (mProduct != null) {
           pId = mProduct.getProductIdentifier();
       }

       int nextStep = NextStepValidator.getNextStep(getContext(), mTempCartPriceResponse, super.getCartContextProvider(),
                                                                               isLoginStepNeeded(QUICKBUY_NONE));
       BigDecimal price = null;

       if (cartProduct != null) {
           price = cartProduct.getPrice();
       }

       if (getContext() != null) {
           updateProceedButton(getContext(), nextStep, price, pId, mIsChangeOnExistingProduct, creditInfoList);
       }

       if (cartProduct != null && cartProduct.hasCreditAmount()) {
           fillCredits(cartProduct.getCreditAmount(), mFieldHandler.getViewTypesByClass(ViewTypeCreditAmount.class));
       }
    }

    /**
     * Early returns reset the quick checkout container so it does not stay in its triggered state.
     * Local field errors give haptic feedback and a scroll to the field with no request. Server
     * errors stop the flow next. Then a similar-purchase confirmation may be asked before
     * validateProduct runs.
     */
    private void preValidateProduct(int quickbuyType) {
        if (mFieldHandler == null || mProduct == null || mProduct.isUnsaleable()) {
            if (mQuickCheckoutContainer != null) {
                mQuickCheckoutContainer.reset();
            }
            return;
        }

        if (mTicketInspectionInProgress) {
            CustomInfoDialog.build(mActivity)
                    .setMessage(StringIds.eos_ms_dialog_ticket_inspection_in_progress_buy)
                    .setTitle(StringIds.eos_ms_dialog_ticket_inspection_in_progress_title)
                    .create()
                    .show();

            if (mQuickCheckoutContainer != null) {
                mQuickCheckoutContainer.reset();
            }

            return;
        }

        if (mFieldHandler.hasLocalErrors(true)) {
            HapticFeedbackHelper.performHaptic(getView());
            EosViewUtils.scrollToErrorField(mFieldHandler, mScrollView);
            updateProgressBar(false, null);
        } else {
            // Cached server errors are trusted only while mPriceState is PS_OK, meaning the
            // response still matches the fields; once invalidated, validation goes ahead and
            // produces fresh errors.
            if (mPriceState == PS_OK
                    && !getErrorList(mTempCartPriceResponse, mGuid).isEmpty()) {
                HapticFeedbackHelper.performHaptic(getView());
                setErrors(getErrorList(mTempCartPriceResponse, mGuid));
                EosViewUtils.scrollToErrorField(mFieldHandler, mScrollView);
            } else {
                if (mTempCartPriceResponse == null) {
                    validateProduct(getCartProduct(false, false), quickbuyType);
                } else {
                    CartProduct cartProduct = mTempCartPriceResponse.getCart().getProduct(mGuid);

                    if (cartProduct != null && cartProduct.getSimilarPurchase() && !cartProduct.getHasSimilarPurchaseConfirmed() && getActivity() != null) {
                        showSimilarPurchaseConfirmedDialog(quickbuyType);
                    } else {
                        validateProduct(getCartProduct(false, false), quickbuyType);
                    }
                }
            }
        }
    }

    /**
     * Without the shopping cart feature, the global body itself is cut down to this guid's product
     * before copying. The Parcel round trip gives a separate copy that the price and validation
     * requests can change. The global request body must not be null.
     */
    private void recreateTempRequestBody() {
        CartPriceRequestBody globalCartPriceBody = getGlobalCartContext().getCartPriceRequestBody();

        if (!BackendManager.getActiveBackend().hasFeatureShoppingCart()) {
            globalCartPriceBody.getCart().retainProduct(mGuid);
        }

        Parcel myParcel = Parcel.obtain();
        mTempCartRequestBody = ParcelUtils.copy(myParcel, globalCartPriceBody, CartPriceRequestBody.class.getClassLoader());
        myParcel.recycle();
    }

    /**
     * Removing first keeps at most one pending refresh, so the delay restarts with each change.
     */
    private void repostRefreshRunnable() {
        mHandler.removeCallbacks(mRefreshRunnable);
        mHandler.postDelayed(mRefreshRunnable, (long) REFRESH_DELAY_MS);
    }

    /**
     * Restores the response that onSaveInstanceState stored as JSON in shared preferences and
     * marks the price as current, so no immediate re-request follows. A JSON parse failure is only
     * logged and leaves the state as it was.
     */
    private void requestBuyByDoneUrl() {
        if (SharedPrefs.contains(getContext(), MobileShopPrefKey.TEMP_BUY_RESPONSE)) {
            String tmp = SharedPrefs.readString(getContext(), MobileShopPrefKey.TEMP_BUY_RESPONSE, null);
            try {
                mTempCartPriceResponse = GsonUtils.getGson().fromJson(tmp, CartPriceResponse.class);

                if(mTempCartPriceResponse.hasAccountErrors()) {
                    mProductHasNoAccountErrors = false;
                }

                mPriceState = PS_OK;
            } catch (JsonSyntaxException e) {
                LogCat.e(TAG, "onActivityResult: read TEMP_BUY_RESPONSE from Prefs failed after update. Exception: " + e);
            }
        }
    }

    /**
     * On RESULT_OK, a returned non-empty username updates the session. The cached response is then
     * dropped, so preValidateProduct sends a fresh validation with the updated customer data.
     * Other result codes change nothing.
     */
    private void requestCodeCartCustomerDataMissing(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                String newUsername = data.getExtras().getString("customerUsername");

                if (newUsername != null && newUsername.length() > 0) {
                    MobileShopSession.updateUsername(getActivity(), newUsername);
                }
            }

            mTempCartPriceResponse = null;
            mProductHasNoAccountErrors = true;

            preValidateProduct(mQuickBuyType);
        }
    }

    /**
     * Replaces the product with the one returned by ExternalProductFragment and rebuilds the field
     * views for it; onActivityResult calls updateView afterwards.
     */
    private void requestCodeExternalEndpoint(Intent intent) {
        if (intent != null && intent.hasExtra("EXTERNAL_BASE_PRODUCT")) {
            mProduct = intent.getParcelableExtra("EXTERNAL_BASE_PRODUCT");
            inflateLayoutBlocks(mProduct);
            invalidatePrice();
        }
    }

    /**
     * On success with a quick-buy context, the buy data is placed in the result intent under
     * EXTRA_EXTRAS before super.onActivityResult receives that intent.
     */
    private void requestCodeGooglePay(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && mQuickbuyCartContext != null) {
            Bundle bundle = new Bundle();
            CartContext cartContext = getCartContextProvider().getCartContext();
            putBuyData(getQuickbuyRequestBody(cartContext, true), bundle);
            data.putExtra(BaseFragment.EXTRA_EXTRAS, bundle);
        }
    }

    /**
     * Without a cached response it only requests a price and returns, so the user has to proceed
     * again. Success copies the registration params onto this guid's product in both the cached
     * response and the working body, marks the registration finished and runs validateProduct
     * again with mCartProduct.
     */
    private void requestContingent(final int quickbuyType) {
        setBtnProceedEnabled(false);
        setQuickCheckoutContainerEnabled(true);

        if (mTempCartPriceResponse == null || mTempCartPriceResponse.getCart() == null) {
            requestPrice();
            return;
        }

        ContingentRegistrationRequest req = new ContingentRegistrationRequest(getActivity(),
                mTempCartRequestBody.getCart().getProduct(mGuid));
        RequestHandler<ContingentRegistrationResponse> requestHandler = new RequestHandler<ContingentRegistrationResponse>(
                new RequestResultCallback<ContingentRegistrationResponse>() {

                    @Override
                    public void onError(HttpResponseStatus status) {}

                    @Override
                    public void onSuccess(ContingentRegistrationResponse data) {
                        mTempCartPriceResponse.getCart().getProduct(mGuid).setParams(data.getProduct().getParams());
                        mTempCartRequestBody.getCart().getProduct(mGuid).setParams(data.getProduct().getParams());
                        mContingentRegistrationFinished = true;
                        validateProduct(mCartProduct, quickbuyType);
                    }
                }
        ) {
            @Override
            protected void doCleanup() {
                setBtnProceedEnabled(true);
                setQuickCheckoutContainerEnabled(true);
                super.doCleanup();
            }
        };

        requestHandler.executeWithName(req, TAG);
    }

    /**
     * Skips the request when the price is current, the fragment is hidden, or there is no field
     * handler or sellable product; a pending ticket action overrides these checks. The working
     * body is rebuilt with the current product, the buttons stay disabled until the response, and
     * the auth type comes from getAuthtype.
     */
    private void requestPrice() {
        if (mTicketAction == null && (!isVisible() || mPriceState == PS_OK || mFieldHandler == null || mProduct == null || mProduct.isUnsaleable())) {
            return;
        }
        if (mPriceRequest != null) {
            mPriceRequest.cancel();
        }

        boolean hasLocalErrors = mFieldHandler.hasLocalErrors(false);
        final CartProduct cartProduct = getCartProduct(false, false);

        if (cartProduct != null) {
            recreateTempRequestBody();
            cartProduct.setNameAndCategory(getContext(), mProduct);
            cartProduct.setUpdatedInCartTime();
            cartProduct.updateParamsIfEmpty(mProduct.getParams());
            mTempCartRequestBody.getCart().addProduct(cartProduct);

            // Marked current before sending, so further refreshes stay suppressed until the next
            // invalidation; a failure sets PS_FAILED.
            mPriceState = PS_OK;
            updateProgressBar(true, null);
            setPriceVisibility(false);
            setBtnProceedEnabled(false);
            setQuickCheckoutContainerEnabled(false);

            int authType = getAuthtype(hasLocalErrors);

            executeCartPriceRequest(authType);
        } else {
            LogCat.e(TAG, "preValidateProduct: message= cardProd == null");
        }
    }

    private void resetReCreateOnActivityResultFlag() {
        if (reCreateOnActivityResult) {
            reCreateOnActivityResult = false;
        }
    }

    /**
     * Both bodies take the new key, so the next request continues the same transaction and
     * initPrice and onResume can match the cached response against the global cart.
     */
    private void saveTransactionKey(CartPriceResponse response) {
        if (mTempCartRequestBody != null) {
            mTempCartRequestBody.setTransactionKey(response.getTransactionKey());
        }

        if (getGlobalCartContext().getCartPriceRequestBody() != null){
            getGlobalCartContext().getCartPriceRequestBody().setTransactionKey(response.getTransactionKey());
        }
    }

    /**
     * Also clears the loading state, so disabling or enabling the button ends any spinner started
     * on it.
     */
    private void setBtnProceedEnabled(boolean isEnabled) {
        if (mBtnProceed != null) {
            mBtnProceed.setEnabled(isEnabled);
            mBtnProceed.setLoading(false);
        }
    }

    private void setBtnProceedVisibility(int visibility) {
        if(mBtnProceed != null) {
            mBtnProceed.setVisibility(visibility);
        }
    }

    private void setEmptyViewVisibility(int visibility) {
        if(mEmptyView != null) {
            mEmptyView.setVisibility(visibility);
        }
    }

    private void setGrpButtonsVisibility(int visibility) {
        if(mGrpButtons != null) {
            mGrpButtons.setVisibility(visibility);
        }
    }

    /**
     * Keeps a guid that is already set. Otherwise it takes the guid from saved state, or creates a
     * new random UUID on first creation. If saved state lacks the key, mGuid stays null.
     */
    private void setGuid(Bundle bundle) {
        if (mGuid == null) {
            if (bundle != null) {
                mGuid = bundle.getString(ARG_CART_PRODUCT_GUID);
            } else {
                mGuid = generateGuid();
            }
        }
    }

    private void setOrigin(Bundle args) {
        if (args.containsKey("origin")) {
            mOrigin = args.getString("origin");
        }
    }

    private void setPriceVisibility(boolean visible) {
        if (mTvPrice != null) {
            if (visible) {
                mTvPrice.setVisibility(View.VISIBLE);
            } else {
                mTvPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Argument forms are checked in this order and the first one present wins. setGuid runs last,
     * so a guid set by the identifier path is kept, while the rebuy path clears mGuid and so gets
     * a new or restored one.
     */
    private void setProduct(Bundle args, Bundle savedInstanceState) {
        setOrigin(args);
        if (args.containsKey(ARG_PRODUCT_IDENTIFIER)) {
            setProductByProductIdentifier(args, savedInstanceState);
        } else if (args.containsKey(ARG_FAVOURITE)) {
            setProductByFavorite(args, savedInstanceState);
        } else if (args.getLong(ARG_FAVOURITE_ID, -1) != -1) {
            setProductByFavoriteId(args);
        } else if (args.getLong(ARG_PERSONAL_TOPSELLER_ID, -1) != -1) {
            setProductByPersonalTopSellerId(args);
        } else if (args.getParcelable(ARG_CART_PRODUCT) != null) {
            setProductByRebuyOrFavorite(args, savedInstanceState);
        } else if (args.getParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT") != null) {
            setProductByProductData(args, savedInstanceState);
        } else if (args.getParcelable("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT") != null) {
            setProductBySimpleProductData(args, savedInstanceState);
        } else if (args.getParcelable("EXTERNAL_BASE_PRODUCT") != null) {
            mProduct = args.getParcelable("EXTERNAL_BASE_PRODUCT");
        } else if (args.containsKey("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT")) {
            // A relation product is handed to ExternalProductFragment; its result comes back in
            // onActivityResult.
            startExternalProductFragmentForResult(args);
        } else {
            LogCat.e(TAG, "ProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object");
        }
        setGuid(savedInstanceState);
    }

    /**
     * External favorites are not looked up in the database. The favorite's cart product is used
     * only on first creation, so values restored from saved state take precedence.
     */
    private void setProductByFavorite(Bundle args, Bundle savedInstanceState) {
        mFavorite = (BaseFavorite) args.getParcelable(ARG_FAVOURITE);
        if ((mFavorite != null) && (!mFavorite.isExternalProduct())) {
            loadProductFromDatabase(mFavorite.getProductIdentifier());
        }
        if (savedInstanceState == null && mFavorite != null) {
            mCartProduct = mFavorite.getCartProduct();
        }
    }

    /**
     * The lookup is asynchronous; the favorite arrives through the getBaseFavoriteById observer in
     * onFavoriteLoaded.
     */
    private void setProductByFavoriteId(Bundle args) {
        long favoriteId = args.getLong(ARG_FAVOURITE_ID, -1);
        viewModel.getFavoriteById(favoriteId);
    }

    /**
     * The lookup is asynchronous; the result arrives through the getTopSeller observer in
     * onPersonalTopSellerLoaded.
     */
    private void setProductByPersonalTopSellerId(Bundle args) {
        long personalTopsellerId = args.getLong(ARG_PERSONAL_TOPSELLER_ID, -1);
        viewModel.getTopSellerById(personalTopsellerId);
    }

    /**
     * The matcher resolves the library product to a local product. The cart product is built from
     * the library product with the matched sub products on first creation only. An unknown or
     * missing product shows an error dialog whose button leaves the screen.
     */
    private void setProductByProductData(Bundle args, Bundle savedInstanceState) {
        // Get TickeosLibraryProduct object from arguments and match it against the local products if it is not null
        mLibraryProduct = args.getParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT");
        if (mLibraryProduct != null) {
            // Find the local product for the TickeosLibraryProduct object
            TickeosLibraryProductMatcher matcher = new TickeosLibraryProductMatcher(mActivity, (TickeosLibraryProduct) mLibraryProduct);
            if (matcher.isExistingProduct()) {
                mProduct = matcher.getProduct();
                if (savedInstanceState == null) {
                    mCartProduct = ((TickeosLibraryProduct) mLibraryProduct).getCartProduct(mProduct.getProductIdentifier(),
                            matcher.getSubProductHashMap());
                }
                mShowValidityHint = true;
            } else {
                LogCat.e(TAG, "TickeosLibraryProduct \"" + ((TickeosLibraryProduct) mLibraryProduct).getProductIdentifier() + "\" is not a local product");

                // Show error dialog
                CustomErrorDialog.build(getContext())
                        .setMessage(StringIds.eos_ms_tickeos_product_not_found)
                        .setNeutralButton(StringIds.eos_ms_dialog_set, (dialog, which) -> popBackStackOrFinishActivity())
                        .show();
            }
        } else {
            LogCat.e(TAG, "TickeosLibraryProduct is null");

            // Show error dialog
            CustomErrorDialog.build(getContext())
                    .setMessage(StringIds.eos_ms_tickeos_product_not_found)
                    .setNeutralButton(StringIds.eos_ms_dialog_set, (dialog, which) -> popBackStackOrFinishActivity())
                    .show();
        }
    }

    /**
     * The product loads asynchronously; the guid from the arguments overrides any earlier value.
     */
    private void setProductByProductIdentifier(Bundle args, Bundle savedInstanceState) {
        String productIdentifierString = args.getString(ProductFragment.ARG_PRODUCT_IDENTIFIER);
        ProductIdentifier productIdentifier = GsonUtils.getGson().fromJson(productIdentifierString, ProductIdentifier.class);

        if (savedInstanceState == null) {
            String cartProductString = args.getString(ARG_CART_PRODUCT);
            if (cartProductString != null) {
                mCartProduct = GsonUtils.getGson().fromJson(cartProductString, CartProduct.class);
            }
        }

        loadProductFromDatabase(productIdentifier);
        mGuid = args.getString(ARG_CART_PRODUCT_GUID);
    }

    /**
     * With a ticket action the product is loaded by the action's identifier and the action fills
     * the fields later; without one the Parcelable cart product from the arguments is used. mGuid
     * is cleared so setGuid assigns a new one.
     */
    private void setProductByRebuyOrFavorite(Bundle args, Bundle savedInstanceState) {
        final TicketActionInternal ticketAction = args.getParcelable(ProductFragment.ARG_TICKET_ACTION);

        if (ticketAction != null) {
            loadProductFromDatabase(ticketAction.getCartProduct().getProductIdentifier());
        } else {
            mCartProduct = args.getParcelable(ProductFragment.ARG_CART_PRODUCT);
        }

        if (savedInstanceState == null) {
            mTicketAction = ticketAction;
        }

        mGuid = null;
    }

    /**
     * Like setProductByProductData, but the match goes through a product preset, whose cart
     * product supplies the sub products. A failed match is only logged.
     */
    private void setProductBySimpleProductData(Bundle args, Bundle savedInstanceState) {
        Object data = args.getParcelable("de.rendavia.mticket.TickeosLibrary.SIMPLE_PRODUCT");
        mLibraryProduct = (ProductFactory) data;
        if (mLibraryProduct != null) {
            // Find the local product preset for the TickeosLibrarySimpleProduct object
            TickeosLibraryProductPresetMatcher matcher = new TickeosLibraryProductPresetMatcher(mActivity,
                    ((SimpleProduct) data).identifier);
            if (matcher.isExistingProduct()) {
                mProduct = matcher.getProduct();
                if (savedInstanceState == null) {
                    mCartProduct = ((SimpleProduct) mLibraryProduct).getCartProduct(mProduct.getProductIdentifier(),
                            matcher.getProductPreset().getCartProduct().getSubProducts());
                }
                mShowValidityHint = true;
            } else {
                LogCat.e(TAG, "TickeosLibrarySimpleProduct \"" +
                        ((SimpleProduct) data).identifier + "\" is not a local product");
            }
        } else {
            LogCat.e(TAG, "TickeosLibrarySimpleProduct is null");
        }
    }

    /**
     * The fee text is shown only when the quick checkout payment defines a quick checkout fee;
     * otherwise it is hidden.
     */
    private void setQuickBuyFeeText() {
        if (mQuickbuyPayment != null && mQuickbuyPayment.hasFee() && mQuickbuyPayment.getFee().hasQuickCheckout()) {
            mQuickbuyFeeText.setText(mQuickbuyPayment.getFee().getQuickCheckout());
            mQuickbuyFeeText.setVisibility(View.VISIBLE);
        } else {
            mQuickbuyFeeText.setVisibility(View.GONE);
        }
    }

    private void setQuickCheckoutContainerEnabled(boolean isEnabled) {
        if (mQuickCheckoutContainer != null) {
            mQuickCheckoutContainer.setEnabled(isEnabled);
        }
    }

    private void setQuickCheckoutContainerVisibility(int visibility) {
        if (mQuickCheckoutContainer != null) {
            mQuickCheckoutContainer.setVisibility(visibility);
        }
    }

    /**
     * Checked only for origin "timetable" and products with validation date content. The stored
     * preference is ignored when the backend hides the never-show-again button. The dialog appears
     * when the slider interval is "Sofort", or "Tag" with zero days in both directions.
     */
    private void setValidityHint() {
        if ("timetable".equals(mOrigin) && mProduct != null && mProduct.getValidationDateContent() != null) {
            // initialize a ValidationDateSlider object to check whether instantlyValidityHint should be shown
            // -----------------------------------------------
            ValidationDateSlider validationDateSlider = ValidationDateSlider.newUninitedSlider(mProduct.getValidationDateContent(), true);
            validationDateSlider.setSemesterProvider(new DBSemesterProvider(getActivity()));
            validationDateSlider.init();

            //
            // check if the validity hint should definitely be shown
            // ------------------------------------------------------------
            mShowValidityHint = SharedPrefs.readBoolean(getActivity().getApplicationContext(), MobileShopPrefKey.SHOW_VALIDITY_HINT, true);
            if (BackendManager.getActiveBackend().hasFeatureHideValidityHintNeverShowAgainButton()) {
                mShowValidityHint = true;
            }

            String interval = validationDateSlider.getInterval();
            int daysInFuture = validationDateSlider.getDaysInFuture();
            int daysInPast = validationDateSlider.getDaysInPast();

            if (interval != null && mShowValidityHint && mProduct.hasInstantlyValidityHint() &&
                    (interval.equals("Sofort") ||
                            (interval.equals("Tag") && (daysInFuture == 0 && daysInPast == 0)))) {
                showValidityHintDialog();
                Tracking.getTracker().trackErrorEvent("global", mProduct.getInstantlyValidityHint());

                mShowValidityHint = false;
            }
        }
    }

    /**
     * Runs only on the first response, for a product without errors and with a library product. A
     * library price below the cart price, for example 2.50 against 3.00, shows the divergent-price
     * hint. Otherwise the currency check runs. Both dialogs are also tracked as error events.
     */
    private void showLowerPriceWarningDialogIfNecessary(CartProduct cartProduct) {
        boolean lowerPriceDialogShown = false;

        //
        // check if the price hint needs to be shown for cheaper product at cart validation
        //
        if (mIsFirstPriceResponse && !cartProduct.hasErrors() && mLibraryProduct != null) {
            // check if the price of the library product is lower than the price of the cart product
            if (mLibraryProduct.hasPrice() && mLibraryProduct.getPrice().compareTo(cartProduct.getPrice()) < 0
                    && mProduct != null && mProduct.hasDivergentPriceHint()) {
                CustomErrorDialog.build(getActivity())
                        .setTitle(StringIds.eos_ms_error_price_dismatch_title)
                        .setMessage(getProduct().getDivergentPriceHint())
                        .show();

                Tracking.getTracker().trackErrorEvent("global", getProduct().getDivergentPriceHint());
                lowerPriceDialogShown = true;
            }

            // otherwise compare the currency of the library product with the currency of the cart product
            Currency currencyInProd = Currency.getInstance(cartProduct.getCurrency());
            if (!lowerPriceDialogShown && mLibraryProduct.hasCurrency() && !mLibraryProduct.getCurrency().equals(currencyInProd)) {
                CustomErrorDialog.build(getActivity())
                        .setTitle(StringIds.eos_ms_error_currency_dismatch_title)
                        .setMessage(StringIds.eos_ms_error_currency_dismatch)
                        .show();
                Tracking.getTracker().trackErrorEvent("global", getString(StringIds.eos_ms_error_currency_dismatch));
            }
        }
    }

    /**
     * Field views are built only once per view. Values come from saved state when there is some,
     * and from fillFields otherwise. A favorite stored in the old sub-product structure is
     * rewritten with the current values. Without a product, only the empty view is shown.
     */
    private void showProduct(Bundle savedInstanceState) {
        if (mProduct != null) {
            setEmptyViewVisibility(View.GONE);
            // check product for instantlyValidityHint and show message if not already shown
            setValidityHint();

            if (!mFieldViewsCreated) {
                if (mIsChangeOnExistingProduct) {
                    mRestoringSavedValues = true;
                }
                if (mProduct != null) {
                    inflateLayoutBlocks(mProduct);
                }
                mRestoringSavedValues = false;
            }
            if (savedInstanceState != null) {
                mFieldHandler.restoreInstanceState(savedInstanceState);
            } else {
                fillFields();
            }

            if (mFavorite != null && mFieldHandler.isOldSubProductStructure()) {
                viewModel.updateFavorite(mFavorite,mFieldHandler.buildSummaryResult(true), getCartProduct(false, true));
            }

            initPrice();
        } else {
            setEmptyViewVisibility(View.VISIBLE);
        }
    }

    /**
     * The neutral button marks the purchase as confirmed on both the cached response and a freshly
     * read cart product, then validates again. The positive button opens the ticket list. The
     * negative button just closes the dialog.
     */
    private void showSimilarPurchaseConfirmedDialog(final int quickBuyType) {
        //ask customer if he really needs this product if there are already tickets with the same
        //product (similar purchase)
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(StringIds.eos_ms_dialog_similar_purchase_title);
        dialogBuilder.setMessage(StringIds.eos_ms_dialog_similar_purchase_confirmation);
        dialogBuilder.setNeutralButton(getActivity().getString(StringIds.eos_ms_dialog_similar_purchase_ok), (dialog, which) -> {
            CartProduct tempProduct = mTempCartPriceResponse.getCart().getProduct(mGuid);
            if (tempProduct != null) {
                tempProduct.setHasSimilarPurchaseConfirmed(true);
                CartProduct cartProd = getCartProduct(false, false);
                if (cartProd != null) {
                    cartProd.setSimilarPurchase(true);
                    cartProd.setHasSimilarPurchaseConfirmed(true);
                    validateProduct(cartProd, quickBuyType);
                }
            }
        });
        dialogBuilder.setPositiveButton(
                getActivity().getString(StringIds.eos_ms_dialog_similar_purchase_show_existing),
                (dialog, which) -> {
                    // go to TicketListFragment or TicketListActivity
                    if (!startTicketListActivity(TickeosLibraryInternal.getSetting("de.rendavia.mticket.TickeosLibrary.TICKETLIST." + BackendManager.getActiveBackend().getKey()))) {
                        // there is no registered (or an erroneous set) external activity
                        Fragment caller = getTargetFragment();
                        if (caller instanceof TicketListFragment) {
                            popBackStackOrFinishActivity();
                        } else {
                            EosFragmentManager fragmentManager = getEosFragmentManager();
                            Bundle showTabArgs = new Bundle();
                            showTabArgs.putInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB",
                                    TicketListTabId.VALID.toInt());
                            Fragment fragment = new TicketListPagerFragment();
                            boolean includeInBackStack = true;
                            fragmentManager.showFragment(fragment, showTabArgs,
                                    includeInBackStack, "TicketListPagerFragment");
                        }
                    }
                });
        dialogBuilder.setNegativeButton(
                getActivity().getString(StringIds.eos_ms_dialog_similar_purchase_change_product),
                (dialog, which) -> { /* do nothing just close the dialog */ }
        );

        AlertDialog dialog = dialogBuilder.create();

        dialog.show();
    }

    /**
     * Copies the quick-buy context into the global context first, because the base class's summary
     * screen works from the global cart.
     */
    private void showSummaryFragment(MobileShopAuthType authType, CartContext cartContext) {
        getGlobalCartContext().setAuthType(authType);
        getGlobalCartContext().setCartPriceRequestBody(cartContext.getCartPriceRequestBody());
        getGlobalCartContext().setCartPriceResponse(cartContext.getCartPriceResponse(), getContext());
        getGlobalCartContext().setPayment(cartContext.getPayment());
        super.showSummaryFragment();
    }

    /**
     * The negative button is added only when the backend allows it, and it stores the preference
     * that setValidityHint reads.
     */
    private void showValidityHintDialog() {
        final AlertDialog.Builder builder = CustomErrorDialog.build(mActivity);
        builder.setTitle(StringIds.eos_ms_validity_hint_title);
        builder.setMessage(mProduct.getInstantlyValidityHint());

        if (!BackendManager.getActiveBackend().hasFeatureHideValidityHintNeverShowAgainButton()) {
            builder.setNegativeButton(StringIds.eos_ms_validity_button, (dialog, which) -> {
                // don't show the validity hint again
                if (getActivity() != null) {
                    SharedPrefs.saveBoolean(getActivity().getApplicationContext(),
                            MobileShopPrefKey.SHOW_VALIDITY_HINT, false);
                }
            });
        }

        builder.show();
    }

    /**
     * The request code set here is the one onActivityResult matches to handle the external product
     * result.
     */
    private void startExternalProductFragmentForResult(Bundle args) {
        Fragment fragment = new ExternalProductFragment(args);
        fragment.setTargetFragment(this, 10413);
        getEosFragmentManager().performFragmentTransaction(fragment, true, "ExternalProductFragment");
    }

    /**
     * Works on a copy so the intent from the settings is not changed. Returns false when no intent
     * is configured or no activity can handle it, letting the caller fall back to the in-app list.
     */
    private boolean startTicketListActivity(Intent intent) {
        if (intent == null) {
            return false;
        }

        // work on a copy of the given intent
        intent = new Intent(intent);

        // pass the key of the active backend to the target activity
        intent.putExtra("de.rendavia.mticket.TickeosLibrary.BACKEND", BackendManager.getActiveBackend().getKey());
        intent.putExtra("refreshTicketList", true);

        // try to start the target activity; return false if it's not possible
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogCat.stackTrace(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Sets the proceed label before any price response exists. When editing an existing cart
     * product, the label comes from NextStepValidator, and step 1 clears the returned flag.
     * Otherwise a true flag gives step 5 and a false flag step 1. Quick checkout stays hidden
     * until a price response. The returned flag becomes mProductHasNoAccountErrors.
     */
    private boolean updateButtons(BaseProduct product, CartContext cartContext, boolean isChangeOnExistingProduct, boolean productHasNoAccountErrors, ViewGroup mQuickCheckoutContainer) {
        boolean isAuthenticationErrorGeneral = productHasNoAccountErrors;
        int priceState;

        if (product != null && !product.isUnsaleable()) {
            setGrpButtonsVisibility(View.VISIBLE);

            if (isChangeOnExistingProduct && cartContext.getCartPriceResponse() != null) {
                priceState = NextStepValidator.getNextStep(getContext(), cartContext.getCartPriceResponse(), super.getCartContextProvider(),
                        isLoginStepNeeded(QUICKBUY_NONE));
                if (priceState == 1) {
                    isAuthenticationErrorGeneral = false;
                }
            } else if (isAuthenticationErrorGeneral) {
                priceState = 5;
            } else {
                priceState = 1;
            }

            if (getContext() != null) {
                updateProceedButton(getContext(), priceState, null, null, isChangeOnExistingProduct, null);
            }

            setBtnProceedVisibility(View.VISIBLE);
            mQuickCheckoutContainer.setVisibility(View.GONE);

            if(isProdStorableAsFav() && mFavorite != null) {
                mBtnFavoriteSave.setVisibility(View.VISIBLE);
            }
            if(isProdStorableAsFav()) {
                mBtnFavoriteAdd.setVisibility(View.VISIBLE);
            }

        } else {
            setGrpButtonsVisibility(View.GONE);
        }

        return isAuthenticationErrorGeneral;
    }

    /**
     * Shown only when the backend shows consent inline and a response exists; updateView passes
     * null, so the view stays hidden until the first price response.
     */
    private void updateCustomerConstentView(CartPriceResponse tempCartPriceResponse) {
        if (BackendManager.getActiveBackend().hasFeatureShowCustomerConsentInline() && tempCartPriceResponse != null) {
            mCustomerConsentView.setVisibility(View.VISIBLE);
            mCustomerConsentView.updateQuickCheckoutCustomerConsent(mActivity, tempCartPriceResponse,
                    mQuickbuyPayment, getPaymentHintText(mQuickbuyPayment), isTicketForMe());
        } else {
            mCustomerConsentView.setVisibility(View.GONE);
        }
    }

    private void updateErrors() {
        if (mErrors != null && mFieldHandler != null) {
            mFieldHandler.setErrors(mErrors);
        }
    }

    /**
     * The price view shows the price string with the formatted amount, or with empty text when
     * there is no price. The proceed button's content description becomes the continue label, then
     * " - ", then that price string; with no price it is the continue label alone.
     */
    private void updatePrice(BigDecimal cartPrice, String currency) {
        String priceText = "";

        if (cartPrice != null) {
            priceText = FormatUtils.formatPrice(cartPrice, currency);
        }

        StringBuilder contentDescriptionProceedButton = new StringBuilder()
                .append(getString(StringIds.eos_ms_price, priceText));


        //region Update visibilites and set correct play of price text.
        setPriceVisibility(true);

        if (mTvPrice != null) {
            mTvPrice.setHeadlineText(getString(StringIds.eos_ms_price_headline));
            mTvPrice.setPriceText(contentDescriptionProceedButton.toString());
        }

        if (cartPrice == null) {
            contentDescriptionProceedButton.setLength(0);
            contentDescriptionProceedButton.append(getString(StringIds.eos_ms_button_continue));
        } else {
            contentDescriptionProceedButton.insert(0, " - ");
            contentDescriptionProceedButton.insert(0,getString(StringIds.eos_ms_button_continue));
        }


        mBtnProceed.setContentDescription(contentDescriptionProceedButton);
        //endregion
    }

    /**
     * Maps the next step to a label and tracking id: 0 login, 1 customer data, 2 payment list, 3
     * to 5 handleUnknownNextStep with the summary tracking id, and 6 relation product.
     */
    private void updateProceedButton(@NonNull Context context, int nextStep, BigDecimal cartPrice, ProductIdentifier pId,
                                     boolean fromCart, List<CreditInfo> creditInfoList) {
        switch (nextStep) {
            case 0:
                updateProceedButtonInfo(context.getString(StringIds.eos_ms_button_proceed_login), getContext().getString(StringIds.eos_ms_tickeos_tracking_product_button_login));
                break;
            case 1:
                updateProceedButtonInfo(context.getString(StringIds.eos_ms_button_proceed_customer_data), getContext().getString(StringIds.eos_ms_tickeos_tracking_product_button_personal_data));
                break;
            case 2:
                updateProceedButtonInfo(context.getString(StringIds.eos_ms_button_proceed_payment_list), getContext().getString(StringIds.eos_ms_tickeos_tracking_product_button_payment_list));
                break;
            case 3:
            case 4:
            case 5:
               if (context != null) {
                   handleUnknownNextStep(context, cartPrice, pId, fromCart, creditInfoList);
               }

               // The empty name keeps the label handleUnknownNextStep just set and changes only
               // the tracking id.
               updateProceedButtonInfo("", context.getString(StringIds.eos_ms_tickeos_tracking_product_button_summary));
               break;
            case 6:
                updateProceedButtonInfo(context.getString(StringIds.eos_ms_button_proceed_relation_product), getContext().getString(StringIds.eos_ms_tickeos_tracking_product_button_summary));
                break;
            default:
                LogCat.w(TAG, "updateProceedButton: unknown nextStep=" + nextStep);
                break;
        }
    }

    private void updateProceedButtonInfo(String name, String trackingProceedButtonIdentifier) {
        if (!name.isEmpty()) {
            mBtnProceed.setText(name);
        }
        mTrackProceedButtonIdentifier = trackingProceedButtonIdentifier;
    }

    /**
     * For an AUTHORIZATION session, or any anonymous type other than "active_ask", it picks the
     * last used payment among the valid quick checkout payments. Without a match the unregistered
     * button is allowed only outside AUTHORIZATION with type "active_remember", and quick checkout
     * is hidden. With a match the quick checkout elements are filled. For "active_ask" outside
     * AUTHORIZATION only the unregistered button is allowed.
     */
    private void updateQuickBuyButton(CartPriceResponse priceResponse, boolean isAdultProduct) {
        List<Payment> validQuickCheckPayments;
        boolean contains;

        if (MobileShopSession.getAuthType(getContext()) == MobileShopAuthType.AUTHORIZATION ||
                !ServiceUtils.getAnonymousType(getContext()).equals("active_ask")) {
            PaymentStoringManager storingManager = new PaymentStoringManager(new QuickCheckoutPaymentRepository(getContext()));
            validQuickCheckPayments = isQuickBuyAvailable(priceResponse);
            String payment_id = storingManager.loadLastUsedPaymentIdLocal();
            Payment validQuickCheckoutPayment = QuickCheckoutPaymentMethodManager.getQuickCheckoutPayment(validQuickCheckPayments, payment_id);

            if (validQuickCheckoutPayment == null) {
                contains = MobileShopSession.getAuthType(getContext()) == MobileShopAuthType.AUTHORIZATION ||
                        !ServiceUtils.getAnonymousType(getContext()).equals("active_remember") ? false : true;
                changeButtonBuyUnregisteredVisibility(contains, isAdultProduct);
                setQuickCheckoutContainerVisibility(View.GONE);
            } else {
                mQuickbuyPayment = validQuickCheckoutPayment;
                changeButtonBuyUnregisteredVisibility(false, isAdultProduct);
                updateQuickBuyType();
                updateQuickCheckoutViewElements(priceResponse, validQuickCheckoutPayment);
            }
        } else {
            changeButtonBuyUnregisteredVisibility(true, isAdultProduct);
        }
    }

    /**
     * A registered session wins over the product's anonymous flag; otherwise a non-anonymous
     * product falls back to NONE.
     */
    private void updateQuickBuyType() {
        if (MobileShopSession.isCurrentAuthTypeRegistered(getContext())) {
            mQuickBuyType = QUICKBUY_REGISTERED;
        } else if (mProduct.isAnonymous()) {
            mQuickBuyType = QUICKBUY_ANON;
        } else {
            mQuickBuyType = QUICKBUY_NONE;
        }
    }

    private void updateQuickCheckoutViewElements(CartPriceResponse cartPriceResponse, Payment quickCheckPayment) {
        setQuickBuyFeeText();
        updateCustomerConstentView(cartPriceResponse);
        mQuickCheckoutContainer.updateQuickCheckoutButton(cartPriceResponse, quickCheckPayment, mGuid);
    }

    /**
     * Fields are built before the buttons so updateButtons sees the product. Proceed starts
     * enabled only when editing an existing cart product, and the next price response enables it.
     * mViewCreated is set after that initial disable so invalidatePrice can post refreshes.
     */
    private void updateView(final Bundle savedInstanceState) {
        showProduct(savedInstanceState);
        mProductHasNoAccountErrors = updateButtons(mProduct, getGlobalCartContext(), mIsChangeOnExistingProduct,
                mProductHasNoAccountErrors, mQuickCheckoutContainer);
        updateErrors();
        setBtnProceedEnabled(mIsChangeOnExistingProduct);
        mViewCreated = true;
        updateCustomerConstentView(null);
        setQuickBuyFeeText();
    }

    /**
     * The cart product gets the product's currency, starting price and default params before the
     * working body is rebuilt from the global cart. The product is added only while there are no
     * account errors, and its updated-in-cart time is set last before completeValidateProduct.
     */
    private void validateProduct(final CartProduct cartProduct, final int quickBuyType) {
        if (cartProduct != null) {
            cartProduct.setNameAndCategory(getContext(), mProduct);
            cartProduct.setCurrency(mProduct.getCurrency());
            cartProduct.setPrice(mProduct.getStartingPrice());
            cartProduct.updateParamsIfEmpty(mProduct.getParams());

            recreateTempRequestBody();

            // getContext() may return null
            if(getContext() != null) {
                Tracking.getTracker().trackCartEvent(getString(StringIds.eos_ms_tickeos_tracking_add_product_to_cart), TrackingProduct.getTrackingProduct(cartProduct, getContext()));
            }

            if(mProductHasNoAccountErrors) {
                mTempCartRequestBody.getCart().addProduct(cartProduct);
            }

            cartProduct.setUpdatedInCartTime();

            completeValidateProduct(quickBuyType);
        } else {
            LogCat.w(TAG, "validateProduct: cartProd == null");
        }
    }

    /**
     * Steps: 1 opens CustomerDataFragment with the account fields and errors, returning with
     * REQUEST_CART_CUSTOMER_DATA_MISSING; 2 opens the payment list; 3 shows a missing-payments
     * dialog with a TCONNECT variant; 4 preselects a payment if none is set, then buys for quick
     * buy types or opens the summary. Other values are logged.
     */
    private void validationOfCardComplete(final int quickBuyType, CartPriceResponse cartPriceResponse, CartContextProvider cartContextProvider, CartContext cartContext) {
        int step = NextStepValidator.getNextStep(getContext(), cartPriceResponse, cartContextProvider,
                isLoginStepNeeded(quickBuyType));

        switch (step) {
            case 1:
                CustomerDataFieldsResponse customerDataFieldsResponse = new CustomerDataFieldsResponse(cartPriceResponse.getAccountFields());
                ArrayList<ValidationError> customerErrors = new ArrayList<>(cartPriceResponse.getAccountErrors());

                Fragment customerDataFragment = new CustomerDataFragment(customerErrors, customerDataFieldsResponse);
                customerDataFragment.setTargetFragment(this, REQUEST_CART_CUSTOMER_DATA_MISSING);
                mActivity.getEosFragmentManager().performFragmentTransaction(customerDataFragment, "CustomerDataFragment");
                return;
            case 2:
                PaymentListFragment paymentListFragment = new PaymentListFragment(false);
                startFragment(paymentListFragment, "PaymentListFragment");
                return;
            case 3:
                int errorMsg = StringIds.eos_ms_tickeos_msg_missing_payments;
                if (MobileShopSession.getAuthType(getContext()) == MobileShopAuthType.TCONNECT) {
                    errorMsg = StringIds.eos_ms_tickeos_msg_missing_payments_tconnect;
                }
                CustomErrorDialog.build(getContext(), errorMsg)
                        .setTitle(StringIds.eos_ms_tickeos_title_missing_payments)
                        .show();
                Tracking.getTracker().trackErrorEvent("global", getString(errorMsg));
                return;
            case 4:
                if (cartContext.getPayment() == null) {
                    Payment payment = PaymentMethodHandler.getPreselectedPayment(getContext(), cartPriceResponse.getPaymentMethods());
                    cartContext.setPayment(payment);
                }

                if (quickBuyType == QUICKBUY_ANON || quickBuyType == QUICKBUY_REGISTERED) {
                    doQuickbuyRequest(cartContextProvider, quickBuyType);
                } else {
                    showSummaryFragment();
                }
                return;
            default:
                LogCat.e(TAG, "handleCartValidityInfo: unknown nextStep=" + step);
                return;
        }
    }

    /*
     * Override other methods
     */

    @Override
    public boolean isAuthenticationRequired() {
        // The product screen itself opens without a login; the login step is handled in
        // completeValidateProduct when a purchase needs it.
        return false;
    }

    /**
     * Returns the quick-buy context instead of the global one. Code here that needs the regular
     * cart calls super.getCartContextProvider().
     */
    @Override
    public CartContextProvider getCartContextProvider() {
        if (mQuickbuyCartContext == null) {
            mQuickbuyCartContext = new QuickBuyCartContext();
        }
        return mQuickbuyCartContext;
    }

    public BaseProduct getProduct() {
        return mProduct;
    }

    @Override
    public void notifyFieldPermissionRequired(final String field) {
        super.notifyFieldPermissionRequired(field);

        // onResume requests the permissions as well, so a request made while paused is not lost.
        if (isResumed()) {
            // Request the permissions right away, but only while the fragment is resumed.
            requestRequiredPermissionsNow();
        }
    }

    /*
     * Lifecycle methods
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before anything else so the view rebuild that may follow skips the ticket-action
        // reload. Results arriving while not resumed are deferred and replayed in onResume. After
        // the specific handling, the field handler and the base class also receive every result.
        reCreateOnActivityResult = true;
        if (!isResumed()) {
            deferActivityResult(requestCode, resultCode, data);
        } else {
            if (requestCode == REQUEST_CART_CUSTOMER_DATA_MISSING) {
                requestCodeCartCustomerDataMissing(resultCode, data);
            } else if (requestCode == 29) {
                requestCodeGooglePay(resultCode, data);
                updateView(null);
            } else if (requestCode == 27) {
                requestBuyByDoneUrl();
            } else if (requestCode == 10413) {
                // A result code of -10400 from the external product screen leaves this screen too.
                if (resultCode == -10400) {
                    popBackStackOrFinishActivity();
                } else {
                    requestCodeExternalEndpoint(data);
                    updateView(null);
                }
            }
            if (mFieldHandler != null) {
                mFieldHandler.onActivityResult(requestCode, resultCode, data);
            }else {
                LogCat.e(TAG, "onActivityResult: field "
                        + "handler is not initialized");
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection must come before super.onAttach and onCreate, which use the injected factory.
        MainComponentLocator.getMainComponent(context).inject(this);

        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Clears focus first, so the field being edited gives up its focus before its value is
        // read.
        if (getActivity() != null) {
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                focusView.clearFocus();
            }
        }
        int id = v.getId();
        if (id == IdResources.btn_continue) {
            handleOnClickContinue();
        } else if (id == IdResources.btn_buy_unregistered) {
            handleOnClickUnregistered();
        } else if (id == IdResources.tickeos_favorite_save_button) {
            // Stores the current summary and values, hidden fields included, into the loaded
            // favorite. The success dialog is shown directly after the update call.
            viewModel.updateFavorite(mFavorite,mFieldHandler.buildSummaryResult(true), getCartProduct(false, true));
            if (getActivity() != null) {
                FavoriteManager.showFavoriteSavedSuccessfulDialog(getActivity(), mFavorite.getFavoriteName()).show();
            }
        } else if (id == IdResources.tickeos_favorite_add_button) {
            FavoriteManager.showAddFavoriteDialog(this, getActivity(), mProduct.getTicketName(),
                    getFavoriteTicketAction(), mProduct.getProductIdentifier(), mFieldHandler.buildSummaryResult(true)).show();
        }
    }

    @Override
    protected void onContactDataReceived(HashMap<String, String> contactData) {
        // Converts the contact map to JSON so the field handler can fill fields by their role.
        JsonObject json = GsonUtils.getGson().toJsonTree(contactData).getAsJsonObject();
        if (mFieldHandler != null) {
            mFieldHandler.fillByRole(json);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactoryProvider).get(ProductViewModel.class);
        mProductNotFoundHelper = new ProductNotFoundHelper(getActivity(), getEosFragmentManager(), getCartContextProvider());

        Bundle args = getArguments();

        if (savedInstanceState != null) {
            mQuickBuyType = savedInstanceState.getInt(KEY_QUICKBUY_TYPE, QUICKBUY_NONE);
            mQuickbuyCartContext = savedInstanceState.getParcelable(KEY_QUICKBUY_CONTEXT);
            mCartProduct = savedInstanceState.getParcelable(KEY_CART_PRODUCT);
            mLocalChanges = savedInstanceState.getBoolean(KEY_LOCAL_CHANGES);
        }

        if (mTicketAction == null) {
            if (args != null) {
                setProduct(args, savedInstanceState);
            } else {
                LogCat.e(TAG, "ProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or " +
                        "or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object");
            }
        }

        setHasOptionsMenu(true);

        if (getContext() != null && BackendManager.getActiveBackend().hasFeatureBeaconTicketInspection() &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            mBeaconTicketInspection = BleBeaconScanner.getInstance();
            mBeaconTicketInspection.addListener(getActivity(), this);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_product, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Cleared so that showProduct builds the field views again into the freshly inflated
        // layout.
        mFieldViewsCreated = false;
        View view = inflater.inflate(LayoutIds.eos_ms_fragment_product, container, false);

        if (!view.isInEditMode()) {
            mScrollView = view.findViewById(IdResources.tickeos_product_parent_view);
            mBlockContainer = view.findViewById(IdResources.tickeos_product_inflation_area);
            mGrpButtons = view.findViewById(IdResources.grp_navigation);
            mQuickCheckoutContainer = view.findViewById(IdResources.eos_quickcheckout_container);
            mQuickCheckoutContainer.setCallback(this);

            mBtnProceed = view.findViewById(IdResources.btn_continue);
            mBtnProceed.setOnClickListener(this);
            mBtnUnregistered = view.findViewById(IdResources.btn_buy_unregistered);
            mBtnUnregistered.setOnClickListener(this);
            mEmptyView = view.findViewById(IdResources.empty);
            mProgressbarText = view.findViewById(IdResources.tickeos_progressbar_big_text);
            mQuickbuyFeeText = view.findViewById(IdResources.quickbuy_fee_text);
            mCustomerConsentView = view.findViewById(IdResources.customer_consent_view);
            mBtnFavoriteSave = view.findViewById(IdResources.tickeos_favorite_save_button);
            mBtnFavoriteSave.setOnClickListener(this);
            mBtnFavoriteAdd = view.findViewById(IdResources.tickeos_favorite_add_button);
            mBtnFavoriteAdd.setOnClickListener(this);
        }

        // A product with this guid already in the global cart marks an edit. Unless the user
        // changed fields locally, its values and the global response become the starting state, so
        // saved local edits take precedence over the cart.
        CartPriceRequestBody globalCartPriceRequestBody = getGlobalCartContext().getCartPriceRequestBody();
        if (globalCartPriceRequestBody != null) {
            CartProduct prodFromCart = globalCartPriceRequestBody.getCart().getProduct(mGuid);

            mIsChangeOnExistingProduct = prodFromCart != null;

            if (!mLocalChanges && prodFromCart != null) {
                mCartProduct = prodFromCart;
                mTempCartPriceResponse = getGlobalCartContext().getCartPriceResponse();
            }
        } else {
            mIsChangeOnExistingProduct = false;
        }

        if (mQuickbuyPayment != null) {
            mQuickbuyPayment = null;
        }

        return view;
    }

    @Override
    public void onDestroy() {
        if (mBeaconTicketInspection != null) {
            mBeaconTicketInspection.removeListener(getContext(),this);
        }

        if (mFieldHandler != null) {
            mFieldHandler.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancelling leaves the price invalid, so the next view requests it again instead of
        // trusting a half-finished request.
        if (mPriceRequest != null) {
            mPriceRequest.cancel();
            mPriceState = PS_INVALIDATED;
        }
        mErrors = null;
        super.onDestroyView();
    }

    /**
     * Observer for favorites loaded by id. showProduct runs right away; if the product is not set
     * yet it shows the empty view until onProductLoaded calls updateView.
     */
    public void onFavoriteLoaded(BaseFavorite favorite) {
        mFavorite = favorite;

        if (mFavorite != null) {
            mCartProduct = favorite.getCartProduct();
            loadProductFromDatabase(mFavorite.getProductIdentifier());
            showProduct(null);
        }
    }

    @Override
    public void onFavoriteSaved(@NonNull Integer resultCode) {
        if (resultCode.intValue() == FavoriteManager.SaveFavoriteTask.resultCodeOk) {
            if (getActivity() != null) {
                FavoriteManager.showFavoriteSavedSuccessfulDialog(getActivity(), mProduct.getTicketName()).show();
            }
        } else if (resultCode.intValue() == FavoriteManager.SaveFavoriteTask.resultCodeError) {
            if (getActivity() != null) {
                FavoriteManager.showFavoriteSaveErrorDialog(getActivity()).show();
            }
        } else {
            FavoriteManager.showFavoriteNameExistsDialog(this, getActivity(), mProduct.getTicketName(),
                    getFavoriteTicketAction(), mProduct.getProductIdentifier(), mFieldHandler.buildSummaryResult(true)).show();
        }
    }

    @Override
    public void onFieldActivityResult(FieldIdentifier fieldIdentifier, int requestCode, int resultCode, Intent data) {
        if (mFieldHandler != null){
            mFieldHandler.onFieldActivityResult(fieldIdentifier,requestCode,resultCode,data);
        }
        super.onFieldActivityResult(fieldIdentifier, requestCode, resultCode, data);
    }

    @Override
    public void onFieldValueChanged(LayoutFieldManager fieldManager) {
        if (!mRestoringSavedValues) {
            if (mFieldViewsCreated) {
                mLocalChanges = true;
            }
            invalidatePrice();
        }
    }

    @Override
    public void onLoginFinished() {
        // Repeats the validation with the working body and auth type 3 now that the user is logged
        // in.
        doProductValidationRequest(QUICKBUY_NONE, mTempCartRequestBody, 3);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        View focusView = getActivity().getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The auth type recorded here lets onResume notice a login or logout that happened in another
     * screen.
     */
    @Override
    public void onPause() {
        if (mFieldHandler != null) {
            mFieldHandler.onPause();
        }
        mLastAuthType = MobileShopSession.getAuthType(getContext());

        if (mQuickCheckoutContainer != null) {
            mQuickCheckoutContainer.reset();
        }

        super.onPause();
    }

    /**
     * Observer for the top seller lookup; its ticket action's cart product becomes the starting
     * values before the product loads.
     */
    public void onPersonalTopSellerLoaded(BasePersonalTopSeller topSeller) {
        if (topSeller != null) {
           mCartProduct = topSeller.getTicketAction().getCartProduct();
           loadProductFromDatabase(topSeller.getProductIdentifier());
        }
    }

    @Override
    protected void onPostRequest() {
        super.onPostRequest();
        setViewsDisabledTemporary(false);
    }

    @Override
    protected void onPreRequest() {
        super.onPreRequest();
        setViewsDisabledTemporary(true);
    }

    /**
     * Ignored once detached. updateView calls fillFields, which consumes mTicketAction, so the
     * action is put back around requestPrice to bypass its skip conditions and cleared afterwards.
     * A null product shows an error dialog whose button leaves the screen.
     */
    public void onProductLoaded(BaseProduct baseProduct) {
        if (isAdded()) {
            if (baseProduct != null) {
                this.mProduct = baseProduct;

                if (getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }

                final TicketActionInternal ticketAction = mTicketAction;
                updateView(null);

                if (ticketAction != null) {
                    mTicketAction = ticketAction;
                    requestPrice();
                    mTicketAction = null;
                }
            } else {
                // show error dialog
                CustomErrorDialog.build(getContext())
                    .setMessage(StringIds.eos_ms_tickeos_product_not_found)
                    .setNeutralButton(StringIds.eos_ms_dialog_set, (dialog, which) -> popBackStackOrFinishActivity())
                    .show();
            }
        }
    }

    @Override
    public void onQuickCheckOut(QuickCheckOutContainer.Option option) {
        handleOnClickQuickBuy();
    }

    /**
     * Deferred activity results are replayed after the fields resume. A changed auth type
     * invalidates the price. A cached response is applied again when its transaction key matches
     * the global cart or there is no global body, and invalidates otherwise. Any invalid or
     * missing priced state posts a refresh.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mFieldHandler != null) {
            mFieldHandler.onResume();
            // Required permissions are only requested while the fragment is in the foreground.
            requestRequiredPermissionsNow();
        }

        // When we receive activity results before onResume, we hold them until onResume is called.
        replayDeferredActivityResults();

        // On first resume there is no recorded auth type, so the global context's type serves as
        // the baseline.
        if (mLastAuthType == null) {
            mLastAuthType = getGlobalCartContext().getAuthType();
        }
        if (mLastAuthType != null && mLastAuthType != MobileShopSession.getAuthType(getContext())) {
            mPriceState = PS_INVALIDATED;
        }
        if (mTempCartPriceResponse != null && mTempCartPriceResponse.getTransactionKey() != null) {
            if (getGlobalCartContext().getCartPriceRequestBody() == null ||
                    (mTempCartPriceResponse.getTransactionKey().equals(
                            getGlobalCartContext().getCartPriceRequestBody().getTransactionKey()))) {
                handleCartPriceResponse(mTempCartPriceResponse);
            } else {
                mPriceState = PS_INVALIDATED;
            }
        }
        if (mPriceState != PS_OK || mTempCartPriceResponse == null || mTempCartPriceResponse.getTransactionKey() == null) {
            invalidatePrice();
        }

        Tracking.getTracker().trackPageEvent(getActivity(), getString(StringIds.eos_ms_tickeos_tracking_view_product));

        if (mCartProduct != null) {
            if (mProduct != null) {
                mCartProduct.setNameAndCategory(getContext(), mProduct);

                if (getContext() != null) {
                    Tracking.getTracker().trackCartEvent(getString(StringIds.eos_ms_tickeos_tracking_view_product_cart), TrackingProduct.getTrackingProduct(mCartProduct, getContext()));
                }
            }
        }
    }

    /**
     * When the base class flag mSaveTempCartPriceResponse is set, the cached response is also
     * stored as JSON in shared preferences, with complex map keys serialised, for
     * requestBuyByDoneUrl to read back. Guid, cart product, local-change flag, quick buy type and
     * context go into the bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mSaveTempCartPriceResponse && mTempCartPriceResponse != null) {
            String cartPriceResponseJson = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(mTempCartPriceResponse);
            SharedPrefs.saveString(getContext(), MobileShopPrefKey.TEMP_BUY_RESPONSE, cartPriceResponseJson);
        }

        outState.putParcelable(KEY_CART_PRODUCT, mCartProduct);
        outState.putBoolean(KEY_LOCAL_CHANGES, mLocalChanges);
        outState.putString(ARG_CART_PRODUCT_GUID, mGuid);
        outState.putInt(KEY_QUICKBUY_TYPE, mQuickBuyType);
        outState.putParcelable(KEY_QUICKBUY_CONTEXT, mQuickbuyCartContext);

        if (mFieldHandler != null) {
            mFieldHandler.saveInstanceState(outState);
        }
    }

    /**
     * Removes the pending price refresh so it does not run after the fragment stopped; onResume
     * posts a new one when needed.
     */
    @Override
    public void onStop() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRefreshRunnable);
        }
        if (mFavoriteByIdDbTask != null) {
            mFavoriteByIdDbTask.cancel(true);
        }
        super.onStop();
    }

    /**
     * Called by the beacon scanner to end the inspection state, which allows purchases again.
     */
    @Override
    public void stop() {
        mTicketInspectionInProgress = false;
    }

    /**
     * Any beacon result marks a ticket inspection, which blocks purchases in preValidateProduct
     * until stop is called.
     */
    @Override
    public void onResult(Beacon scanResult) {
        mTicketInspectionInProgress = true;
    }

    /**
     * Callback from the quick checkout container; reruns the validation request with the working
     * body as a regular purchase.
     */
    @Override
    public void onUnregisteredPurchase() {
        doProductValidationRequest(QUICKBUY_NONE, mTempCartRequestBody, QUICKBUY_ANON);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // With a ticket action and no pending activity result, only the product is loaded;
        // onProductLoaded builds the view and starts the price request.
        if (mTicketAction != null && !reCreateOnActivityResult) {
            setGuid(savedInstanceState);

            // Load the product, price request gets started once product is loaded
            loadProductFromDatabase(mProductIdentifer);
        }else{
            updateView(savedInstanceState);
        }

        // The favorite observer is skipped after an activity result, and the flag is then cleared
        // for the next view. The other observers are bound to the view lifecycle and are
        // registered with every view.
        if (!reCreateOnActivityResult) {
            viewModel.getBaseFavoriteById().observe(getViewLifecycleOwner(), this::onFavoriteLoaded);
        }

        resetReCreateOnActivityResultFlag();

        viewModel.getCreditInfoList().observe(getViewLifecycleOwner(), this::onCreditsLoaded);
        viewModel.getProduct().observe(getViewLifecycleOwner(), this::onProductLoaded);
        viewModel.getTopSeller().observe(getViewLifecycleOwner(),this::onPersonalTopSellerLoaded);

        viewModel.getLoading().observe(getViewLifecycleOwner(), visibility -> updateProgressBar(visibility,""));

        viewModel.getError().observe(getViewLifecycleOwner(), error -> LogCat.e(TAG,error.toString()));
    }

    /*
     * Setters and Getters
     */

    public ProductFragment(ProductIdentifier pId, String guid) {
        this();
        initArguments().putString(ARG_PRODUCT_IDENTIFIER, pId.getSerializedJsonString());
        initArguments().putString(ARG_CART_PRODUCT_GUID, guid);
    }

    /**
     * The library product goes into the arguments under the key that setProduct checks for
     * setProductByProductData.
     */
    public ProductFragment(TickeosLibraryProduct product) {
        this();
        initArguments().putParcelable("de.rendavia.mticket.TickeosLibrary.PRODUCT", product);
    }

    /**
     * Re-enables the views first, since errors end a request that had disabled them, then shows
     * the errors on the fields.
     */
    public void setErrors(List<ValidationError> errorList) {
        setViewsDisabledTemporary(false);
        mErrors = errorList;
        updateErrors();
    }

    /**
     * Must be called before onCreate with an action that has a cart product; onCreate then skips
     * the arguments and onViewCreated loads the product by this identifier.
     */
    public void setTicketAction(final TicketActionInternal ticketAction) {
        this.mTicketAction = ticketAction;
        this.mProductIdentifer = mTicketAction.getCartProduct().getProductIdentifier();
    }

    /**
     * Buttons follow only once the view is built; the navigation controller and the field views
     * follow in every case.
     */
    public void setViewsDisabledTemporary(final boolean disabled) {
        if (mViewCreated) {
            boolean enabled = !disabled;
            setBtnProceedEnabled(enabled);
            setQuickCheckoutContainerEnabled(enabled);
        }
        if (getNavigationController() != null) {
            getNavigationController().setButtonEnabled(!disabled);
        }

        if (mLayoutBlockManager != null) {
            mLayoutBlockManager.setLayoutFieldViewsDisabledTemporary(disabled);
        }
    }

    /**
     * The base navigation is hidden because this screen shows its own proceed button group.
     */
    @Override
    protected void setupNavigation() {
        super.setupNavigation();
        getNavigationController().hide();
        getNavigationController().setHeadline(StringIds.eos_ms_headline_product);
    }

    /**
     * Also puts both purchase buttons into their loading state, so both must already be bound from
     * onCreateView.
     */
    @Override
    public void updateProgressBar(boolean visibility, String message) {
        super.updateProgressBar(visibility, message);
        mBtnProceed.setLoading(visibility);
        mBtnUnregistered.setLoading(visibility);
    }
}
