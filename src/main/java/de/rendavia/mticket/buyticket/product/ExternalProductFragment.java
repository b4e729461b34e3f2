/*
 * Shows a product identified by an external identifier and lets the user fill in its layout
 * fields, then resolves the final product through a relation request. In onCreate the arguments
 * pick one source: a database load by product identifier, an external identifier, a product passed
 * in directly, or a rebuy ticket action. Field edits are gathered into a CartProduct. The proceed
 * button sends the field values with the external identifier as a relation request. Its response
 * is either returned to the caller as a result or opened in a ProductFragment. The cart product,
 * guid, opened-for-result flag and a ten-minute relation product cache survive recreation through
 * saved instance state.
 */
package de.rendavia.mticket.buyticket.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.buyticket.dashboard.GetProductByIdentifierDbTask;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.di.product.MainComponentLocator;
import de.rendavia.mticket.helper.EosViewUtils;
import app.core.HapticFeedbackHelper;
import de.rendavia.mticket.helper.ProductNotFoundHelper;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.BaseRelationProduct;
import de.rendavia.mticket.model.product.ExternalProductCache;
import app.core.ExternalProductIdentifier;
import de.rendavia.mticket.model.product.PresentableProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import app.core.ExternalProductParams;
import de.rendavia.mticket.model.ticket.action.TicketActionExternal;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.product.ProductRelationRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.ProductFieldHandler;
import de.rendavia.mticket.viewmodels.MobileShopViewModelFactory;

import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Fragment displayed using an {@link ExternalProductIdentifier} provided via its arguments.
 * <p>A {@link ProductRelationRequest} built from the {@link ExternalProductIdentifier} (and optionally the
 * current field values) returns a {@link BaseRelationProduct}.
 * <p>The {@link BaseProduct} contained in it is either delivered as result or shown in a {@link ProductFragment}.
 * @see ProductFieldHandler
 */
