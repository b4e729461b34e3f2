package de.rendavia.mticket.fragment.context;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cart of a quick checkout: kept apart from the global cart, so a quick purchase leaves the
 * global cart unchanged.
 */
public class QuickBuyCartContext implements CartContextProvider, Parcelable {

    private CartContext mCartContext;

    public QuickBuyCartContext() {
    }

    protected QuickBuyCartContext(Parcel in) {
        mCartContext = in.readParcelable(CartContext.class.getClassLoader());
    }

    /**
     * Created empty on first use.
     */
    @Override
    public CartContext getCartContext() {
        if (mCartContext == null) {
            mCartContext = new CartContext();
        }
        return mCartContext;
    }

    public void setCartContext(CartContext cartContext) {
        mCartContext = cartContext;
    }

    @Override
    public void clearCartContext() {
        mCartContext = new CartContext();
    }

    @Override
    public boolean isGlobal() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mCartContext, flags);
    }

    public static final Parcelable.Creator<QuickBuyCartContext> CREATOR = new Parcelable.Creator<QuickBuyCartContext>() {
        @Override
        public QuickBuyCartContext createFromParcel(Parcel in) {
            return new QuickBuyCartContext(in);
        }

        @Override
        public QuickBuyCartContext[] newArray(int size) {
            return new QuickBuyCartContext[size];
        }
    };
}
