/*
 * Fills a TicketAction2 from the internal response action, carries it across parcels and answers
 * the action-kind questions by exact string match. fromInternal copies the action and hash from
 * the DTO and converts its product with Product.fromDto. writeToParcel and the parcel constructor
 * must keep the same order: action, product, hash.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A ticket action on one of the shop's own products (PRODUCT_TICKEOS_REBUY,
 * PRODUCT_TICKEOS_CREATE_FAVORITE, PRODUCT_TICKEOS_PERSONAL_TOPSELLER) with the product as put
 * into the cart. Equality ignores topSellerHash.
 */
public class TicketCartProductAction extends TicketAction2 {
    /**
     * Android finds this field by name to unparcel the action, including when it sits in a parcel
     * typed as TicketAction2.
     */
    public static final Parcelable.Creator<TicketCartProductAction> CREATOR = new Parcelable.Creator<TicketCartProductAction>() {
        @Override
        public TicketCartProductAction createFromParcel(Parcel in) {
            return new TicketCartProductAction(in);
        }

        @Override
        public TicketCartProductAction[] newArray(int size) {
            return new TicketCartProductAction[size];
        }
    };

    /**
     * The empty default lets the is-checks return false on a fresh instance; a null action,
     * whether from setAction, a parcel or fromInternal, makes them throw NullPointerException.
     */
    private String action = "";
    /**
     * Gson reads the product from the request_blocks key and the hash from
     * personal_topseller_hash; fromInternal sets the same fields without Gson.
     */
    @SerializedName("request_blocks")
    private Product cartProduct;
    @SerializedName("personal_topseller_hash")
    private String topSellerHash = "";

    public TicketCartProductAction() {
    }

    public TicketCartProductAction(Parcel in) {
        action = in.readString();
        // Product's class loader lets readParcelable find Product's CREATOR; this read sits
        // between the two strings, as in writeToParcel.
        cartProduct = in.readParcelable(Product.class.getClassLoader());
        topSellerHash = in.readString();
    }

    public static TicketCartProductAction fromInternal(TicketActionDto.InternalTicketAction dto) {
        TicketCartProductAction ticketAction = new TicketCartProductAction();
        ticketAction.action = dto.getAction();
        ticketAction.cartProduct = Product.fromDto(dto.getCartProduct());
        ticketAction.topSellerHash = dto.getTopSellerHash();
        return ticketAction;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeParcelable(cartProduct, flags);
        dest.writeString(topSellerHash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isValid() {
        // Returns true without looking at any field, so an empty action or a null product still
        // passes.
        return true;
    }

    @Override
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean isCreateFavorite() {
        return action.equals("PRODUCT_TICKEOS_CREATE_FAVORITE");
    }

    @Override
    public boolean isRebuy() {
        return action.equals("PRODUCT_TICKEOS_REBUY");
    }

    @Override
    public boolean isPersonalTopseller() {
        return action.equals("PRODUCT_TICKEOS_PERSONAL_TOPSELLER");
    }

    @Override
    public Product getCartProduct() {
        return cartProduct;
    }

    @Override
    public void setCartProduct(Product cartProduct) {
        this.cartProduct = cartProduct;
    }

    @Override
    public String getTopSellerHash() {
        return topSellerHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketCartProductAction)) return false;
        TicketCartProductAction that = (TicketCartProductAction) o;
        // Objects.equals handles null fields, so two actions with null products and equal action
        // strings are equal.
        return Objects.equals(action, that.action) && Objects.equals(cartProduct, that.cartProduct);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so two actions differing only in topSellerHash are
        // equal and also share a hash code.
        return 31 * (action != null ? action.hashCode() : 0) + (cartProduct != null ? cartProduct.hashCode() : 0);
    }
}