public class ExternalProductFragment extends BaseCartFragment implements
        LayoutFieldManager.OnFieldValueChangedListener,
        View.OnClickListener,
        GetProductByIdentifierDbTask.GetProductByIdentifierCallback,
        FavoriteSavedCallback {
    /**
     * Used as the log tag and as the name the relation request is executed under.
     */
    public static final String TAG = "ExternalProductFragment";

    /**
     * Result code delivered to the caller when the relation request failed and the error dialog is
     * dismissed; it differs from Activity.RESULT_OK and RESULT_CANCELED.
     */
    public static final int FAILED_REQUEST = -10400;
    /**
     * Argument key for the external identifier as a JSON string; it is only read when no relation
     * product parcelable already set the identifier.
     */
    public static final String ARG_EXTERNAL_IDENTIFIER = StringHelper.concatClassName(ExternalProductFragment.class, ".EXTERNAL_IDENTIFIER");
    public static final String ARG_FAVORITE = StringHelper.concatClassName(ExternalProductFragment.class, ".FAVORITE");
    /**
     * Key under which the product travels in the result intent, in the ProductFragment arguments,
     * and in incoming arguments.
     */
    static final String EXTERNAL_BASE_PRODUCT = "EXTERNAL_BASE_PRODUCT";
    static final int REQUEST_EXTERNAL_ENDPOINT = 10413;
    /**
     * Saved-state key of the cached relation product, written in onSaveInstanceState and read in
     * onCreateView.
     */
    private static final String KEY_EXTERNAL_PRODUCT_CACHE = StringHelper.concatClassName(ExternalProductFragment.class, ".EXTERNAL_PRODUCT_CACHE");
    private static final String KEY_OPENED_FOR_RESULT = StringHelper.concatClassName(ExternalProductFragment.class, ".OPENED_FOR_RESULT");
    /**
     * Decides whether a received product is delivered as a result or opened in a ProductFragment.
     * It also decides whether the relation request starts right away in getArguments.
     */
    private boolean mOpenedForResult;
    private boolean mAcceptedLogin;
    /**
     * Set when the user edits a field; only persisted and restored through saved state.
     */
    private boolean mLocalChanges = false;
    /**
     * Becomes true once inflateLayoutBlocks has built the field handler; until then
     * onFieldValueChanged ignores changes.
     */
    private boolean mFieldViewsCreated = false;
    /**
     * True only while fillFields pushes values into the fields, so the resulting change callbacks
     * do not rebuild mCartProduct.
     */
    private boolean mRestoringSavedValues = Boolean.FALSE;
    private View mEmptyView;
    private View mGrpButtons;
    private ScrollView mScrollView;
    private BaseFavorite mFavorite;
    private EosUiButton mBtnProceed;
    private EosUiButton mBtnFavoriteSave;
    private EosUiButton mBtnFavoriteAdd;
    private ViewGroup mBlockContainer;
    private ProductFieldHandler mFieldHandler;
    private CartProduct mCartProduct;
    private BaseProduct mProduct;
    private BaseRelationProduct mRelationProduct; // represents response to the relation request
    private ExternalProductIdentifier mExternalProductIdentifier;
    private TicketActionExternal mTicketAction = null;
    private List<ValidationError> mErrors;
    private LayoutBlockManager mLayoutBlockManager;
    /**
     * Holds the running database load so a newer load can cancel it before an older result
     * overwrites mProduct.
     */
    private AsyncTask<?, ?, ?> mGetPoductByIdentifierDbTask;
    private MobileShopAuthType mLastAuthType;
    /**
     * Identifies this product during a shopping trip; copied into every CartProduct and used to
     * check that a restored relation product cache belongs to this instance.
     */
    private String mGuid;
    private String mOrigin;
    private ProductNotFoundHelper mProductNotFoundHelper;
    private ExternalProductViewModel viewModel;

    /**
     * Filled by injection in onAttach; onCreate needs it to build the view model.
     */
    @Inject
    public MobileShopViewModelFactory viewModelFactoryProvider;

    /**
     * A no-arg constructor is needed for the system to recreate the fragment. mOpenedForResult is
     * part of the saved state, so such a recreation restores it in onCreate.
     */
    public ExternalProductFragment() {}

    /**
     *
     * @param openedForResult
     * - value == true if the loaded product is delivered as result instead of opening a {@link ProductFragment}
     */
    ExternalProductFragment(Bundle arguments, boolean openedForResult){
        // Set before the arguments are read in onCreate, because getArguments only starts the
        // relation request immediately when this is true.
        mOpenedForResult = openedForResult;
        setArguments(arguments);
    }

    /**
     * This variant always treats the fragment as opened for a result.
     */
    ExternalProductFragment(Bundle arguments){
        mOpenedForResult = true;
        setArguments(arguments);
    }

    /**
     * Fill the product fields with values from the {@link CartProduct}.
     *
     * @param cartProduct containing values
     */
    private void fillFields(final CartProduct cartProduct) {
        // Does nothing without values or before the field handler exists.
        if (cartProduct != null && mFieldHandler != null) {
            // avoiding reentrant call to onFieldValueChanged
            mRestoringSavedValues = Boolean.TRUE;

            // The CartProduct is turned into a JSON tree so the field handler can match its
            // properties to fields by key; the cast assumes it serialises to an object.
            JsonObject valuesJson = (JsonObject) GsonUtils.getGson().toJsonTree(cartProduct);
            mFieldHandler.fillFields(valuesJson);

            // Reset so later user edits reach onFieldValueChanged again.
            mRestoringSavedValues = Boolean.FALSE;
        }
    }

    /**
     * Generate a guid which identifies the product during a shopping trip.
     *
     * @return guid as String
     */
    private String generateGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Reads the origin first, then takes exactly one product source in this priority:
     * product_identifier, relation product parcelable, EXTERNAL_BASE_PRODUCT, cart product for
     * rebuy. For example, a bundle holding both product_identifier and EXTERNAL_BASE_PRODUCT only
     * triggers the database load.
     */
    private void getArguments(@Nullable final Bundle savedInstanceState, @Nullable final Bundle _arguments) {
        Bundle arguments = _arguments;
        if (arguments != null) {
            if (arguments.containsKey("origin")) {
                mOrigin = arguments.getString("origin");
            }

            if (arguments.containsKey("product_identifier")) {

                String jsonProduct = arguments.getString("product_identifier");
                ProductIdentifier productIdentifier = GsonUtils.getGson().fromJson(jsonProduct, ProductIdentifier.class);
                // Loads asynchronously; the product arrives later in onProductLoaded.
                loadProductFromDatabase(productIdentifier);

            } else if (arguments.containsKey("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT")) {

                ExternalProductIdentifier productIdentifier = arguments.getParcelable("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT");
                mExternalProductIdentifier = productIdentifier;
                // When not opened for result, no request is sent here; the proceed button sends it
                // later with the field values.
                if (mOpenedForResult) {
                    requestExternalProduct(productIdentifier, null);
                }

            } else if (arguments.getParcelable(EXTERNAL_BASE_PRODUCT) != null) {

                mProduct = arguments.getParcelable(EXTERNAL_BASE_PRODUCT);

            } else if (arguments.getParcelable(ProductFragment.ARG_CART_PRODUCT) != null) {
                // Only the ticket action is taken from this bundle; the cart product stored under
                // that key is checked for presence but not read here.
                setProductByRebuy(arguments, savedInstanceState);
            } else {
                LogCat.e(TAG, "ExternalProductFragment needs an Argument with key \"product_identifier\" " +
                        "which has a productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a" +
                        " TickeosLibraryProduct object");
            }

            // Falls back to the JSON form of the identifier when no relation product parcelable
            // provided one.
            if (mExternalProductIdentifier == null) {
                if (arguments.containsKey(ARG_EXTERNAL_IDENTIFIER)) {
                    mExternalProductIdentifier = GsonUtils.getGson()
                            .fromJson(arguments.getString(ARG_EXTERNAL_IDENTIFIER), ExternalProductIdentifier.class);
                }
            }

            mFavorite = arguments.getParcelable(ARG_FAVORITE);
            // The favorite's values seed the fields only on first creation; after recreation
            // mCartProduct has already been restored from saved state in onCreate.
            if (mFavorite != null && savedInstanceState == null) {
                mCartProduct = mFavorite.getCartProduct();
            }

            // Runs after setProductByRebuy, which clears the guid. A rebuy therefore gets a fresh
            // guid, or the saved one after recreation.
            setGuid(savedInstanceState);
        } else {
            LogCat.e(TAG, "ExternalProductFragment needs an Argument with key \"product_identifier\" " +
                    "which has a productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a" +
                    " TickeosLibraryProduct object");
        }
    }

    /**
     * Get the current state of the product as {@link CartProduct}.
     *
     * @param checkChanged passed to the field handler when collecting the field values
     * @param fillEmptyValues passed to the field handler when collecting the field values
     * @return a {@link CartProduct}, or null without field handler
     */
    private CartProduct getCartProduct(final boolean checkChanged, final boolean fillEmptyValues) {
        CartProduct cartProduct = null;

        // Without a field handler the result is null.
        if (mFieldHandler != null) {
            final JsonObject fieldValues = new JsonObject();
            mFieldHandler.putFieldValues(fieldValues, checkChanged, fillEmptyValues);

            // Gson maps the collected field JSON onto CartProduct properties by name.
            cartProduct = GsonUtils.getGson().fromJson(fieldValues, CartProduct.class);
            cartProduct.setGuid(mGuid);
            // Assumes mProduct is set whenever the field handler exists.
            cartProduct.setPurchaseableAnonymous(mProduct.isAnonymous());
            if (mOrigin != null) {
                cartProduct.setOrigin(mOrigin);
            }
        }

        return cartProduct;
    }

    private void handleExternalProductResponse(BaseRelationProduct baseRelationProduct) {
        // Ends the loading state started in requestExternalProduct.
        setLoadingState(false, "");
        mEmptyView.setVisibility(View.GONE);
        this.mRelationProduct = baseRelationProduct;
        // The response replaces mProduct; a response without a product only refills the fields and
        // refreshes the menu.
        mProduct = mRelationProduct.getProduct();

        if (mProduct != null) {
            // For a result, the intent carries the product and origin, and the fragment then
            // removes itself.
            if (mOpenedForResult) {
                Intent data = new Intent();
                data.putExtra(EXTERNAL_BASE_PRODUCT, mProduct);
                data.putExtra("origin", mOrigin);
                deliverResult(Activity.RESULT_OK, data);
                popBackStackOrFinishActivity();
            } else {
                // Otherwise the product goes to a new ProductFragment under the same key that
                // getArguments reads back.
                Bundle arguments = new Bundle();
                arguments.putString("origin", mOrigin);
                arguments.putParcelable(EXTERNAL_BASE_PRODUCT, mProduct);
                ProductFragment fragment = new ProductFragment();
                fragment.setArguments(arguments);
                if (mActivity != null) {
                    mActivity.getEosFragmentManager().performFragmentTransaction(fragment, "ProductFragment");
                }
            }
        }

        // Pushes the collected values back into the fields.
        if (mCartProduct != null) {
            fillFields(mCartProduct);
        }

        // invalidate the options menu
        if (mActivity != null) {
            mActivity.invalidateOptionsMenu();
        }
    }

    private void handleResultOk(final int requestCode, @Nullable final Intent data) {
        // Request code 31 only records the accepted login in the global cart context. Request code
        // 30 stores the returned username if non-empty and then validates the product again.
        if (requestCode == 31) {

            this.mAcceptedLogin = true;
            getGlobalCartContext().setLoginAccepted(mAcceptedLogin);

        } else if (requestCode == 30) {

            if (data != null && data.getExtras() != null) {
                String accountId = data.getExtras().getString("customerUsername");
                if (accountId != null && accountId.length() > 0) {
                    // store the username returned by the login
                    MobileShopSession.updateUsername(getActivity(), accountId);
                }
            }

            preValidateProduct();

        }
    }

    private void inflateLayoutBlocks(PresentableProduct presentableProduct) {
        // Old views are removed so inflating again does not stack a second set of blocks.
        mBlockContainer.removeAllViews();
        mLayoutBlockManager = new LayoutBlockManager(this, mBlockContainer, false);
        mLayoutBlockManager.addBlocks(presentableProduct.getLayoutBlocks());
        // A new field handler replaces the previous one and is bound to the freshly added blocks.
        mFieldHandler = new ProductFieldHandler(getActivity(), mLayoutBlockManager.getBlocks(), presentableProduct, this);
        mFieldViewsCreated = true;
    }

    /**
     * Favorites need backend support and a saleable product.
     */
    private boolean isProdStorableAsFav() {
        return BackendManager.getActiveBackend().hasFeatureFavorites()
                && mProduct != null
                && !mProduct.isUnsaleable();
    }

    private void loadProductFromDatabase(ProductIdentifier productIdentifier) {
        // Cancels a running load so only the latest identifier's result arrives in
        // onProductLoaded.
        if (mGetPoductByIdentifierDbTask != null)
            mGetPoductByIdentifierDbTask.cancel(true);

        // When detached there is no context; no task starts and no callback follows.
        if (getContext() != null) {
            mGetPoductByIdentifierDbTask = new GetProductByIdentifierDbTask(this,
                    getContext().getApplicationContext(), productIdentifier).execute();
        }
    }

    private void preValidateProduct() {
        // Since && binds tighter than ||, this stops when there is no field handler, or when the
        // product is missing or unsaleable and there is also no ticket action. For example, an
        // unsaleable product with a ticket action still goes on to validation.
        if (mFieldHandler == null || (mProduct == null || mProduct.isUnsaleable()) && mTicketAction == null) {
            LogCat.e(TAG, "preValidateProduct: not initialized == true");
            setLoadingState(false, "");
            return;
        }

        // Local field errors are shown first and no request is sent while they exist.
        if (mFieldHandler.hasLocalErrors(true)) {
            // show errors directly if there are local ones
            HapticFeedbackHelper.performHaptic(getView());
            EosViewUtils.scrollToErrorField(mFieldHandler, mScrollView);
        } else {
            // validate the field values with the backend
            validateProduct();
        }
    }

    private View recreateView(@NonNull final LayoutInflater inflater, final ViewGroup container) {
        View rootView = inflater.inflate(LayoutIds.eos_ms_fragment_product, container, false);

        // In a layout editor preview the view lookups and listeners are skipped.
        if (!rootView.isInEditMode()) {
            mScrollView = rootView.findViewById(IdResources.tickeos_product_parent_view);
            mBlockContainer = rootView.findViewById(IdResources.tickeos_product_inflation_area);
            mGrpButtons = rootView.findViewById(IdResources.grp_navigation);
            mBtnProceed = rootView.findViewById(IdResources.btn_continue);

            // hide quick checkout
            rootView.findViewById(IdResources.eos_quickcheckout_container).setVisibility(View.GONE);

            mBtnProceed.setText(getString(StringIds.eos_ms_button_proceed_relation_product));
            mBtnProceed.setOnClickListener(this);

            mEmptyView = rootView.findViewById(IdResources.empty);

            // These base class fields are what updateProgressBar drives through setLoadingState.
            mProgressbarHorizontal = rootView.findViewById(IdResources.progressbar_horizontal);
            mProgressbarText = rootView.findViewById(IdResources.progressbar_text);

            mBtnFavoriteSave = rootView.findViewById(IdResources.tickeos_favorite_save_button);
            mBtnFavoriteSave.setOnClickListener(this);
            mBtnFavoriteAdd = rootView.findViewById(IdResources.tickeos_favorite_add_button);
            mBtnFavoriteAdd.setOnClickListener(this);

        }

        return rootView;
    }

    /**
     * Request the relation product for an external product identifier.
     * - either along with the current field values as layout blocks
     * - or with the identifier only
     * @param productIdentifier the external product identifier
     * @param headersJson field values, may be null
     */
    private void requestExternalProduct(ExternalProductIdentifier productIdentifier, JsonObject headersJson) {
        // Field values, when given, are added as user input so the backend can resolve the
        // relation product for them.
        ExternalProductParams request = new ExternalProductParams(productIdentifier);
        if (headersJson != null) {
            request.addUserInput(headersJson);
        }
        ProductRelationRequest productRelationRequest = new ProductRelationRequest(mActivity, request);
        // show the progress and disable the views while loading
        setLoadingState(true, getString(StringIds.eos_ms_progress_product_load));
        // Errors show a dialog that closes the fragment; success goes to
        // handleExternalProductResponse.
        new RequestHandler<BaseRelationProduct>(new RequestResultCallback<BaseRelationProduct>() {
            @Override
            public void onError(final HttpResponseStatus responseStatus) {
                showExternalProductRequestErrorDialog(responseStatus);
            }

            @Override
            public void onSuccess(final BaseRelationProduct response) {
                handleExternalProductResponse(response);
            }
        }) {
        }.executeWithName(productRelationRequest, TAG);
    }

    /**
     * Restore the cache created during onSaveInstanceState
     *
     * @param savedInstanceState {@link Bundle}
     */
    private void restoreExternalProductCache(final Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EXTERNAL_PRODUCT_CACHE)) {
            final ExternalProductCache externalProductCache = savedInstanceState.getParcelable(KEY_EXTERNAL_PRODUCT_CACHE);

            // The cache is used only if it carries this instance's guid and is younger than 10 *
            // 60 * 1000 = 600000 ms. For example, a cache created nine minutes ago is restored,
            // one created eleven minutes ago is ignored and mProduct keeps its value from the
            // arguments. mGuid must already be set by onCreate.
            if (externalProductCache != null
                    && mGuid.equals(externalProductCache.getGuid())
                    && externalProductCache.getCreatedAt().getTime() + (10 * 60 * 1000) > System.currentTimeMillis()) {
                mRelationProduct = externalProductCache.getExternalProduct();
                mProduct = mRelationProduct.getProduct();
            }
        }
    }

    private void setFieldHandler() {
        // Prefers the loaded product's blocks and falls back to the relation product's.
        if (mProduct != null) {
            inflateLayoutBlocks(mProduct);
        } else {
            inflateLayoutBlocks(mRelationProduct);
        }
        // Clears the flag in case a fill was interrupted.
        mRestoringSavedValues = false;
    }

    private void setGuid(@Nullable final Bundle savedInstanceState) {
        // Keeps an existing guid; otherwise takes the saved one, which may be null, or generates a
        // new one on first creation.
        if (mGuid == null) {
            if (savedInstanceState != null) {
                mGuid = savedInstanceState.getString(ProductFragment.ARG_CART_PRODUCT_GUID);
            } else {
                mGuid = generateGuid();
            }
        }
    }

    private void setLoadingState(boolean isLoading, String message) {
        setViewsDisabledTemporary(isLoading);
        updateProgressBar(isLoading, message);
    }

    /**
     * Expects mCartProduct to be non-null; updateView creates it before calling this. Filling
     * again puts the origin into the fields.
     */
    private void setOrigin() {
        if (mOrigin != null) {
            mCartProduct.setOrigin(mOrigin);
            fillFields(mCartProduct);
        }
    }

    /**
     * Take the ticket action from the arguments and reset the guid.
     *
     * @param arguments data bundle
     * @param savedInstanceState the ticket action is only taken if this is null
     */
    private void setProductByRebuy(final Bundle arguments, @Nullable final Bundle savedInstanceState) {

        TicketActionExternal ticketAction = arguments.getParcelable(ProductFragment.ARG_TICKET_ACTION);
        // After recreation the ticket action is not taken from the arguments here.
        if (savedInstanceState == null) {
            mTicketAction = ticketAction;
        }
        // Cleared so setGuid assigns a new or saved guid afterwards.
        mGuid = null;
    }

    /**
     * Show an error dialog for an external product request which failed.
     *
     * @param responseStatus status of the failed request
     */
    private void showExternalProductRequestErrorDialog(final HttpResponseStatus responseStatus) {
        if (getContext() != null) {
            // Without a context no dialog is shown, no result is delivered and the fragment stays.
            CustomErrorDialog.build(requireContext(), responseStatus)
                    .setOnDismissListener(dialog -> {
                        // Only a caller waiting for a result gets FAILED_REQUEST with the origin;
                        // the fragment is removed in either case.
                        if (mOpenedForResult) {
                            Intent data = new Intent();
                            data.putExtra("origin", mOrigin);
                            deliverResult(FAILED_REQUEST, data);
                        }
                        popBackStackOrFinishActivity();
                    }).show();
        }
    }

    private void updateButtons(BaseProduct product) {
        // The whole button group is hidden when there is nothing saleable to proceed with.
        if (product == null || product.isUnsaleable()) {
            mGrpButtons.setVisibility(View.GONE);
        } else {
            mGrpButtons.setVisibility(View.VISIBLE);
            mBtnProceed.setVisibility(View.VISIBLE);

            // Saving is offered only when editing an existing favorite, adding whenever favorites
            // are possible.
            if (isProdStorableAsFav() && mFavorite != null) {
                mBtnFavoriteSave.setVisibility(View.VISIBLE);
            }
            if (isProdStorableAsFav()) {
                mBtnFavoriteAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateErrors() {
        // update field handler errors
        if (mErrors != null && mFieldHandler != null) {
            mFieldHandler.setErrors(mErrors);
        }
    }

    private void updateView(@Nullable final Bundle savedInstanceState) {
        // Without a product only the empty view shows, and no field handler is built here.
        if (mProduct != null) {
            mEmptyView.setVisibility(View.GONE);
            setFieldHandler();

            // A new empty CartProduct gives setOrigin a target; an existing one is pushed into the
            // fields.
            if (mCartProduct == null) {
                mCartProduct = new CartProduct();
            } else {
                fillFields(mCartProduct);
            }
            setOrigin();

            // The field handler restores its own saved state last, after the cart values were
            // filled.
            mFieldHandler.restoreInstanceState(savedInstanceState);

        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }

        updateButtons(mProduct);
        updateErrors();

        // Re-enables proceeding after a possible loading state.
        mBtnProceed.setEnabled(true);
    }

    private void updateViewForRebuy(@NonNull TicketActionExternal ticketAction) {
        mEmptyView.setVisibility(View.GONE);
        // Uses the loaded product's blocks followed by the ticket action's blocks. This runs once
        // with only the action's blocks from onViewCreated, and again in onProductLoaded once the
        // product is in.
        ArrayList<BaseLayoutBlock> blockList = new ArrayList<>();

        if (mProduct != null) {
            blockList.addAll(mProduct.getLayoutBlocks());
        }

        inflateLayoutBlocks(ticketAction, blockList);
        fillFields(ticketAction);
        // Null means there is no saved field state to restore for a rebuy.
        mFieldHandler.restoreInstanceState(null);
        mBtnProceed.setEnabled(true);
    }

    /**
     * Send a product validation request to the backend using the field values.
     */
    private void validateProduct() {
        // Without an external identifier nothing is requested and only the loading state is
        // cleared.
        if (mExternalProductIdentifier != null) {
            final JsonObject fieldValues = new JsonObject();
            mFieldHandler.putFieldValues(fieldValues, false, false);
            requestExternalProduct(mExternalProductIdentifier, fieldValues);
        } else {
            setLoadingState(false, "");
        }
    }


    @Override
    public void notifyFieldPermissionRequired(String permission) {
        super.notifyFieldPermissionRequired(permission);

        // ask for field permission now
        if (isResumed()) {
            requestRequiredPermissionsNow();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        // Results that arrive while not resumed are deferred and replayed from onResume by
        // replayDeferredActivityResults.
        if(!isResumed()){
            deferActivityResult(requestCode, resultCode, data);
        } else {
            final boolean isResultOk = (resultCode == Activity.RESULT_OK);

            // Handled here first, then by the field handler, then by the base class.
            if (isResultOk) {
                handleResultOk(requestCode, data);
            }
            // Notify the mFieldHandler in case it sent the request.
            if (mFieldHandler != null) {
                mFieldHandler.onActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(final View v) {
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            getActivity().getCurrentFocus().clearFocus();
        }

        final int id = v.getId();
        if (id == IdResources.btn_continue) {
            // Without cart product, relation product and ticket action the external product
            // is requested with the current field values first.
            if (mCartProduct == null && (mRelationProduct == null || mRelationProduct.getProduct() == null) && mTicketAction == null) {
                final JsonObject fieldValues = new JsonObject();
                mFieldHandler.putFieldValues(fieldValues, false, false);
                requestExternalProduct(mExternalProductIdentifier, fieldValues);
            } else {
                preValidateProduct();
            }
        } else if (id == IdResources.tickeos_favorite_save_button) {
            // Updates the existing favorite with the current summary and the cart product built
            // with empty values filled.
            viewModel.updateFavorite(
                    mFavorite,
                    mFieldHandler.buildSummaryResult(true),
                    getCartProduct(false, true));

            if (getActivity() != null) {
                // The confirmation shows the favorite's own name.
                FavoriteManager.showFavoriteSavedSuccessfulDialog(getContext(), mFavorite.getFavoriteName()).show();
            }
        } else if (id == IdResources.tickeos_favorite_add_button) {
            // Offers saving the current product and values as a new favorite.
            FavoriteManager.showAddFavoriteDialog(this, getActivity(), mProduct.getTicketName(),
                    mTicketAction, mProduct.getProductIdentifier(), mFieldHandler.buildSummaryResult(true)).show();
        }
    }

    @Override
    protected void onContactDataReceived(final HashMap<String, String> contactData) {
        // The contact map becomes JSON so the field handler can fill fields by their role.
        final JsonObject data = GsonUtils.getGson().toJsonTree(contactData).getAsJsonObject();
        if (mFieldHandler != null) {
            mFieldHandler.fillByRole(data);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so viewModelFactoryProvider is ready when onCreate
        // builds the view model.
        MainComponentLocator.getMainComponent(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected factory builds a view model that is kept across recreation of this
        // fragment.
        viewModel = new ViewModelProvider(this, viewModelFactoryProvider).get(ExternalProductViewModel.class);

        mProductNotFoundHelper = new ProductNotFoundHelper(
                getContext(),
                getEosFragmentManager(),
                getCartContextProvider()
        );

        Bundle argBundle = getArguments();
        // Saved values are read before the arguments so a restored mOpenedForResult already
        // controls the immediate request in getArguments.
        if (savedInstanceState != null) {
            mCartProduct = savedInstanceState.getParcelable(ProductFragment.KEY_CART_PRODUCT);
            mLocalChanges = savedInstanceState.getBoolean(ProductFragment.KEY_LOCAL_CHANGES);
            mOpenedForResult = savedInstanceState.getBoolean(KEY_OPENED_FOR_RESULT);
        }

        // A ticket action set through setTicketAction before onCreate skips argument parsing.
        if (mTicketAction == null) {
            getArguments(savedInstanceState, argBundle);
        }

        // Copies the global login-accepted state, which handleResultOk updates on request code 31.
        mAcceptedLogin = getGlobalCartContext().isLoginAccepted();

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, final MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_product, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // restore the external product loaded before the instance state was saved
        restoreExternalProductCache(savedInstanceState);

        // The cache is restored before the view is built so updateView in onViewCreated can
        // already show the cached product.
        return recreateView(inflater, container);
    }

    @Override
    public void onDestroy() {
        if (mFieldHandler != null) {
            mFieldHandler.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Errors belong to the destroyed views; only a new setErrors call brings them back.
        mErrors = null;

        super.onDestroyView();
    }


    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onError(final HttpResponseStatus responseStatus) {
        // The not-found helper gets the status first; the base class only handles it if the helper
        // did not.
        if (!mProductNotFoundHelper.handleResponseStatus(responseStatus)) {
            super.onError(responseStatus);
        }
        // Both calls re-enable the views, so the form stays usable after any error.
        setViewsDisabledTemporary(false);
        setLoadingState(false, "");
    }

    @Override
    public void onFavoriteSaved(Integer resultCode) {
        // check if saved, failed or the name already exists
        if (resultCode.intValue() == FavoriteManager.SaveFavoriteTask.resultCodeOk) { // case saved
            if (getActivity() != null) {
                FavoriteManager.showFavoriteSavedSuccessfulDialog(getActivity(), mProduct.getTicketName()).show();
            }
        } else if (resultCode.intValue() == FavoriteManager.SaveFavoriteTask.resultCodeError) { // case error
            if (getActivity() != null) {
                FavoriteManager.showFavoriteSaveErrorDialog(getActivity()).show();
            }
        } else { // case name exists
            FavoriteManager.showFavoriteNameExistsDialog(this, getActivity(),
                    mProduct.getTicketName(), mTicketAction, mProduct.getProductIdentifier(),
                    mFieldHandler.buildSummaryResult(true)).show();
        }
    }

    /**
     * Passes the result to the field handler before the base class sees it.
     */
    @Override
    public void onFieldActivityResult(final FieldIdentifier fieldIdentifier, final int requestCode, final int resultCode, @Nullable final Intent data) {
        if (mFieldHandler != null) {
            mFieldHandler.onFieldActivityResult(fieldIdentifier, requestCode, resultCode, data);
        }
        super.onFieldActivityResult(fieldIdentifier, requestCode, resultCode, data);
    }

    @Override
    public void onFieldValueChanged(LayoutFieldManager fieldManager) {
        // ignore changes while restoring values or before the field views exist
        if (!mRestoringSavedValues && mFieldViewsCreated) {
            // Each real edit rebuilds the cart product from all current field values.
            mLocalChanges = true;
            mCartProduct = getCartProduct(false, false);
        }
    }

    @Override
    public void onPause() {
        if (mFieldHandler != null) {
            mFieldHandler.onPause();
        }
        // Records the auth type at pause; onResume only falls back to the global one when none was
        // recorded.
        mLastAuthType = MobileShopSession.getAuthType(getContext());
        super.onPause();
    }

    @Override
    public void onProductLoaded(BaseProduct product) {
        // Called by the database task with the loaded product.
        mProduct = product;
        if (mTicketAction != null) {
            updateViewForRebuy(mTicketAction);
        } else {
            updateView(null);
        }

        // Refreshes the options menu now that a product is known.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mFieldHandler != null) {
            // Permissions are requested only once a field handler exists to need them.
            mFieldHandler.onResume();
            requestRequiredPermissionsNow();
        }

        // Replays after the field handler resumed, so it can receive the deferred results.
        replayDeferredActivityResults();

        // Get local auth type, if not available.
        if (mLastAuthType == null) {
            mLastAuthType = getGlobalCartContext().getAuthType();
        }

        // Refreshes the name and category of the cart product from the product.
        if (mCartProduct != null && mProduct != null) {
            mCartProduct.setNameAndCategory(getContext(), mProduct);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ProductFragment.KEY_CART_PRODUCT, mCartProduct);
        outState.putBoolean(ProductFragment.KEY_LOCAL_CHANGES, mLocalChanges);
        outState.putString(ProductFragment.ARG_CART_PRODUCT_GUID, mGuid);
        outState.putBoolean(KEY_OPENED_FOR_RESULT, mOpenedForResult);

        // The relation product is cached with the guid so restoreExternalProductCache can reuse it
        // if the fragment is recreated within ten minutes.
        if (mRelationProduct != null) {
            final ExternalProductCache externalProductCache = new ExternalProductCache(mGuid, mRelationProduct);
            outState.putParcelable(KEY_EXTERNAL_PRODUCT_CACHE, externalProductCache);
        }

        if (mFieldHandler != null) {
            mFieldHandler.saveInstanceState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A rebuy first shows the ticket action's own blocks while the full product loads from the
        // database.
        if (mTicketAction != null) {
            // load the full product details of the ticket action's product
            loadProductFromDatabase(mTicketAction.getProductIdentifier());
            updateViewForRebuy(mTicketAction);
        } else {
            updateView(savedInstanceState);
        }
    }

    public void setErrors(List<ValidationError> errors) {
        // Ends the disabled state left by a running validation before showing the errors.
        setViewsDisabledTemporary(false);
        this.mErrors = errors;
        updateErrors();
    }

    public void setTicketAction(TicketActionExternal ticketAction) {
        // Must be called before onCreate to skip argument parsing. The action's params become the
        // external identifier used for validation, and the action must not be null.
        mTicketAction = ticketAction;
        mExternalProductIdentifier = mTicketAction.getParams();
    }

    public void setViewsDisabledTemporary(boolean disabled) {
        // Each part is only touched if it exists yet, so this is callable before the view is
        // created.
        if (mBtnProceed != null) {
            mBtnProceed.setEnabled(!disabled);
        }
        if (getNavigationController() != null) {
            getNavigationController().setButtonEnabled(!disabled);
        }
        if (mLayoutBlockManager != null) {
            mLayoutBlockManager.setLayoutFieldViewsDisabledTemporary(disabled);
        }
    }

    @Override
    protected void setupNavigation() {
        super.setupNavigation();
        // The navigation bar is hidden; this fragment uses its own proceed button.
        getNavigationController().hide();
        getNavigationController().setHeadline(StringIds.eos_ms_headline_product);
    }

    private void fillFields(TicketActionExternal ticketAction) {
        // Fills the fields from the cart product carried by the ticket action.
        fillFields(ticketAction.getCartProduct());
    }

    private void inflateLayoutBlocks(TicketActionExternal ticketAction, List<BaseLayoutBlock> productLayoutBlocks) {
        // Adapts a ticket action to PresentableProduct. The adapter returns the product's blocks
        // followed by the action's blocks, built into a new list on each call, and takes
        // identifier and matching name from the action.
        inflateLayoutBlocks(new PresentableProduct() {
            @Override
            public List<BaseLayoutBlock> getLayoutBlocks() {
                ArrayList<BaseLayoutBlock> layoutBlocks = new ArrayList<>();
                layoutBlocks.addAll(productLayoutBlocks);
                layoutBlocks.addAll(ticketAction.getLayoutBlockList());
                return layoutBlocks;
            }

            @Override
            public ProductIdentifier getProductIdentifier() {
                return ticketAction.getProductIdentifier();
            }

            @Override
            public String getTicketMatchingName() {
                return ticketAction.getTicketMatchingName();
            }
        });
    }
}
