package de.rendavia.mticket.tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.model.buy.BuyRequestBody;
import de.rendavia.mticket.model.cartprice.CartProduct;

/**
 * A cart as it is reported to the external tracker when a sale is finished.
 */
public class TrackingCart {

    private final String mPrice;
    private final String mCurrency;
    private final String mPaymentMethod;
    private final List<TrackingProduct> mItems;

    public TrackingCart(String price, String currency, String paymentMethod, List<TrackingProduct> items) {
        mPrice = price;
        mCurrency = currency;
        mPaymentMethod = paymentMethod;
        mItems = items;
    }

    /**
     * The tracked products of the buy request, its total price, the currency of its products and
     * the id of the chosen payment method.
     */
    public static TrackingCart getTrackingCartFromCart(BuyRequestBody buyRequestBody, Context context) {
        final List<TrackingProduct> items = new ArrayList<>();
        String currency = null;
        for (CartProduct product : buyRequestBody.getProducts()) {
            items.add(TrackingProduct.getTrackingProduct(product, context));
            if (currency == null) {
                currency = product.getCurrency();
            }
        }
        final String price = buyRequestBody.getTotalPrice() != null
                ? FormatUtils.formatPrice(buyRequestBody.getTotalPrice(), '.', 2) : null;
        return new TrackingCart(price, currency, buyRequestBody.getPaymentFields().get("id"), items);
    }

    @Override
    public String toString() {
        return "TrackingCart{price=" + mPrice + ", currency='" + mCurrency + "', payment_method='" + mPaymentMethod + "', items=" + mItems + "}";
    }
}
