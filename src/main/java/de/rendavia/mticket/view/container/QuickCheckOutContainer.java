package de.rendavia.mticket.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.math.BigDecimal;

import app.core.Payment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.model.cartprice.CartPriceResponse;
import de.rendavia.mticket.model.cartprice.CartProduct;
import eos.StringIds;

/**
 * Offers the quick checkout of a product with the stored payment: a slider the customer swipes to
 * the end to buy, or, where the backend has no swipe to buy, a buy button. Both are labelled with
 * the price and the name of the payment.
 */
public class QuickCheckOutContainer extends LinearLayout {

    /** How the customer started the quick checkout. */
    public enum Option {
        SWIPE,
        QUICK_BUY
    }

    public interface Callback {
        void onQuickCheckOut(Option option);
    }

    private final TextView mSwipeText;
    private final SeekBar mSwipeButton;
    private final Button mQuickBuyButton;
    private Callback mCallback;

    public QuickCheckOutContainer(Context context) {
        this(context, null);
    }

    public QuickCheckOutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSwipeText = new TextView(context);
        mSwipeButton = new SeekBar(context);
        mQuickBuyButton = new Button(context);
        addView(mSwipeText);
        addView(mSwipeButton);
        addView(mQuickBuyButton);

        // Only a swipe to the very end buys; letting go earlier slides back.
        mSwipeButton.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(0);
                } else {
                    seekBar.setEnabled(false);
                    if (mCallback != null) {
                        mCallback.onQuickCheckOut(Option.SWIPE);
                    }
                }
            }
        });
        mQuickBuyButton.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onQuickCheckOut(Option.QUICK_BUY);
            }
        });
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** Slides the swipe button back to its start so it can be swiped again. */
    public void reset() {
        mSwipeButton.setProgress(0);
        mSwipeButton.setEnabled(isEnabled());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSwipeButton.setEnabled(enabled);
        mQuickBuyButton.setEnabled(enabled);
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
        mSwipeText.setText(label);
        mQuickBuyButton.setText(label);
        mSwipeText.setVisibility(swipe ? View.VISIBLE : View.GONE);
        mSwipeButton.setVisibility(swipe ? View.VISIBLE : View.GONE);
        mQuickBuyButton.setVisibility(swipe ? View.GONE : View.VISIBLE);
    }
}
