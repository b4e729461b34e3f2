/*
 * Holds one customer credit as received in JSON, with Gson mapping the snake_case keys through
 * SerializedName. It travels between screens as a Parcelable. writeToParcel and the parcel
 * constructor handle the five fields in the same fixed order: id, product identifier, name,
 * description, credit text. Adding a field means inserting it at the same position on both sides.
 */
package de.rendavia.mticket.model.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * A credit of the customer as the ticket sync sends it: the product it is spent on, its name,
 * description and the text of the remaining credit (twin of app.core.CreditInfo).
 */
public class CreditInfo implements Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("product_identifier")
    private ProductIdentifier productIdentifier;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("credit_text")
    private String creditText;

    /**
     * Builds a credit directly from values without JSON. The fields are never changed afterwards
     * because the class has no setters.
     */
    public CreditInfo(long id, ProductIdentifier productIdentifier, String name, String description, String creditText) {
        this.id = id;
        this.productIdentifier = productIdentifier;
        this.name = name;
        this.description = description;
        this.creditText = creditText;
    }

    /**
     * The reads must follow the write order exactly; reordering them would shift every value, for
     * example placing the name into description.
     */
    protected CreditInfo(Parcel in) {
        id = in.readLong();
        productIdentifier = in.readParcelable(ProductIdentifier.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        creditText = in.readString();
    }

    public long getId() {
        return id;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCreditText() {
        return creditText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id comes first as a long, so the parcel constructor reads it first with readLong.
        dest.writeLong(id);
        dest.writeParcelable(productIdentifier, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(creditText);
    }

    public static final Parcelable.Creator<CreditInfo> CREATOR = new Parcelable.Creator<CreditInfo>() {
        @Override
        public CreditInfo createFromParcel(Parcel in) {
            return new CreditInfo(in);
        }

        @Override
        public CreditInfo[] newArray(int size) {
            return new CreditInfo[size];
        }
    };
}
