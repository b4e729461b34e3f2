/*
 * Pairs a Cart with an optional transaction key for a price request, converts both into a
 * CartPriceRequestDto, and can prune cart products in place. The cart is checked non-null at
 * construction. The no-argument constructor supplies an empty Cart and a null key.
 */
package app.core;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CartPriceRequestBody {
    static {
        new Companion();
    }

    @SerializedName("cart")
    private final Cart cart;

    @SerializedName("transaction_key")
    private final String transactionKey;

    public CartPriceRequestBody() {
        this(0);
    }

    public CartPriceRequestBody(Cart cart, String str) {
        Intrinsics.checkNotNullParameter(cart, "cart");
        this.transactionKey = str;
        this.cart = cart;
    }

    public CartPriceRequestBody(int i) {
        // Supplies a fresh Cart and a null transaction key.
        this(new Cart(), null);
    }

    /**
     * Bit 1 of i keeps the source transactionKey and bit 2 keeps the source cart; otherwise the
     * passed values are used. For example, i = 1 with a new cart replaces the cart but keeps the
     * key.
     */
    public static CartPriceRequestBody copy(CartPriceRequestBody cartPriceRequestBody, String str, Cart cart, int i) {
        String str2 = (i & 1) != 0 ? cartPriceRequestBody.transactionKey : str;
        if ((i & 2) != 0) {
            cart = cartPriceRequestBody.cart;
        }
        // Dereferences the source, so a null body fails with NullPointerException even when i
        // selects none of its fields.
        cartPriceRequestBody.getClass();
        Intrinsics.checkNotNullParameter(cart, "cart");
        return new CartPriceRequestBody(cart, str2);
    }

    /**
     * Removes, through the cart's own list iterator, every product whose
     * isRecentlyUpdated(context) is false, and returns how many were removed. A null product list
     * returns 0, and the list must support Iterator.remove.
     */
    public final int removeUnavailableItems(Context context) {
        List<Product> products = this.cart.getProducts();
        int size = 0;
        if (products != null) {
            Iterator<Product> iterator = products.iterator();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    if (!iterator.next().isRecentlyUpdated(context)) {
                        iterator.remove();
                        size++;
                    }
                }
            }
        }
        return size;
    }

    public final Cart getCart() {
        return this.cart;
    }

    public final CartPriceRequestDto toRequest() {
        return new CartPriceRequestDto(this.transactionKey, this.cart.toDto());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class rather than an instanceof match.
        if (!Intrinsics.areEqual(CartPriceRequestBody.class, obj.getClass())) {
            return false;
        }
        CartPriceRequestBody cartPriceRequestBody = (CartPriceRequestBody) obj;
        if (!Intrinsics.areEqual(this.cart, cartPriceRequestBody.cart)) {
            return false;
        }
        String str = this.transactionKey;
        if (str == null) {
            same = cartPriceRequestBody.transactionKey == null;
        } else {
            same = Intrinsics.areEqual(str, cartPriceRequestBody.transactionKey);
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Computes (cartHash + 31) * 31 plus the key's hash, using 0 for a null key; for example,
        // a cart hash of 1 and a null key give 992.
        int iHashCode = (this.cart.hashCode() + 31) * 31;
        String str = this.transactionKey;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CartPriceRequestBody(transactionKey=" + this.transactionKey + ", cart=" + this.cart + ")";
    }

    public static final class Companion {
    }
}
