/*
 * Lets the user type or scan a voucher code, prices the current cart with that voucher added, and
 * then opens a product screen, the cart summary or a product picker. A scan goes through a camera
 * permission check to BarcodeScannerFragment. Its result is stored in shared preferences under
 * VOUCHER_LINK_URI, applied to the input in onStart and removed in onStop. Pressing continue sends
 * a cart price request built from a ParcelUtils copy of the global request body with the voucher
 * added. That body is written back to the global cart context only when the response has no
 * summary errors.
 */
package de.rendavia.mticket.buyticket.productvoucher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.rendavia.mticket.BaseCartFragment;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.barcodescanner.BarcodeScannerFragment;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ParcelUtils;
import app.core.UriHelper;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.helper.EosViewUtils;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import de.rendavia.mticket.model.cartprice.CartPriceRequestBody;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.cartprice.Voucher;
import de.rendavia.mticket.model.cartprice.VoucherProduct;
import app.core.Payment;
import de.rendavia.mticket.model.price.ValidationError;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductPeer;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.cartprice.CartPriceRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;

import eos.DrawableIds;
import eos.IdResources;
import eos.LayoutIds;
import eos.TickeosMenuIds;
import eos.StringIds;
import eos.WebErrorListeners;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiSearchField;
import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.List;

public class ProductVoucherFragment extends BaseCartFragment implements View.OnClickListener, WebErrorListeners.WebErrorListener {

    public static final String TAG = "ProductVoucherFragment";
    private View mRootView;
    /**
     * The request now in flight. doCleanup compares against it so that only the latest request
     * restores the button and window touchability.
     */
    private RequestHandler<CartPriceResponse> mCartRequest;
    private static int REQUEST_BARCODE_SCANNER = 30;
    private static final int CAMERA_PERMISSION_REQ_CODE = 250;

    private EosUiSearchField voucherInput;
    private EosUiButton continueButton;

