package de.rendavia.mticket.tracking;

import java.util.List;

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

    @Override
    public String toString() {
        return "TrackingCart{price=" + mPrice + ", currency='" + mCurrency + "', payment_method='" + mPaymentMethod + "', items=" + mItems + "}";
    }
}
