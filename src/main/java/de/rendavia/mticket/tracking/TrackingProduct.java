/*
 * Turns a cart product into the flat values reported to the external tracker: identifier, origin,
 * name, categories, price and currency. The identifier comes from the matching name plus one part
 * per sub-product, found by decoding each sub-product entry from JSON and looking up its product
 * in the local ProductPeer store. The price goes through FormatUtils.formatPrice with '.' and 2,
 * or stays null when the cart product has none.
 */
package de.rendavia.mticket.tracking;

import android.content.Context;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import de.rendavia.mticket.common.FormatUtils;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.peer.product.ProductPeer;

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

    /**
     * The identifier is the matching name plus one "_"-prefixed name per sub-product, e.g.
     * "Day_Bike"; a sub-product missing locally gives "_unknown_subproduct".
     */
    public static TrackingProduct getTrackingProduct(CartProduct cartProduct, Context context) {
        // String.valueOf turns a null matching name into the text "null" instead of failing.
        final StringBuilder identifier = new StringBuilder(String.valueOf(cartProduct.getTicketMatchingName()));
        if (cartProduct.getSubProducts() != null) {
            for (Map.Entry<String, JsonElement> entry : cartProduct.getSubProducts().entrySet()) {
                final CartProduct subProduct = GsonUtils.getGson().fromJson(entry.getValue(), CartProduct.class);
                // An entry whose JSON decodes to null is skipped and adds nothing to the
                // identifier.
                if (subProduct == null) {
                    continue;
                }
                // A sub-product without an identifier is not looked up and counts as unknown. The
                // matching name "Day" with one sub-product found as "Bike" and one not found
                // locally gives "Day_Bike_unknown_subproduct".
                final BaseProduct product = subProduct.getProductIdentifier() != null
                        ? ProductPeer.getProductByIdentifier(context, subProduct.getProductIdentifier()) : null;
                identifier.append("_").append(product != null ? product.getTicketName() : "unknown_subproduct");
            }
        }
        // A null price stays null and is not formatted.
        final String price = cartProduct.getPrice() != null ? FormatUtils.formatPrice(cartProduct.getPrice(), '.', 2) : null;
        return new TrackingProduct(identifier.toString(), cartProduct.getOrigin(), cartProduct.getTicketName(),
                cartProduct.getCategories(), price, cartProduct.getCurrency());
    }

    @Override
    public String toString() {
        return "TrackingProduct{identifier='" + mIdentifier + "', origin='" + mOrigin + "', name='" + mName
                + "', categories='" + mCategories + "', price=" + mPrice + ", currency='" + mCurrency + "'}";
    }
}
