/*
 * Accepts a ProductCart whose code equals the stored code, ignoring case; with a null stored code
 * equalsIgnoreCase returns false, so nothing matches.
 */
package app.core;

import android.os.Parcelable;

import java.util.function.Predicate;

public final class NameMatchPredicate implements Predicate {

    public final String code;

    public NameMatchPredicate(String str) {
        this.code = str;
    }

    @Override
    public final boolean test(Object obj) {
        ProductCart productCart = (ProductCart) obj;
        Parcelable.Creator<Cart> creator = Cart.CREATOR;
        return productCart.getCode().equalsIgnoreCase(this.code);
    }
}
