/*
 * Holds one saved favorite (an id, several product and field strings, a product identifier and an
 * optional ticket action) and carries it across an Android Parcel. writeToParcel and the Parcel
 * constructor must keep one field order, and CREATOR hands each incoming parcel to that
 * constructor. getTicketData turns the ticket action into a Product, or falls back to a new empty
 * one. equals and hashCode cover the same ten fields, so a favorite used as a map key or set
 * member must not change while stored.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Favorite-Datensatz
 */
public class BaseFavorite extends BaseModel implements ProviderSource, StateMarker3, Parcelable {
    /**
     * Parcel.readParcelable looks up this CREATOR to rebuild a BaseFavorite; it simply delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<BaseFavorite> CREATOR = new Parcelable.Creator<BaseFavorite>() {
        public final BaseFavorite createFromParcel(Parcel parcel) {
            return new BaseFavorite(parcel);
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        public final BaseFavorite[] newArray(int i) {
            return new BaseFavorite[i];
        }
    };
    /**
     * No accessor in this class reads or writes backend_key; it travels through the Parcel and
     * takes part in equals, hashCode and toString.
     */
    private String backend_key;
    private String favorite_field_summary;
    private String favorite_field_values;
    /**
     * Stays 0 until setFavoriteId or the Parcel constructor sets it; 0 is compared in equals like
     * any other id.
     */
    private int favorite_id = 0;
    private String favorite_name;
    /**
     * Returned by both getProvider, for ProviderSource, and getProductIdentifier, so both always
     * give the same object.
     */
    private ActionResult mProductIdentifier;
    private String product_path;
    private String product_ref;
    /**
     * Like backend_key and favorite_field_values, it has no accessor here and is filled only from
     * the Parcel.
     */
    private String product_service;
    /**
     * May be null; getTicketData then returns a new empty Product, and writeToParcel writes a null
     * parcelable that reads back as null.
     */
    private TicketAction2 ticketAction;

    /**
     * Never returns null: without a ticket action the caller gets a new, empty Product.
     */
    public final Product getTicketData() {
        TicketAction2 ticketAction2 = this.ticketAction;
        if (ticketAction2 != null) {
            return ticketAction2.getCartProduct();
        }
        return new Product();
    }

    public final void setFavoriteFieldSummary(String favorite_field_summary) {
        this.favorite_field_summary = favorite_field_summary;
    }

    public final void setFavoriteName(String favorite_name) {
        this.favorite_name = favorite_name;
    }

    public final int getFavoriteId() {
        return this.favorite_id;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public final ActionResult getProvider() {
        return this.mProductIdentifier;
    }

    public final ActionResult getProductIdentifier() {
        return this.mProductIdentifier;
    }

    /**
     * Equal only for the exact same class with equal id, strings, product identifier and ticket
     * action; BaseModel state is not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseFavorite baseFavorite = (BaseFavorite) obj;
        return this.favorite_id == baseFavorite.favorite_id && Objects.equals(this.backend_key, baseFavorite.backend_key) && Objects.equals(this.favorite_name, baseFavorite.favorite_name) && Objects.equals(this.mProductIdentifier, baseFavorite.mProductIdentifier) && Objects.equals(this.product_ref, baseFavorite.product_ref) && Objects.equals(this.product_path, baseFavorite.product_path) && Objects.equals(this.product_service, baseFavorite.product_service) && Objects.equals(this.favorite_field_values, baseFavorite.favorite_field_values) && Objects.equals(this.favorite_field_summary, baseFavorite.favorite_field_summary) && Objects.equals(this.ticketAction, baseFavorite.ticketAction);
    }

    public final String getFavoriteFieldSummary() {
        return this.favorite_field_summary;
    }

    public final String getFavoriteName() {
        return this.favorite_name;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal favorites' hashes equal;
        // BaseModel state is left out here as well.
        return Objects.hash(new Object[]{Integer.valueOf(this.favorite_id), this.backend_key, this.favorite_name, this.mProductIdentifier, this.product_ref, this.product_path, this.product_service, this.favorite_field_values, this.favorite_field_summary, this.ticketAction});
    }

    public final String getProductPath() {
        return this.product_path;
    }

    public final String getProductRef() {
        return this.product_ref;
    }

    public final TicketAction2 getTicketAction() {
        return this.ticketAction;
    }

    public final void setFavoriteId(int favorite_id) {
        this.favorite_id = favorite_id;
    }

    public final void setProductPath(String product_path) {
        this.product_path = product_path;
    }

    public final void setProductIdentifier(ActionResult mProductIdentifier) {
        this.mProductIdentifier = mProductIdentifier;
    }

    public final void setProductRef(String product_ref) {
        this.product_ref = product_ref;
    }

    public final void setTicketAction(TicketAction2 ticketAction) {
        this.ticketAction = ticketAction;
    }

    @Override
    public final String toString() {
        // Ends with super.toString(), so BaseModel's text follows the favorite's own fields.
        return "BaseFavorite{favorite_id=" + this.favorite_id + ", backend_key='" + this.backend_key + "', favorite_name='" + this.favorite_name + "', mProductIdentifier=" + this.mProductIdentifier + ", product_ref='" + this.product_ref + "', product_path='" + this.product_path + "', product_service='" + this.product_service + "', favorite_field_values='" + this.favorite_field_values + "', favorite_field_summary='" + this.favorite_field_summary + "', ticketAction=" + this.ticketAction + "} " + super.toString();
    }

    /**
     * Write order is id, backend key, name, product identifier, ref, path, service, field values,
     * summary, ticket action. Reordering here without changing the Parcel constructor shifts every later
     * field.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.favorite_id);
        parcel.writeString(this.backend_key);
        parcel.writeString(this.favorite_name);
        // writeParcelable stores the class name before the object's data, or a null marker; the
        // constructor reads it back with ActionResult's class loader.
        parcel.writeParcelable(this.mProductIdentifier, i);
        parcel.writeString(this.product_ref);
        parcel.writeString(this.product_path);
        parcel.writeString(this.product_service);
        parcel.writeString(this.favorite_field_values);
        parcel.writeString(this.favorite_field_summary);
        parcel.writeParcelable(this.ticketAction, i);
    }

    /**
     * Leaves every string and reference null and the id at 0.
     */
    public BaseFavorite() {
    }

    public BaseFavorite(Parcel parcel) {
        this.favorite_id = parcel.readInt();
        this.backend_key = parcel.readString();
        this.favorite_name = parcel.readString();
        // The class loader given here must be able to load whichever concrete class was written
        // into the parcel.
        this.mProductIdentifier = (ActionResult) parcel.readParcelable(ActionResult.class.getClassLoader());
        this.product_ref = parcel.readString();
        this.product_path = parcel.readString();
        this.product_service = parcel.readString();
        this.favorite_field_values = parcel.readString();
        this.favorite_field_summary = parcel.readString();
        this.ticketAction = (TicketAction2) parcel.readParcelable(TicketAction2.class.getClassLoader());
    }
}
