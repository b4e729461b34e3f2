/*
 * Ticket action for the shop's own products that is both filled by Gson and passed as a
 * Parcelable, carrying only the action code, the cart product and the top-seller hash. The Parcel
 * constructor reads these three in the order writeToParcel writes them. The for-checks match only
 * the PRODUCT_TICKEOS codes, and isExternal is always false, which sets it apart from
 * TicketActionExternal.
 */
package de.rendavia.mticket.model.ticket.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.model.cartprice.CartProduct;

/** A ticket action on one of the shop's own products; app.core.TicketCartProductAction is its twin. */
public class TicketActionInternal extends TicketAction {
    public static final Parcelable.Creator<TicketActionInternal> CREATOR = new Parcelable.Creator<TicketActionInternal>() {
        @Override
        public TicketActionInternal createFromParcel(Parcel in) {
            return new TicketActionInternal(in);
        }

        @Override
        public TicketActionInternal[] newArray(int size) {
            return new TicketActionInternal[size];
        }
    };

    /**
     * Empty-string defaults keep action and hash non-null when the JSON lacks those keys.
     */
    private String action = "";
    @SerializedName("request_blocks")
    private CartProduct cartProduct;
    @SerializedName("personal_topseller_hash")
    private String hash = "";

    public TicketActionInternal() {
    }

    /**
     * Must mirror writeToParcel: action, then cart product, then hash; a different order on either
     * side corrupts the values read.
     */
    protected TicketActionInternal(Parcel in) {
        action = in.readString();
        cartProduct = in.readParcelable(CartProduct.class.getClassLoader());
        hash = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeParcelable(cartProduct, flags);
        dest.writeString(hash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean forRebuy() {
        // Example: "PRODUCT_EXTERNAL_REBUY" gives false here, because only the PRODUCT_TICKEOS
        // codes match in this class.
        return "PRODUCT_TICKEOS_REBUY".equals(action);
    }

    @Override
    public boolean forFavorites() {
        return "PRODUCT_TICKEOS_CREATE_FAVORITE".equals(action);
    }

    @Override
    public boolean forTopSeller() {
        return "PRODUCT_TICKEOS_PERSONAL_TOPSELLER".equals(action);
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public CartProduct getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(CartProduct cartProduct) {
        this.cartProduct = cartProduct;
    }

    @Override
    public String getHash() {
        return hash;
    }
}
