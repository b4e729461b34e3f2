package de.rendavia.mticket.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.math.BigDecimal;

import app.core.Cart;
import app.core.CheckoutTransaction;
import app.core.Payment;
import app.core.PriceFormatter;
import app.core.Product;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiSlider;

/**
 * Offers the quick checkout of a product with the stored payment: a slider the customer swipes to
 * the end to buy, a buy button where the backend has no swipe to buy, or the payment provider's
 * own buy button (Google Pay, PayPal). The slider and the button are labelled with the price and
 * the name of the payment.
 */
public class QuickCheckOutContainer extends LinearLayout {

    /** How the customer started the quick checkout. */
    public enum Option {
        SWIPE,
        QUICK_BUY
    }

    /** Which buy control the container shows. */
    public enum CheckoutType {
        SWIPE,
        QUICK_BUY,
        GOOGLE_PAY,
        PAY_PAL_BUY,
        PAY_PAL_PROCEED
    }

    public interface Callback {
        void onQuickCheckOut(Option option);
    }

    private final EosUiSlider forwardButton;
    private final EosUiButton quickBuyButton;
    private View providerButton;
    private Callback mCallback;

    public QuickCheckOutContainer(Context context) {
        this(context, null);
    }

    public QuickCheckOutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        forwardButton = new EosUiSlider(context);
        forwardButton.setSliderType(EosUiSlider.SliderType.SLIDER);
        quickBuyButton = new EosUiButton(context, null, R.attr.eosUiButtonPrimaryStyle);
        addView(forwardButton);
        addView(quickBuyButton);

        // A slide to the end buys.
        forwardButton.setCallback(new EosUiSlider.Callback() {
            @Override
            public void onSlideCompleted() {
                buy(Option.SWIPE);
            }

            @Override
            public void onReverseSlideCompleted() {
            }
        });
        quickBuyButton.setOnClickListener(v -> buy(Option.QUICK_BUY));
    }

    private void buy(Option option) {
        if (mCallback != null) {
            mCallback.onQuickCheckOut(option);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public EosUiSlider getForwardButton() {
        return forwardButton;
    }

    public EosUiButton getQuickBuyButton() {
        return quickBuyButton;
    }

    /** Slides the slider back to its start so it can be swiped again. */
    public void reset() {
        forwardButton.setSliderType(EosUiSlider.SliderType.SLIDER);
        forwardButton.setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        forwardButton.setEnabled(enabled);
        quickBuyButton.setEnabled(enabled);
    }

    /**
     * Shows the control of the type alone; a payment provider's button is inflated from its layout
     * and buys as the buy button does.
     */
    public void setCheckoutType(CheckoutType type) {
        if (providerButton != null) {
            removeView(providerButton);
            providerButton = null;
        }
        forwardButton.setVisibility(type == CheckoutType.SWIPE ? View.VISIBLE : View.GONE);
        quickBuyButton.setVisibility(type == CheckoutType.QUICK_BUY ? View.VISIBLE : View.GONE);
        int layout = type == CheckoutType.GOOGLE_PAY ? R.layout.eos_ms_buy_with_googlepay_button
                : type == CheckoutType.PAY_PAL_BUY ? R.layout.eos_ms_tickeos_button_paypal_buy
                : type == CheckoutType.PAY_PAL_PROCEED ? R.layout.eos_ms_tickeos_button_paypal_proceed : 0;
        if (layout != 0) {
            providerButton = LayoutInflater.from(getContext()).inflate(layout, this, false);
            providerButton.setOnClickListener(v -> buy(Option.QUICK_BUY));
            addView(providerButton);
        }
    }

    /**
     * The buy label: the fee's total price of the payment takes precedence over the price of the
     * product; the currency comes from the cart.
     */
    public CharSequence buildForwardText(CheckoutTransaction response, Payment payment, String guid) {
        Cart cart = response != null ? response.getCart() : null;
        Product product = cart != null ? cart.find_product_by_guid(guid) : null;
        BigDecimal price = product != null ? product.getPrice() : null;
        if (payment.hasFee() && payment.getFee().hasTotalPrice()) {
            price = payment.getFee().getTotalPrice();
        }
        return price != null && cart != null
                ? getContext().getString(R.string.eos_ms_button_buy, PriceFormatter.formatPrice(price, cart.getCurrency()))
                : getContext().getString(R.string.eos_ms_button_buy_without_price);
    }

    /** The payment's name under the buy label; empty without one. */
    public static CharSequence subtitleFor(Payment payment) {
        return payment.getName() != null ? payment.getName() : "";
    }

    /**
     * The fee's total price of the payment takes precedence over the price of the product; the
     * currency comes from the cart.
     */
    public void updateQuickCheckoutButton(CartPriceResponse cartPriceResponse, Payment payment, String guid) {
        final CartProduct product = cartPriceResponse.getCart().getProduct(guid);
        BigDecimal price = product != null ? product.getPrice() : null;
        if (payment.hasFee() && payment.getFee().hasTotalPrice()) {
            price = payment.getFee().getTotalPrice();
        }
        final String text = price != null
                ? getContext().getString(StringIds.eos_ms_button_buy,
                        FormatUtils.formatPrice(price, cartPriceResponse.getCart().getCurrency()))
                : getContext().getString(StringIds.eos_ms_button_buy_without_price);
        final String label = payment.getName() != null ? text + "\n" + payment.getName() : text;

        final boolean swipe = BackendManager.getActiveBackend().hasFeatureQuickCheckoutSwipeToBuy();
        forwardButton.setForwardText(label);
        quickBuyButton.setText(label);
        setCheckoutType(swipe ? CheckoutType.SWIPE : CheckoutType.QUICK_BUY);
    }
}
