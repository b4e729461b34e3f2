/*
 * Ticket action for external products that is both filled by Gson and passed as a Parcelable. Gson
 * reads the action code, the cart product, the identifier parameters, the layout blocks and the
 * top-seller hash; the Parcel constructor and writeToParcel copy the same five values. Each of the
 * three for-checks compares the action with a different fixed string, so at most one of them is
 * true, and isExternal is always true.
 */
package de.rendavia.mticket.model.ticket.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.core.ExternalProductIdentifier;
import app.core.ParcelableUtils;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.product.ProductIdentifier;

import java.util.ArrayList;
import java.util.List;

/** A ticket action on a product of an external system; app.core.CartProductAction is its twin. */
public class TicketActionExternal extends TicketAction {
    /**
     * Lets Android rebuild the action from a Parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TicketActionExternal> CREATOR = new Parcelable.Creator<TicketActionExternal>() {
        @Override
        public TicketActionExternal createFromParcel(Parcel in) {
            return new TicketActionExternal(in);
        }

        @Override
        public TicketActionExternal[] newArray(int size) {
            return new TicketActionExternal[size];
        }
    };

    /**
     * The empty-string defaults keep action and hash non-null when Gson finds no key for them.
     */
    private String action = "";
    @SerializedName("request_blocks")
    private CartProduct cartProduct;
    private ExternalProductIdentifier params;
    @SerializedName("layout_blocks")
    private List<BaseLayoutBlock> layoutBlockList = new ArrayList<>();
    @SerializedName("personal_topseller_hash")
    private String hash = "";

    public TicketActionExternal() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: action, cart product, params, layout
     * blocks, hash. Changing the order on one side alone shifts every later value.
     */
    protected TicketActionExternal(Parcel in) {
        action = in.readString();
        cartProduct = in.readParcelable(CartProduct.class.getClassLoader());
        params = in.readParcelable(ExternalProductIdentifier.class.getClassLoader());
        // The list goes through the ParcelableUtils helpers in both directions, so what is read
        // here must have been written by the matching write helper.
        layoutBlockList = ParcelableUtils.readParcelableList(in, BaseLayoutBlock.class.getClassLoader());
        hash = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeParcelable(cartProduct, flags);
        dest.writeParcelable(params, flags);
        ParcelableUtils.writeParcelableList(dest, layoutBlockList, flags);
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
        // Example: the action "PRODUCT_EXTERNAL_REBUY" makes this true, while forFavorites and
        // forTopSeller stay false.
        return "PRODUCT_EXTERNAL_REBUY".equals(action);
    }

    @Override
    public boolean forFavorites() {
        return "PRODUCT_EXTERNAL_CREATE_FAVORITE".equals(action);
    }

    @Override
    public boolean forTopSeller() {
        return "PRODUCT_EXTERNAL_PERSONAL_TOPSELLER".equals(action);
    }

    @Override
    public boolean isExternal() {
        return true;
    }

    @Override
    public CartProduct getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(CartProduct cartProduct) {
        this.cartProduct = cartProduct;
    }

    public ExternalProductIdentifier getParams() {
        return params;
    }

    public List<BaseLayoutBlock> getLayoutBlockList() {
        return layoutBlockList;
    }

    /**
     * Both this and getTicketMatchingName delegate to the cart product, so they need
     * request_blocks to have been set and throw NullPointerException otherwise.
     */
    public ProductIdentifier getProductIdentifier() {
        return cartProduct.getProductIdentifier();
    }

    public String getTicketMatchingName() {
        return cartProduct.getTicketMatchingName();
    }

    @Override
    public String getHash() {
        return hash;
    }
}
