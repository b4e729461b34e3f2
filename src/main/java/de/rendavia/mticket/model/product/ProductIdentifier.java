/*
 * Value type that names a product by three strings and serves as the key for matching products
 * across the model. The category tree and the top sellers compare identifiers with equals, Parcels
 * carry the three strings, and getSerializedJsonString produces the JSON text.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.common.GsonUtils;

import java.util.Objects;

/**
 * Identifies a product by its type (e.g. "TICKeos"), the service that provides it (e.g.
 * "tickeos") and its id within that service. Stored and sent as its JSON form.
 */
public class ProductIdentifier implements Parcelable {

    public static final Parcelable.Creator<ProductIdentifier> CREATOR = new Parcelable.Creator<ProductIdentifier>() {
        @Override
        public ProductIdentifier createFromParcel(Parcel in) {
            // Always builds a plain ProductIdentifier, whatever subclass was written.
            return new ProductIdentifier(in);
        }

        @Override
        public ProductIdentifier[] newArray(int size) {
            return new ProductIdentifier[size];
        }
    };

    @SerializedName("type")
    private String type;
    @SerializedName("service")
    private String service;
    @SerializedName("id")
    private String id;

    public ProductIdentifier() {
    }

    protected ProductIdentifier(Parcel in) {
        type = in.readString();
        service = in.readString();
        id = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The JSON form, as stored in the database and sent to the backend.
     */
    public String getSerializedJsonString() {
        // Passing ProductIdentifier.class serialises by the declared type, so the output holds the
        // three @SerializedName fields.
        return GsonUtils.getGson().toJson(this, ProductIdentifier.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(service);
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so a JsonProductIdentifierTickeos(42), with
        // id "42" and null type and service, equals a plain ProductIdentifier holding only id
        // "42".
        if (!(o instanceof ProductIdentifier)) return false;
        ProductIdentifier that = (ProductIdentifier) o;
        return Objects.equals(type, that.type) && Objects.equals(service, that.service)
                && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals uses, so equal identifiers always get equal
        // hash codes.
        return Objects.hash(type, service, id);
    }
}
