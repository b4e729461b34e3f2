/*
 * Wraps a cart and its transaction key for a price request, and can drop products that stayed in
 * the cart too long. The cart is created empty with the body; the key stays null until set.
 */
package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

/**
 * The body of a price request: the cart and, once the backend has given one, its transaction key.
 */
public class CartPriceRequestBody implements Parcelable {
    private Cart cart = new Cart();
    private String transaction_key;

    public CartPriceRequestBody() {
    }

    protected CartPriceRequestBody(Parcel in) {
        cart = in.readParcelable(Cart.class.getClassLoader());
        transaction_key = in.readString();
    }

    public Cart getCart() {
        return cart;
    }

    public String getTransactionKey() {
        return transaction_key;
    }

    public void setTransactionKey(String transactionKey) {
        this.transaction_key = transactionKey;
    }

    /**
     * Removes the products whose time in the cart has run out and returns how many were removed.
     */
    public int checkAndRemoveForgottenProducts() {
        int removed = 0;
        // Removes through the cart's own list, so the cart changes in place. A product never put
        // into the cart still has -1 as its time and is removed too. Example: three products of
        // which one is stale leave two and return 1.
        Iterator<CartProduct> iterator = cart.getProducts().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isRecentlyUpdated()) {
                iterator.remove();
                removed++;
            }
        }
        return removed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cart, flags);
        // Written in the order the Parcel constructor reads.
        dest.writeString(transaction_key);
    }

    public static final Parcelable.Creator<CartPriceRequestBody> CREATOR = new Parcelable.Creator<CartPriceRequestBody>() {
        @Override
        public CartPriceRequestBody createFromParcel(Parcel in) {
            return new CartPriceRequestBody(in);
        }

        @Override
        public CartPriceRequestBody[] newArray(int size) {
            return new CartPriceRequestBody[size];
        }
    };
}
