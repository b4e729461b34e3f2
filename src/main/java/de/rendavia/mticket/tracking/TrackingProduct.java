package de.rendavia.mticket.tracking;

import java.util.List;

/**
 * A product as it is reported to the external tracker.
 */
public class TrackingProduct {

    private final String mIdentifier;
    private final String mOrigin;
    private final String mName;
    private final List<String> mCategories;
    private final String mPrice;
    private final String mCurrency;

    public TrackingProduct(String identifier, String origin, String name, List<String> categories, String price, String currency) {
        mIdentifier = identifier;
        mOrigin = origin;
        mName = name;
        mCategories = categories;
        mPrice = price;
        mCurrency = currency;
    }

    @Override
    public String toString() {
        return "TrackingProduct{identifier='" + mIdentifier + "', origin='" + mOrigin + "', name='" + mName
                + "', categories='" + mCategories + "', price=" + mPrice + ", currency='" + mCurrency + "'}";
    }
}
