/*
 * Shows an external relation product as an editable form, loads the real product from the backend,
 * and then either hands it to a parent Callback or opens it in a ProductFragment. onCreate reads
 * the arguments to pick the source: a product identifier loaded through FavoritesViewModel, a
 * relation identifier, a ready BaseProduct, or a pending CartProductAction. onEvent, onViewCreated
 * and updateView then build the form through showProduct. Field edits rebuild cartProduct, which
 * onSaveInstanceState stores together with a request id and a cached layout result. The continue
 * button sends the field values to loadProduct, and the favorite buttons save or add favorites.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.request.RequestResultCallback;

import eos.uptrade.ui_components.EosUiButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import androidx.lifecycle.ViewModelKt;
import com.google.gson.JsonObject;

public class ExternalProductFragment extends BaseFragment3 implements TicketView.Listener, View.OnClickListener, EventHandler, IntegerCallback {
    /**
     * The keys are prefixed with the class name so they stay distinct from the plain keys such as
     * "origin" used in the same bundles.
     */
    public static final String EXTRA_EXTERNAL_PRODUCT_CACHE = ExternalProductFragment.class.getName().concat(".EXTERNAL_PRODUCT_CACHE");
    public static final String EXTRA_EXTERNAL_IDENTIFIER = ExternalProductFragment.class.getName().concat(".EXTERNAL_IDENTIFIER");
    public static final String EXTRA_FAVORITE = ExternalProductFragment.class.getName().concat(".FAVORITE");
    public static final String EXTRA_OPENED_FOR_CALLBACK = ExternalProductFragment.class.getName().concat(".OPENED_FOR_CALLBACK");

    /**
     * Created in showProduct. Its blockViews feed the ProductForm and are toggled by setLoading.
     */
    public LayoutBlockContainer fieldContainer;
    public ViewGroup inflationArea;
    public ScrollView parentScrollView;

    public View navigationGroup;
    public View emptyView;
    public EosUiButton continueButton;
    public EosUiButton favoriteSaveButton;
    public EosUiButton favoriteAddButton;
    /**
     * Stays null until showProduct runs, which is why each lifecycle and click path checks it
     * first.
     */
    public ProductForm productAdapter;

    //The product for the confirm-call
    public Product cartProduct;
    /**
     * The last layout model returned by loadProduct, or one restored from a ProductCache that is
     * still valid.
     */
    public ProductLayoutModel productResult;
    public BaseProduct product;
    public ExternalProductIdentifier relationProduct;
    public BaseFavorite favorite;

    /**
     * A cart action waiting to be shown. It is set from the arguments or by the favorite add
     * button, and onEvent clears it after showing it once.
     */
    public CartProductAction pendingCart = null;
    /**
     * A GUID written into every cart product built here. It must equal the cache's request id for
     * a saved ProductCache to be reused.
     */
    public String productRequestId;

    public String origin;
    public boolean cartNeedsRefresh = false;
    /**
     * When true, a loaded product goes to the parent fragment's Callback and this fragment removes
     * itself, instead of opening a ProductFragment.
     */
    public boolean openedForCallback;

    /**
     * Set by showProduct. onFieldChanged ignores edits until the form exists.
     */
    public boolean productViewReady = false;
    /**
     * True only while setCartProduct fills fields in code, so that filling is not mistaken for a
     * user edit in onFieldChanged.
     */
    public boolean updatingCart = false;

    public ViewModelFactory viewModelFactory;

    public boolean favoriteSet = false;
    public FavoritesViewModel viewModel;

    public FavoriteSaveDialog.FavoriteSaveDialogFactory notifierFactory;
    public FavoriteSaveDialog notifier;

    /**
     * When openedForCallback is true, the parent fragment must implement this interface, because
     * loadProduct casts getParentFragment() to it.
     */
    public interface Callback {
        void onBack();
        void onProductReady(BaseProduct product);
    }

    /**
     * Updates the favorite with the current cart product and shows the saved dialog.
     */
    public static void updateFavorite(ExternalProductFragment fragment, ProductSummary change) {
        FavoritesViewModel viewModel = fragment.viewModel;
        BaseFavorite favorite = fragment.favorite;
        // Builds the cart product with validation. The result is null when no form has been shown
        // yet.
        Product cartProduct = fragment.createCartProduct(true);
        // The update runs in the view model's scope, so it is cancelled when that view model is
        // cleared, not when this fragment is detached.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavoriteUpdateTask(viewModel, favorite, change, cartProduct, null));
        // The saved dialog is shown right after the launch, without waiting for the update task to
        // finish.
        if (fragment.getActivity() != null) {
            fragment.notifier.showSavedDialog(fragment.favorite.getFavoriteName()).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isResumed()) {
            // Request code 31 with RESULT_OK marks the login as accepted in the shared cart state.
            if(resultCode == Activity.RESULT_OK
                    && requestCode == 31){
                favoriteSet = true;
                cartState().setLoginAccepted(favoriteSet);
            }
            //give to fieldcontainers:
            if (productAdapter != null) {
                productAdapter.onActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // When isResumed() is false, the result is forwarded instead of being handled or passed to
            // the field containers.
            queueActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context ctx) {
        // notifierFactory is read right after injection, so injection has to come first.
        ServiceLocator.get(ctx).inject(this);
        notifier = notifierFactory.create(ctx);
        super.onAttach(ctx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, the fragment never runs in callback mode.
        openedForCallback = args != null && args.getBoolean(EXTRA_OPENED_FOR_CALLBACK, false);

        viewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(FavoritesViewModel.class);

        getContext();

        mActivity.getFragmentNavigator();
        cartState();

        // Restores the values written by onSaveInstanceState. These are the edited cart product
        // and whether it has local changes.
        if(savedInstanceState != null){
            cartProduct = savedInstanceState.getParcelable(ProductFragment.CART_PRODUCT_RESULT_KEY);
            cartNeedsRefresh = savedInstanceState.getBoolean(ProductFragment.LOCAL_CHANGES_KEY);
        }

        // Arguments are parsed only while no pending cart action is set.
        if(pendingCart == null) {
            if (args != null) {
                if (args.containsKey("origin")) {
                    origin = args.getString("origin");
                }
                if (args.containsKey("product_identifier")) {
                    String productIdentifierString = args.getString("product_identifier");
                    // The identifier arrives as a JSON string. ProductLoadTask receives both the
                    // parsed identifier and this fragment.
                    ActionResult identifier = JsonSupport.gson.fromJson(productIdentifierString, ActionResult.class);
                    FavoritesViewModel model = viewModel;
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductLoadTask(model, identifier, this, null));
                } else if (args.containsKey("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT")) {
                    relationProduct = args.getParcelable("de.rendavia.mticket.TickeosLibrary.RELATION_PRODUCT");
                    if(openedForCallback){          //load the product directly without waiting for a ticket selection and add it to a callback
                        loadProduct(relationProduct, null);
                    }
                } else if (args.getParcelable("EXTERNAL_BASE_PRODUCT") != null) {
                    product = args.getParcelable("EXTERNAL_BASE_PRODUCT");
                } else if (args.getParcelable(ProductFragment.CART_PRODUCT_KEY) != null) {
                    //A cart product action was passed, it is shown directly
                    CartProductAction action = args.getParcelable(ProductFragment.TICKET_ACTION_KEY);
                    // The pending action is taken only on a fresh start. After recreation,
                    // cartProduct comes from the saved state instead.
                    if (savedInstanceState == null) {
                        pendingCart = action;
                    }
                    // Cleared so that a request id is assigned further down.
                    productRequestId = null;
                } else {
                    Logger2.error("ExternalProductFragment", "ExternalProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object");
                }

                //Load the external Identifier from the arguments:
                if (relationProduct == null && args.containsKey(EXTRA_EXTERNAL_IDENTIFIER)) {
                    // Used only when no relation product came from the relation-product argument.
                    relationProduct = JsonSupport.gson.fromJson(args.getString(EXTRA_EXTERNAL_IDENTIFIER), ExternalProductIdentifier.class);
                }

                favorite = args.getParcelable(EXTRA_FAVORITE);

                //If we have a favorite already, load it's ticket data, if not already set by instance state
                if (favorite != null && savedInstanceState == null) {
                    cartProduct = favorite.getTicketData();
                }

                // The same id is kept across recreation. A fresh UUID would never match a saved
                // ProductCache in onCreateView.
                if (productRequestId == null) {
                    if (savedInstanceState != null) {
                        productRequestId = savedInstanceState.getString(ProductFragment.GUID_KEY);
                    } else {
                        productRequestId = UUID.randomUUID().toString();
                    }
                }
            } else {
                Logger2.error("ExternalProductFragment", "ExternalProductFragment needs an Argument with key \"product_identifier\" which has a productIdentifier or or an Argument with the key \"de.rendavia.mticket.TickeosLibrary.PRODUCT\" which has a TickeosLibraryProduct object");
            }
        }
        // Runs on every path, so favoriteSet always mirrors the cart state's login flag after
        // onCreate.
        favoriteSet = cartState().getIsLoginAccepted();
    }

    @Override
    public void releaseSession() {
        super.releaseSession();
        // While this fragment holds the session, the session shows no navigation and uses the
        // product headline.
        getSession().hideNavigation();
        getSession().setHintResource(R.string.eos_ms_headline_product);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (savedInstanceState != null) {
            //If the user selected product are already in the savedInstanceState (savedInstances of navigation), then reload those
            if(savedInstanceState.containsKey(EXTRA_EXTERNAL_PRODUCT_CACHE)) {
                // productRequestId must already be set by onCreate, because equals is called on
                // it. For example, a cache created at time t is reused only while the current time
                // is below t + 600000 ms.
                ProductCache productCache = savedInstanceState.getParcelable(EXTRA_EXTERNAL_PRODUCT_CACHE);
                // the cached result is only used for ten minutes
                if (productCache != null && productRequestId.equals(productCache.getRequestId())
                        && productCache.getCreatedAt().getTime() + 600000L > System.currentTimeMillis()) {
                    productResult = productCache.getResult();
                    product = productResult.getProduct();
                }
            }
        }

        //Inflate the product layout:
        View v = inflater.inflate(R.layout.eos_ms_fragment_product, container, false);
        // View lookups are skipped in the layout editor preview.
        if (!v.isInEditMode()) {
            parentScrollView = v.findViewById(R.id.tickeos_product_parent_view);
            inflationArea = v.findViewById(R.id.tickeos_product_inflation_area);
            navigationGroup = v.findViewById(R.id.grp_navigation);
            continueButton = v.findViewById(R.id.btn_continue);
            View quickCheckout = v.findViewById(R.id.eos_quickcheckout_container);
            // Quick checkout is always hidden for external products.
            quickCheckout.setVisibility(View.GONE);

            continueButton.setText(getString(R.string.eos_ms_button_proceed_relation_product));

            continueButton.setOnClickListener(this);

            emptyView = v.findViewById(eos.uptrade.ui_components.R.id.empty);

            // favorite save button
            favoriteSaveButton = v.findViewById(R.id.tickeos_favorite_save_button);
            favoriteSaveButton.setOnClickListener(this);

            // favorite add button
            favoriteAddButton = v.findViewById(R.id.tickeos_favorite_add_button);
            favoriteAddButton.setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        if (productAdapter != null) {
            // The form's fields are finalized before the fragment itself is destroyed.
            productAdapter.finalizeFields();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if(productAdapter != null) {
            productAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (productAdapter != null) {
            productAdapter.onResume();
            // Queued permission requests are issued only once a form exists to receive them.
            requestQueuedPermissions();
        }
        // Delivers the activity results that onActivityResult queued while the fragment was not
        // resumed.
        dispatchPendingResults();

        //Apply the product info to the cart product
        if(cartProduct != null && product != null)
            cartProduct.applyTicketInfo(getContext(), product);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three values are read back in onCreate, and the request id is also used in
        // onCreateView.
        outState.putParcelable(ProductFragment.CART_PRODUCT_RESULT_KEY, cartProduct);
        outState.putBoolean(ProductFragment.LOCAL_CHANGES_KEY, cartNeedsRefresh);
        outState.putString(ProductFragment.GUID_KEY, productRequestId);
        // A cache is written only once a layout result has been loaded.
        if(productResult != null) {
            ProductCache productCache = new ProductCache(productRequestId, productResult);
            outState.putParcelable(EXTRA_EXTERNAL_PRODUCT_CACHE, productCache);
        }
        if (productAdapter != null) {
            productAdapter.saveState(outState);
        }
    }

    /**
     * Serializes the Product to a JSON tree and fills the form fields from it. It does nothing
     * while the product or the form is missing.
     */
    public final void setCartProduct(Product product){
        if(product != null && productAdapter != null) {
            // Suppresses onFieldChanged during the fill, so the fill does not overwrite
            // cartProduct or set cartNeedsRefresh.
            updatingCart = true;
            JsonObject cartData = (JsonObject) JsonSupport.gson.toJsonTree(product);
            productAdapter.fillFields(cartData);
            updatingCart = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The menu provider is bound to the view lifecycle and is active from STARTED onwards.
        requireActivity().addMenuProvider(new ProductCartMenuProvider(), getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.STARTED);

        //Set the new data into the cart
        if (pendingCart != null) {
            ActionResult identifier = pendingCart.getProductDetails();
            FavoritesViewModel model = viewModel;
            // Loads the pending cart's product details. The form is shown immediately with
            // whatever product is current, and onEvent shows it again once the product arrives.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductLoadTask(model, identifier, this, null));

            showPendingCart(pendingCart);
        } else {
            //Restore all the fields, so presentation is restored
            updateView(savedInstanceState);
        }
    }

    /**
     * Collects the current field values into JSON and converts them to a Product. Requires product
     * to be non-null because isAnonymous is read. Returns null when there is no form.
     */
    public final Product createCartProduct(boolean validate){
        //Build the cart product from the current field values
        Product cartProduct = null;
        if (productAdapter != null) {
            final JsonObject data = new JsonObject();
            productAdapter.saveFields(data, false, validate);

            cartProduct = JsonSupport.gson.fromJson(data, Product.class);
            // Every cart product carries this fragment's request id.
            cartProduct.setGuid(productRequestId);
            cartProduct.setPurchaseableAnonymous(product.isAnonymous());

            if ( origin != null )
                cartProduct.setOrigin( origin );
        }
        return cartProduct;
    }

    /**
     * Replaces any previous form. The container inflates the items and a new ProductForm wraps its
     * block views, which enables onFieldChanged.
     */
    public final void showProduct(final TitledItems productData) {
        inflationArea.removeAllViews();

        fieldContainer = new LayoutBlockContainer(this, inflationArea, false);
        fieldContainer.inflateItems(productData.getItems());

        productAdapter = new ProductForm(getActivity(), fieldContainer.blockViews, productData, this);
        productViewReady = true;
    }

    /**
     * Load the external product
     * @param relationProduct Product relation
     * @param productData Additional product params (extra fields)
     */
    public final void loadProduct( ExternalProductIdentifier relationProduct, JsonObject productData ) {
        //Build the request body for the 'product/external' URL
        ExternalProductParams param = new ExternalProductParams( relationProduct );
        if (productData != null)
            param.addUserInput( productData );

        final ProductRelationRequest request = new ProductRelationRequest(
                mActivity,
                BackendRegistry.getCurrentBackend().buildUrl("product/external"),
                JsonSupport.gson.toJson(param) );

        // Disables the continue button, the session button and all fields until a result arrives.
        setLoading(true);
        ExternalProductRequest needWeight = new ExternalProductRequest(new RequestResultCallback() {
            @Override
            public void onError(HttpResponseStatus response) {
                // A null getContext() means the fragment is no longer attached, so no dialog is shown.
                if (getContext() == null) {
                    return;
                }
                EosAlertDialogBuilder dialog = ErrorDialogFactory.createStatusDialog(requireContext(), response);
                dialog.setOnDismissListener(new DialogDismissListener(ExternalProductFragment.this));
                dialog.show();
            }

            @Override
            public void onSuccess(Object result) {
                ProductLayoutModel productResult = (ProductLayoutModel) result;
                setLoading( false );
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                ExternalProductFragment.this.productResult = productResult;
                product = productResult.getProduct();

                // When the result has no product, nothing is opened, but any existing cart product
                // is still written into the fields.
                if( product != null ) {
                    // In callback mode, the product goes to the host and this fragment is removed,
                    // but only while isAdded() is true.
                    if (openedForCallback) {        //return the product directly to the callback and remove this fragment if opened
                        if (isAdded()) {
                            ((Callback) getParentFragment()).onProductReady(product);
                            FragmentManager fm = getParentFragmentManager();
                            androidx.fragment.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            fragmentTransaction.remove(ExternalProductFragment.this);
                            // commitAllowingStateLoss lets the removal run even after the state
                            // has been saved, so a late result does not throw.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    } else {  //open the loaded product in the product fragment, so the user is able to continue
                        final Bundle bundleProduct = new Bundle();
                        bundleProduct.putString("origin", origin);

                        // The key matches the one that onCreate reads, so the ProductFragment
                        // receives the product directly.
                        bundleProduct.putParcelable("EXTERNAL_BASE_PRODUCT", product);
                        final androidx.fragment.app.Fragment productFragment = new ProductFragment();
                        productFragment.setArguments( bundleProduct );
                        final TickeosActivity activity = ExternalProductFragment.this.mActivity;
                        if (activity != null) {
                            activity.getFragmentNavigator()
                                    .showFragment(productFragment, null, true,
                                       "ProductFragment");
                        }
                    }
                }

                // If we have a product in cart already, set it to the product view.
                // We do this after setting the product here because some productView elements need to know the product data to
                // display its fields
                if (cartProduct != null) {
                    setCartProduct(cartProduct);
                }
                if ( mActivity != null ) {
                    mActivity.invalidateOptionsMenu();
                }
            }
        });
        // The task name identifies this request in the loader.
        needWeight.executeWithName(request, "ExternalProductFragment");
    }

    public final void setLoading(boolean loading) {
        // Each target is null-checked, because this can run before the view exists or after a load
        // started without a form.
        if(continueButton != null) {
            continueButton.setEnabled(!loading);
        }
        if (getSession() != null) {
            getSession().setButtonEnabled(!loading);
        }
        if(fieldContainer != null) {
            ArrayList<LayoutBlockView> fields = fieldContainer.blockViews;
            if ( fields != null) {
                for (LayoutBlockView block : fields) {
                    block.setLayoutFieldViewsDisabledTemporary(loading);
                }
            }
        }
    }

    /**
     * Shows the form for the current product, or the empty view when there is none, and then sets
     * which buttons are visible.
     */
    public final void updateView(Bundle savedInstanceState) {
        if (product != null) {
            emptyView.setVisibility(View.GONE);

            //if product was selected in a previous instance show it directly:
            BaseProduct previousProduct = product;
            if( previousProduct != null ) {
                showProduct(previousProduct);
            } else {
                showProduct(productResult);
            }
            updatingCart = false;
            if(cartProduct == null) {
                // An empty Product is created so that the origin can be stored below, even when no
                // cart data exists yet.
                cartProduct = new Product();
            } else {
                setCartProduct(cartProduct);
            }
            if ( origin != null ) {
                cartProduct.setOrigin(origin);
                // Refills the fields so the origin set just above reaches the form.
                setCartProduct(cartProduct);
            }

            //Restore the field states
            productAdapter.restoreState(savedInstanceState);

        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // show the navigation and the favorite buttons only for products that are not info-only
        if (product != null && !product.isUnsaleable()) {
            navigationGroup.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.VISIBLE);
            // The save button also requires an existing favorite. The add button does not. Both
            // need backend favourite support and a saleable product.
            if (BackendRegistry.getCurrentBackend().hasProductFavourites() && product != null && !product.isUnsaleable() && favorite != null) {
                favoriteSaveButton.setVisibility(View.VISIBLE);
            }
            if (BackendRegistry.getCurrentBackend().hasProductFavourites() && product != null && !product.isUnsaleable()) {
                favoriteAddButton.setVisibility(View.VISIBLE);
            }
        } else {
            navigationGroup.setVisibility(View.GONE);
        }

        // The continue button ends up enabled whether or not a product is present.
        continueButton.setEnabled(true);
    }

    /**
     * Show the cart product
     */
    public final void showPendingCart(CartProductAction pendingCart) {
        // Shows the current product's items combined with the pending cart. With no product yet,
        // only the cart part supplies items.
        emptyView.setVisibility(View.GONE);
        final ArrayList fields = new ArrayList<>();
        if (product != null) {
            fields.addAll(product.getItems());
        }
        //Combine the product fields with the pending cart product
        final CartProductItems titledViewModel = new CartProductItems(fields, pendingCart);
        showProduct(titledViewModel);

        // Fills the fields from the pending cart's product only after the form exists, since
        // setCartProduct needs productAdapter.
        setCartProduct(pendingCart.getCartProduct());

        continueButton.setEnabled(true);
    }

    /**
     * A value of 1 shows the saved dialog and 0 shows a name error. Any other value rebuilds the
     * summary through DispatchAdapter with code 4.
     */
    @Override
    public void onValue(Integer value) {
        // check status
        if (value.intValue() == 1) {
            //display the success AlertDialog if fragment is in view
            if ( getActivity() != null ) {
                notifier.showSavedDialog(product.getTicketName()).show();
            }
        } else if (value.intValue() == 0) {
            //display error dialog if an error occurred
            if (getActivity() != null) {
                EosAlertDialogBuilder dialog = ErrorDialogFactory.create(notifier.context, R.string.eos_ms_fav_prod_name_error);
                dialog.setTitle(R.string.eos_ms_fav_prod_name_error_title);
                dialog.show();
            }
        } else {
            productAdapter.buildSummary(new DispatchAdapter(4, this));
        }
    }

    /**
     * Stores the loaded product. A pending cart is shown once and then cleared, otherwise the
     * normal form is built without saved state.
     */
    @Override
    public void onEvent(BaseProduct product){
        this.product = product;
        if (pendingCart != null) {
            showPendingCart(pendingCart);
            pendingCart = null;
        } else {
            updateView(null);
        }
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onClick(View view) {
        //Remove the focus so the text is really applied
        if (getActivity() != null) {
            // Clearing focus makes a field that is still being edited apply its text before the
            // values are read.
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }

        int id = view.getId();
        if (id == R.id.btn_continue) {

            //No cart product or product queried yet, only proceed with confirmed data
            boolean progress = cartProduct == null &&
                            (productResult == null || productResult.getProduct() == null) &&
                            pendingCart == null;
            // For products with subsequent relations we just request for the next product
            if(progress) {
                // If nothing has been loaded or edited yet, the raw field values are sent as user
                // input to request the next product.
                final JsonObject data = new JsonObject();
                productAdapter.saveFields(data, false, false);
                loadProduct(relationProduct, data);
                return;
            }

            // Proceeds only when a form exists and there is either a saleable product or a pending
            // cart.
            if (productAdapter == null || !(product != null && !product.isUnsaleable() || pendingCart != null)) {
                //Button should be disabled
                Logger2.error("ExternalProductFragment", "preValidateProduct: not initialized == true");
                setLoading(false);
            } else if (!productAdapter.hasValidEntries()) {
                //Scroll to the error field:
                HapticFeedbackHelper.performHaptic(getView());
                // Invalid entries trigger haptic feedback and scroll to the first error, without
                // loading.
                FieldScroller.scrollToFirstError(productAdapter, parentScrollView);
            } else if (relationProduct != null) {
                //pass the current fields to the query as user input and execute again
               final JsonObject data = new JsonObject();
               productAdapter.saveFields(data, false, false);
               loadProduct(relationProduct, data);
           } else {
                setLoading(false);
           }
        } else if (id == R.id.tickeos_favorite_save_button) {
           // The summary is built first, and updateFavorite then saves it together with a
           // validated cart product.
           productAdapter.buildSummary(summary -> updateFavorite(this, summary));
        }  else if (id == R.id.tickeos_favorite_add_button) {
            if (pendingCart == null) {
                //generate a cart product action for the favorite
                pendingCart = CartProductAction.createFavorite(createCartProduct(true), relationProduct);
            }
            productAdapter.buildSummary(new DispatchCallback(this, 0));
        }
    }

    @Override
    public void onFieldChanged(TicketView ticketView) {
        // Only real user edits count. Each one rebuilds cartProduct without validation and marks
        // local changes.
        if(!updatingCart && productViewReady) {
            cartNeedsRefresh = true;
            cartProduct = createCartProduct(false);
        }
    }

    @Override
    public boolean requiresAuthentication() {
        // This screen can be used without logging in.
        return false;
    }

    @Override
    public void addPermissionRequest(final String message) {
        super.addPermissionRequest(message);
        // When the fragment is not resumed, the request stays queued until onResume issues it.
        if(isResumed())
            requestQueuedPermissions();
    }

    @Override
    public void onContactDataLoaded(final HashMap<String, String> payload) {
        // Contact data is converted to JSON so the form can fill customer fields the same way it
        // fills cart data.
        final JsonObject data = JsonSupport.gson.toJsonTree(payload).getAsJsonObject();
        if (productAdapter != null) {
            productAdapter.fillCustomerFields(data);
        }
    }

    @Override
    public void handlePendingTarget(FieldIdentifier id, int requestCode, int resultCode, Intent data){
        if(productAdapter != null) {
            // The field identified by id receives the result before the base class handles it.
            productAdapter.dispatchActivityResult(id, requestCode, resultCode, data);
        }
        super.handlePendingTarget(id, requestCode, resultCode, data);
    }
}