    /**
     * The code last submitted or taken from a scanned link; handleCartPriceResponse looks up the
     * returned voucher by this value.
     */
    private String mVoucherCode;
    /**
     * The copied request body that carries the voucher. It becomes the global body only on an
     * error-free response, so a rejected voucher leaves the stored body as it was.
     */
    private CartPriceRequestBody mTempRequestBody;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is kept across view recreation, so inflation and listener setup run only
        // once and the entered text survives.
        if (mRootView == null) {
            mRootView = inflater.inflate(LayoutIds.eos_ms_fragment_product_voucher, container, false);
            EosUiText description = mRootView.findViewById(IdResources.description);
            voucherInput = mRootView.findViewById(IdResources.tickeos_product_voucher_input);
            continueButton = mRootView.findViewById(IdResources.continue_button);

            // The camera icon and its click handler are set only when the backend supports QR
            // scanning; otherwise an empty drawable replaces the icon and no end-icon listener is
            // set.
            if (BackendManager.getActiveBackend().hasFeatureProductVoucherQRCodeScan()) {
                description.setText(StringIds.eos_ms_text_product_voucher_with_qr);
                voucherInput.setIconSearch(getResources().getDrawable(DrawableIds.eos_ui_ic_camera));
                voucherInput.setEndIconOnClickListener(view -> checkCameraPermissionBeforeBarcodeScan());
            } else {
                voucherInput.setIconSearch(getResources().getDrawable(DrawableIds.eos_ms_empty));
                description.setText(StringIds.eos_ms_text_product_voucher_without_qr);
            }
            continueButton.setOnClickListener(this);
        }
        return mRootView;
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().hide();
        getNavigationController().setHeadline(StringIds.eos_ms_headline_product_voucher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned text is not applied here but saved to preferences; onStart reads the same
        // key and fills the input.
        if (requestCode == REQUEST_BARCODE_SCANNER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra(BarcodeScannerFragment.KEY_SCAN_RESULT);
                    Uri uri = Uri.parse(result);
                    SharedPrefs.saveString(getContext(), MobileShopPrefKey.VOUCHER_LINK_URI, uri.toString());
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A pending voucher link is parsed and applied on every start; onStop removes it, so each
        // stored link is applied for one start only.
        String voucherUriString = SharedPrefs.readString(getContext(), MobileShopPrefKey.VOUCHER_LINK_URI, null);
        if (voucherUriString != null) {
            Uri voucherUri = Uri.parse(voucherUriString);
            handleVoucherUri(voucherUri);
        }
    }

    @Override
    public void onStop() {
        // Removing the key here keeps a link from being applied again after a later restart.
        SharedPrefs.removeValue(getContext(), MobileShopPrefKey.VOUCHER_LINK_URI);
        super.onStop();
    }

    private void handleVoucherUri(Uri uri) {
        // Only links whose host matches the active backend yield a voucher code; any other link
        // shows an error dialog and is tracked as a global error.
        if (UriHelper.isBackendMatchingUriHost(uri, BackendManager.getActiveBackend().getHost())) {
            mVoucherCode = UriHelper.getVoucherCodeID(uri);
            voucherInput.setText(mVoucherCode);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(getString(StringIds.eos_ms_error));
            String message = getString(StringIds.eos_ms_tickeos_barcode_contains_no_voucher);
            alert.setMessage(message);
            alert.setPositiveButton(StringIds.eos_ms_dialog_set, null);
            alert.setCancelable(true);
            alert.create().show();
            Tracking.getTracker().trackErrorEvent("global", message);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdResources.continue_button) {
            // The text is trimmed before sending, so " ABC12 " is priced as "ABC12"; an empty
            // field still sends a request.
            executeCartPriceRequest(voucherInput.getText().toString().trim(), view.getContext());
        }
    }

    private void executeCartPriceRequest(String voucherCode, @NonNull Context context) {
        mVoucherCode = voucherCode;
        CartPriceRequestBody body = getGlobalCartContext().getCartPriceRequestBody();

        // The voucher is added to the object returned by ParcelUtils.copy, never to the body held
        // by the global cart context.
        Parcel obtain = Parcel.obtain();
        mTempRequestBody = ParcelUtils.copy(obtain, body, CartPriceRequestBody.class.getClassLoader());
        // A failed copy throws before the window is locked or the button set to loading.
        if (mTempRequestBody == null) {
            throw new IllegalStateException("body == null");
        }
        // Touches are blocked and the button shows loading until handleCartPriceResponse,
        // doCleanup or onErrorOccurred reverses both.
        WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
        continueButton.setLoading(true);
        mTempRequestBody.getCart().addVoucher(new Voucher(voucherCode));
        // 1: authenticated, 2: anonymous, 0: otherwise
        int authState;
        // A registered and authenticated session is checked first and gives 1 even when the auth
        // type is also anonymous.
        if (MobileShopSession.isRegisteredAndAuthenticated(context)) {
            authState = 1;
        } else if (MobileShopSession.getAuthType(context) == MobileShopAuthType.ANONYMOUS) {
            authState = 2;
        } else {
            authState = 0;
        }
        CartPriceRequest request = CartPriceRequest.getInstance(getActivity(), mTempRequestBody, authState);
        // Server errors appear under the input; a successful response goes to
        // handleCartPriceResponse.
        mCartRequest = new RequestHandler<CartPriceResponse>(new RequestResultCallback<CartPriceResponse>() {
            @Override
            public void onError(final HttpResponseStatus status) {
                showErrorAtInput(status.getServerMessage());
            }

            @Override
            public void onSuccess(CartPriceResponse cartPriceResponse) {
                handleCartPriceResponse(cartPriceResponse);
            }
        }) {
            @Override
            protected void doCleanup() {
                // A handler that has been replaced by a newer request skips the UI reset, so an
                // old request finishing late cannot unlock a newer one.
                if (mCartRequest == this) {
                    mCartRequest = null;
                    continueButton.setLoading(false);
                    WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
                }

                super.doCleanup();
            }
        }.executeWithName(request, TAG);
    }

    private void handleCartPriceResponse(CartPriceResponse cartPriceResponse) {
        continueButton.setLoading(false);
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
        // When the summary lists errors, a single error shows its own message and two or more show
        // the generic voucher error text.
        if (cartPriceResponse.getCart().getSummary().getErrors() != null && !cartPriceResponse.getCart().getSummary().getErrors().isEmpty()) {
            LogCat.e(TAG, "handleCartPriceResponse cartResponse.getCart().getSummary().getErrors() != null");
            List<ValidationError> errors = cartPriceResponse.getCart().getSummary().getErrors();
            String message = getString(StringIds.eos_ms_text_product_voucher_dialog_error_message);
            String errorMessage;
            if (errors.size() == 1) {
                errorMessage = errors.get(0).getErrorMessage();
            } else {
                errorMessage = message;
            }
            showErrorAtInput(errorMessage);
        } else {
            // The copied body, the response and the current auth type are stored together, so
            // later screens see the cart that includes the voucher.
            getGlobalCartContext().setCartPriceRequestBody(mTempRequestBody);
            getGlobalCartContext().setCartPriceResponse(cartPriceResponse, getContext());
            getGlobalCartContext().setAuthType(MobileShopSession.getAuthType(getContext()));
            // A payment method is preselected only when the response offers exactly one.
            if (cartPriceResponse.getPaymentMethods().size() == 1) {
                getGlobalCartContext().setPayment((Payment) cartPriceResponse.getPaymentMethods().get(0));
            }

            String voucherCode = mVoucherCode;
            // The voucher from the priced cart is matched to the code the user submitted, not to
            // the first voucher returned.
            Voucher voucher = findVoucherByCode(cartPriceResponse.getCart().getVouchers(), voucherCode);
            if (voucher != null) {
                checkAndRedeemVoucher(voucher);
            } else {
                //If validation is ok, but no vouchers are set for this cart.
                showErrorAtInput(getResources().getString(StringIds.eos_ms_text_product_voucher_dialog_error_message));
            }
        }
    }

    /**
     * Returns null for a null or empty list or a null code; otherwise the first voucher whose code
     * is exactly equal, with case counted.
     */
    private Voucher findVoucherByCode(List<Voucher> vouchers, String code) {
        if (vouchers == null || vouchers.isEmpty() || null == code) {
            return null;
        }
        for (Voucher voucher : vouchers) {
            if (code.equals(voucher.getCode())) {
                return voucher;
            }
        }
        return null;
    }

    private void checkAndRedeemVoucher(Voucher voucher) {

        final List<VoucherProduct> vouchersProduct = voucher.getProducts();
        // if error case
        if (vouchersProduct.isEmpty()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(getString(StringIds.eos_ms_text_no_product_voucher_dialog_title));
            alert.setCancelable(true);
            alert.setMessage(getString(StringIds.eos_ms_text_no_product_voucher_dialog_message));
            alert.setPositiveButton("OK", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                voucherInput.requestFocus();
                popBackStackOrFinishActivity();
            });
            alert.create().show();
        } else {
            //This is our final list of products for the case that more than one voucher product is left.
            final List<VoucherProduct> availableVoucherProducts = new ArrayList<>(vouchersProduct.size());
            for (VoucherProduct voucherProduct : vouchersProduct) {
                if (checkProductIsAvailable(voucherProduct)) {
                    availableVoucherProducts.add(voucherProduct);
                }
            }
            // With no available products the error is shown, and both size checks below fail, so
            // no navigation follows.
            if (availableVoucherProducts.isEmpty()) {
                String message = getString(StringIds.eos_ms_text_product_voucher_product_not_found_error_message);
                showErrorAtInput(message);
            }
            // One available product: go to the summary if it is already in the cart, else open
            // that product.
            if (availableVoucherProducts.size() == 1) {
                VoucherProduct voucherProduct = availableVoucherProducts.get(0);
                if (isProductAlreadyInCart(voucherProduct)) {
                    jumpToSummaryFragment();
                } else {
                    jumpToProductFragment(voucherProduct.getProductIdentifier());
                }
            } else if (availableVoucherProducts.size() > 1) { // multiple
                // This loop checks every product of the voucher, including ones not found locally;
                // the first one already in the cart leads to the summary before any picker is
                // shown.
                for (VoucherProduct voucherProduct : vouchersProduct) {
                    if (isProductAlreadyInCart(voucherProduct)) {
                        jumpToSummaryFragment();
                        return;
                    }
                }
                List<String> productNames = getNamesOfVoucherProducts(availableVoucherProducts);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_list_item_1, productNames);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(StringIds.eos_ms_text_product_voucher_dialog_choose_product_title));
                builder.setCancelable(true);
                // The picker's positions match availableVoucherProducts because the names were
                // built from that list in the same order; position 0 starts checked.
                builder.setSingleChoiceItems(adapter, 0, (dialog, which) -> {
                    ProductIdentifier id = availableVoucherProducts.get(which).getProductIdentifier();
                    jumpToProductFragment(id);
                    dialog.dismiss();
                    voucherInput.requestFocus();
                });
                builder.create().show();
            }
        }
    }

    /**
     * Builds one ticket name per product, in input order, so list positions line up with the
     * picker.
     */
    private List<String> getNamesOfVoucherProducts(List<VoucherProduct> voucherProducts) {
        final List<String> productNames = new ArrayList<>();
        ProductPeer productPeer = new ProductPeer(DatabaseProvider.getInstance(getContext()));

        for (VoucherProduct voucherProduct : voucherProducts) {
            // The lookup is expected to succeed because callers pass only products that passed
            // checkProductIsAvailable.
            productNames.add(productPeer.getProductByIdentifier(voucherProduct.getProductIdentifier()).getTicketName());
        }
        return productNames;
    }

    /**
     * A product counts as available when the local database returns a product for its identifier.
     */
    private boolean checkProductIsAvailable(VoucherProduct voucherProduct) {
        ProductPeer productPeer = new ProductPeer(DatabaseProvider.getInstance(getContext()));
        return productPeer.getProductByIdentifier(voucherProduct.getProductIdentifier()) != null;
    }

    private boolean isProductAlreadyInCart(VoucherProduct voucherProduct) {
        // Reads the cart products through getCartContextProvider and compares identifiers with
        // equals.
        List<CartProduct> cartProducts = getCartContextProvider().getCartContext().getCartPriceRequestBody().getCart().getProducts();
        for (CartProduct cartProduct : cartProducts) {
            if (cartProduct.getProductIdentifier().equals(voucherProduct.getProductIdentifier())) {
                return true;
            }
        }
        return false;
    }

    private void jumpToSummaryFragment() {
        showSummaryFragment();
    }

    private void jumpToProductFragment(ProductIdentifier productIdentifier) {
        // The product screen is told it was opened from "direct". The back stack is popped once
        // before the push, so going back from the product screen skips this one.
        BaseFragment fragment = new ProductFragment(productIdentifier, null);
        fragment.initArguments().putString("origin", "direct");
        mActivity.getEosFragmentManager().popBackStack();
        mActivity.getEosFragmentManager().performFragmentTransaction(fragment, true, "ProductFragment");
    }

    /**
     * Every input error is also sent to tracking under the "global" category.
     */
    private void showErrorAtInput(String errorMessage) {
        voucherInput.setError(errorMessage);
        Tracking.getTracker().trackErrorEvent("global", errorMessage);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onErrorOccurred(HttpResponseStatus responseStatus) {
        // Web errors also unlock the window and stop the button's loading state before the base
        // handling runs.
        continueButton.setLoading(false);
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(getActivity());
        super.onError(responseStatus);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(TickeosMenuIds.eos_ms_product_voucher, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void checkCameraPermissionBeforeBarcodeScan() {
        // A missing context is also routed to the permission request rather than to the scanner.
        if (getContext() == null || ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            requestPermissions(permissions, CAMERA_PERMISSION_REQ_CODE);
        } else {
            startBarcodeScannerFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQ_CODE) {
            // If the permission is denied or the results are empty, nothing happens and the
            // scanner does not open.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScannerFragment();
            }
        }
    }

    private void startBarcodeScannerFragment() {
        LogCat.v(TAG, "startBarcodeScannerFragment requestCode= " + REQUEST_BARCODE_SCANNER);
        Fragment barcodeScannerFragment = new BarcodeScannerFragment();
        // Setting this fragment as target delivers the scan result to onActivityResult with
        // REQUEST_BARCODE_SCANNER.
        barcodeScannerFragment.setTargetFragment(this, REQUEST_BARCODE_SCANNER);
        startFragment(barcodeScannerFragment, "BarcodeScannerFragment");
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden before the view goes away so it does not stay open over the next
        // screen.
        EosViewUtils.hideKeyboard(getActivity());
        super.onDestroyView();
    }
}
