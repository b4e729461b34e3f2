package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

import org.json.JSONObject;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.cibo.hostactivity.HostActivity;
import de.rendavia.mticket.fragment.login.LoginFragment;

/**
 * Base of the shop screens that work on the cart: it holds the global cart state (written back on
 * pause), adds the cart menu item and shows the purchase progress.
 */
public abstract class BaseFragment3 extends BaseFragment {

    /**
     * The global cart state, read from CartContextStorage on first use and dropped after it is
     * saved in onPause, so the next use reads what other screens stored meanwhile.
     */
    public CartState cartState;

    public static final String CHECKOUT_KEY = BaseFragment3.class.getName() + ".BUY_BODY";

    /**
     * Injected by the subclasses' inject calls; builds their view model factories.
     */
    public AssistedViewModelFactory.Factory viewModelFactory;

    public static boolean hasSimilar(CartState cartState, Checkout checkout) {
        Payment payment = cartState.getPayment();
        if (payment != null && "logpay_wallet_google_pay".equals(payment.getId())) {
            Map<String, String> paymentFields = checkout.getPaymentMethod();
            for (FormSection block : payment.getLayoutBlocks()) {
                for (BaseLayoutField field : block.getFields()) {
                    if (paymentFields.get(field.getName()) == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final CartState cartState() {
        if (cartState == null) {
            cartState = ServiceLocator.get(requireContext()).getCartContextStorage().getSettings();
        }
        return cartState;
    }

    /**
     * The cart state the purchase of this screen runs on; the global one unless a subclass keeps
     * its own.
     */
    public CartContext getCartContext2() {
        CartContext cartContext = new CartContext();
        cartContext.cartContext = cartState();
        return cartContext;
    }

    /**
     * Success needs an order with tickets or at least one credit. A response with neither shows
     * the unknown-error dialog, and the cart is kept. The tickets and credits were stored by the
     * buy request; on success the global cart is dropped and the shop goes back to its first screen.
     */
    public void handleBuyResponse(Checkout checkout, BuyResponse buyResponse, boolean quickCheckout) {
        boolean hasTickets = buyResponse.getOrder() != null && !buyResponse.getOrder().getTickets().isEmpty();
        boolean hasCredits = buyResponse.getCredits() != null && !buyResponse.getCredits().isEmpty();
        if (!hasTickets && !hasCredits) {
            ErrorDialogFactory.createStatusDialog(requireContext(), new HttpResponseStatus(-1)).show();
        } else {
            String label = getString(R.string.eos_ms_tickeos_tracking_sale_event_purchase_finished);
            TrackingCart.trackCart(checkout, requireContext(), cart -> TrackerRegistry.getTracker().trackCart(label, cart));
            saveGuestPrefill(checkout);
            cartState = new CartState();
            mActivity.getFragmentNavigator().popFirstBackStack();
            for (TicketListener listener : LibraryInternal.ticketListeners) {
                listener.onTicketsUpdated(false, hasCredits);
            }
        }
    }

    /**
     * A guest's purchase on a backend with guest checkout and its prefill keeps the customer
     * fields for the next guest purchase when the prefill box was ticked in
     * the summary, and drops the kept fields when it was not. No customer fields change nothing.
     */
    private void saveGuestPrefill(Checkout checkout) {
        BackendConfig backend = BackendRegistry.getCurrentBackend();
        Map<String, String> customer = checkout.getCustomer();
        if (backend.hasGuestCheckout() && backend.hasPrefillCustomerDataGuestCheckout() && customer != null && !customer.isEmpty()
                && ServiceLocator.get(requireContext()).getMobileShopSession().isAnonymous()) {
            boolean prefill = isGuestPrefillTicked();
            PreferencesHelper.putBoolean3(requireContext(), PreferenceKey.UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA, prefill);
            if (prefill) {
                PreferencesHelper.putString(requireContext(), PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL, new JSONObject(customer).toString());
            } else {
                PreferencesHelper.remove(requireContext(), PreferenceKey.UNREGISTERED_CUSTOMER_FIELDS_FOR_PREFILL);
            }
        }
    }

    /**
     * Whether the guest ticked the prefill box, as the screen's form holds it; only the summary
     * offers the box.
     */
    protected boolean isGuestPrefillTicked() {
        return false;
    }

    /**
     * Starts the Google Pay payment before the buy request when it is the selected payment; its
     * result comes back to the activity with request code 29.
     */
    public void startPaymentFlow(CartContext cartContext) {
        Payment selectedPayment = cartContext.cartContext.getPayment();
        if (selectedPayment != null && "logpay_wallet_google_pay".equals(selectedPayment.getId())) {
            InitParameters initParameters = selectedPayment.getInitParameters();
            GooglePayHelper googlePayHelper = GooglePayHelper.getInstance();
            if (initParameters instanceof PaymentConfig
                    && GooglePayHelper.checkReadiness(requireContext()).reason == 0
                    && !((PaymentConfig) initParameters).getAllowedCardNetworks().isEmpty()
                    && googlePayHelper.ready && requireActivity() instanceof HostActivity) {
                googlePayHelper.requestPayment((HostActivity) requireActivity(), (PaymentConfig) initParameters,
                        cartContext.cartContext.getCartPriceResponse().getCart().getTotalPrice());
            } else {
                String errorMessage = getString(R.string.eos_ms_tickeos_payment_failed_googlepay);
                ErrorDialogFactory.createMessageDialog(requireContext(), errorMessage).show();
            }
        }
    }

    /**
     * The login screen is opened for a purchase confirmation.
     */
    public void showPurchaseConfirmation(CartContext cartContext, StateListener listener) {
        FragmentNavigator navigator = mActivity.getFragmentNavigator();
        Bundle bundle = new Bundle();
        bundle.putString("LOGIN_TYPE_BUNDLE_KEY", "PURCHASE_CONFIRMATION");
        navigator.fragmentManager.setFragmentResult("LOGIN_TYPE_REQUEST_KEY", bundle);
        navigator.showFragment(new LoginFragment(), null, true, "LoginFragment");
        listener.onShown();
    }

    /**
     * Shows the cart: back to the summary when it opened this screen or is on the back stack,
     * otherwise a new summary is shown.
     */
    public void openCart() {
        FragmentNavigator navigator = mActivity.getFragmentNavigator();
        if (getTargetFragment() instanceof SummaryFragment) {
            getParentFragmentManager().popBackStack();
        } else if (navigator.fragmentManager.findFragmentByTag("SummaryFragment") != null) {
            navigator.popBackStack(0, "SummaryFragment");
        } else {
            navigator.showFragment(new SummaryFragment(), null, true, "SummaryFragment");
        }
    }

    /**
     * The window takes no touches while a purchase runs; hideProgress gives them back.
     */
    public void showProgress() {
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        updateProgressBar(true, getString(R.string.eos_ms_dialog_progress_wait_purchase));
    }

    public void hideProgress() {
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        updateProgressBar(false, "");
    }

    /**
     * Layouts without the horizontal progress bar show nothing.
     */
    public final void updateProgressBar(boolean visible, String text) {
        View view = getView();
        if (view != null) {
            View bar = view.findViewById(R.id.progressbar_horizontal);
            TextView label = view.findViewById(R.id.progressbar_text);
            if (bar != null) {
                bar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            if (label != null) {
                label.setText(text);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cart item of the subclasses' menus is shown, counted and handled here.
        requireActivity().addMenuProvider(new CartMenuProvider4(this, requireContext()), getViewLifecycleOwner(), Lifecycle.State.STARTED);
    }

    @Override
    public void onPause() {
        // persist the cart state
        if (cartState != null) {
            ServiceLocator.get(requireContext()).getCartContextStorage().saveCartContext(cartState);
            cartState = null;
        }
        super.onPause();
    }
}
