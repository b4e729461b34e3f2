/*
 * Holds one saved favorite, with its id, backend key, display name and product identification,
 * plus a JSON string of field values and a ticket action, and carries it between Android
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always change together. equals and hashCode cover all
 * ten fields, so favorites that differ in any field are unequal. getCartProduct rebuilds a cart
 * product from the stored data, trying the JSON field values first, then the ticket action, then
 * an empty product. isExternalProduct reports whether the reference and path used by the external
 * identification are both filled in.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.rendavia.mticket.common.GsonUtils;
import app.core.BaseModel;
import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import java.util.Objects;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseFavorite extends BaseModel
    implements StandardProductIdentification, ExternalProductIdentification, Parcelable {
    public static final  String             TAG     = "BaseFavorite";
    // Android uses this to rebuild favorites from a parcel; each instance comes from the parcel
    // constructor, and arrays start with all slots null.
    public static final  Parcelable.Creator<BaseFavorite> CREATOR = new Parcelable.Creator<BaseFavorite>() {
        @Override
        public BaseFavorite createFromParcel(final Parcel in) {
            return new BaseFavorite(in);
        }

        @Override
        public BaseFavorite[] newArray(final int size) {
            return new BaseFavorite[size];
        }
    };
    // Starts at -1 for favorites built with the no-argument constructor, and stays there until
    // setFavoriteId replaces it; equals and hashCode include it either way.
    private              int                favorite_id             = -1;
    private              String             backend_key              = null;
    private              String             favorite_name            = null;
    private              ProductIdentifier  mProductIdentifier       = null;
    private              String             product_ref               = null;
    private              String             product_path              = null;
    private              String             product_service           = null;
    // JSON text that getCartProduct parses into a CartProduct; while it is non-null it takes
    // precedence over the ticket action.
    private              String             favorite_field_values    = null;
    private              String             favorite_field_summary   = null;
    private              TicketAction       ticketAction             = null;

    public BaseFavorite() {

    }

    // Reads the fields in the same sequence writeToParcel writes them. Nested parcelables are
    // resolved with their own class's loader, and a null written by writeParcelable comes back as
    // null.
    public BaseFavorite(final Parcel in) {
        favorite_id = in.readInt();
        backend_key = in.readString();
        favorite_name = in.readString();
        mProductIdentifier = in.readParcelable(ProductIdentifier.class.getClassLoader());
        product_ref = in.readString();
        product_path = in.readString();
        product_service = in.readString();
        favorite_field_values = in.readString();
        favorite_field_summary = in.readString();
        ticketAction = in.readParcelable(TicketAction.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(favorite_id);
        dest.writeString(backend_key);
        dest.writeString(favorite_name);
        dest.writeParcelable(mProductIdentifier, flags);
        dest.writeString(product_ref);
        dest.writeString(product_path);
        dest.writeString(product_service);
        dest.writeString(favorite_field_values);
        dest.writeString(favorite_field_summary);
        dest.writeParcelable(ticketAction, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing exact classes means a subclass instance is never equal to a plain
        // BaseFavorite, even with identical fields, which keeps equals symmetric.
        if (o != null && BaseFavorite.class == o.getClass()) {
            BaseFavorite that = (BaseFavorite) o;

            return favorite_id == that.favorite_id &&
                Objects.equals(backend_key, that.backend_key) &&
                Objects.equals(favorite_name, that.favorite_name) &&
                Objects.equals(mProductIdentifier, that.mProductIdentifier) &&
                Objects.equals(product_ref, that.product_ref) &&
                Objects.equals(product_path, that.product_path) &&
                Objects.equals(product_service, that.product_service) &&
                Objects.equals(favorite_field_values, that.favorite_field_values) &&
                Objects.equals(favorite_field_summary, that.favorite_field_summary) &&
                Objects.equals(ticketAction, that.ticketAction);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal favorites hash alike. Every field
        // has a setter, so changing one after storing the favorite in a hash-based collection
        // changes its hash.
        return Objects.hash(favorite_id, backend_key, favorite_name, mProductIdentifier, product_ref, product_path,
            product_service, favorite_field_values, favorite_field_summary, ticketAction);
    }

    @Override
    public String getProductRef() {
        return product_ref;
    }

    public void setProductRef(final String product_ref) {
        this.product_ref = product_ref;
    }

    @Override
    public String getProductPath() {
        return product_path;
    }

    public void setProductPath(final String product_path) {
        this.product_path = product_path;
    }

    @Override
    @Nullable
    public String getProductService() {
        return product_service;
    }

    public void setProductService(final String product_service) {
        this.product_service = product_service;
    }

    public String getFavoriteJsonFields() {
        return favorite_field_values;
    }

    public void setFavoriteJsonFields(final String favorite_field_values) {
        this.favorite_field_values = favorite_field_values;
    }

    public String getFavoriteJsonFieldSummary() {
        return favorite_field_summary;
    }

    public void setFavoriteJsonFieldSummary(final String favorite_field_summary) {
        this.favorite_field_summary = favorite_field_summary;
    }

    public TicketAction getTicketAction() {
        return ticketAction;
    }

    public void setTicketAction(final TicketAction ticketAction) {
        this.ticketAction = ticketAction;
    }

    // Precedence is field values, then ticket action, then a fresh empty CartProduct. Example:
    // with field values set and a ticket action also present, only the JSON is used. Malformed
    // JSON makes Gson throw JsonSyntaxException. The JSON and fallback branches build a new object
    // on each call, so edits to the result are not stored back into this favorite.
    public CartProduct getCartProduct() {
        if (getFavoriteJsonFields() != null) {
            return GsonUtils.getGson().fromJson(getFavoriteJsonFields(), CartProduct.class);
        } else if (getTicketAction() != null) {
            return getTicketAction().getCartProduct();
        }

        return new CartProduct();
    }

    public String getFavoriteName() {
        return favorite_name;
    }

    public void setFavoriteName(@Nullable final String favorite_name) {
        this.favorite_name = favorite_name;
    }

    public int getFavoriteId() {
        return favorite_id;
    }

    public void setFavoriteId(final int favorite_id) {
        this.favorite_id = favorite_id;
    }

    @Override
    public ProductIdentifier getProductIdentifier() {
        return mProductIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier productIdentifier) {
        this.mProductIdentifier = productIdentifier;
    }

    public String getBackendKey() {
        return backend_key;
    }
    public void setBackendKey(String backendKey) {
        this.backend_key = backendKey;
    }
    @Override
    public boolean isExternalProduct() {
        // Both the reference and the path must be non-null and non-empty; product_service is not
        // consulted. Example: ref "x" with path "" gives false.
        return product_ref != null && product_ref.length() > 0 && product_path != null && product_path.length() > 0;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseFavorite{");
        sb.append("favorite_id=").append(favorite_id);
        sb.append(", backend_key='").append(backend_key).append('\'');
        sb.append(", favorite_name='").append(favorite_name).append('\'');
        sb.append(", mProductIdentifier=").append(mProductIdentifier);
        sb.append(", product_ref='").append(product_ref).append('\'');
        sb.append(", product_path='").append(product_path).append('\'');
        sb.append(", product_service='").append(product_service).append('\'');
        sb.append(", favorite_field_values='").append(favorite_field_values).append('\'');
        sb.append(", favorite_field_summary='").append(favorite_field_summary).append('\'');
        sb.append(", ticketAction=").append(ticketAction);
        sb.append("} ");
        // The BaseModel description is appended after the closing brace of this class's own
        // fields.
        sb.append(super.toString());

        return sb.toString();
    }
}
