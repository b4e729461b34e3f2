/*
 * Value object that names one layout field by product identifier, request block name and field
 * name. It can be built from a LayoutFieldManager, from the three values, or from a Parcel. equals
 * and hashCode compare all three values with null-safe checks, so equal instances work as map
 * keys. writeToParcel and the Parcel constructor carry it through Android's Parcel mechanism.
 */
package de.rendavia.mticket.view;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.model.price.LayoutFieldIdentification;
import de.rendavia.mticket.model.product.ProductIdentifier;

public class FieldIdentifier implements LayoutFieldIdentification, Parcelable {

    private static final String TAG = FieldIdentifier.class.getSimpleName();
    /**
     * {@link ProductIdentifier} which belongs to the field.
     */
    private ProductIdentifier mProductIdentifier;

    /**
     * Name of request block in product field of product.
     */
    private final String mRequestBlock;

    /**
     * Name of field in {@link de.rendavia.mticket.model.product.BaseLayoutBlock}.
     */
    private final String mFieldName;

    /**
     * Call this constructor to create FieldIdentifier from LayoutFieldManager.
     */
    public FieldIdentifier(LayoutFieldManager field) {
        // The product identifier comes from the field's enclosing block model, while the request
        // block and name come from the field's own model.
        this(field.getBlock().getModel().getProductIdentifier(),
                field.getModel().getRequestBlock(),
                field.getModel().getName());
    }

    /**
     * Call this constructor to create FieldIdentifier with basic data.
     *
     * @param productIdentifier Identifier of product.
     * @param fieldName         Name of field in {@link de.rendavia.mticket.model.product.BaseLayoutBlock}.
     * @param blockName         Request block name containig the field.
     */
    public FieldIdentifier(ProductIdentifier productIdentifier, String blockName, String fieldName) {
        mProductIdentifier = productIdentifier;
        mRequestBlock = blockName;
        mFieldName = fieldName;
    }

    public FieldIdentifier(Parcel source) {
        // Reads in exactly the order writeToParcel writes: product identifier, request block,
        // field name. Changing one side without the other mixes up the values.
        mProductIdentifier = source.readParcelable(ProductIdentifier.class.getClassLoader());
        mRequestBlock = source.readString();
        mFieldName = source.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using instanceof lets a subclass compare equal to a base instance holding the same three
        // values.
        if (!(o instanceof FieldIdentifier)) {
            return false;
        }

        FieldIdentifier that = (FieldIdentifier) o;

        if (mProductIdentifier != null ? !mProductIdentifier.equals(that.mProductIdentifier) : that.mProductIdentifier != null) {
            return false;
        }
        if (mRequestBlock != null ? !mRequestBlock.equals(that.mRequestBlock) : that.mRequestBlock != null) {
            return false;
        }
        return mFieldName != null ? mFieldName.equals(that.mFieldName) : that.mFieldName == null;

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public String getFieldName() {
        return mFieldName;
    }

    @Override
    public ProductIdentifier getProductIdentifier() {
        return mProductIdentifier;
    }

    @Override
    public String getRequestBlock() {
        return mRequestBlock;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with factor 31, with null counting as 0, matching equals; all
        // three null gives 0.
        int result = mProductIdentifier != null ? mProductIdentifier.hashCode() : 0;
        result = 31 * result + (mRequestBlock != null ? mRequestBlock.hashCode() : 0);
        result = 31 * result + (mFieldName != null ? mFieldName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FieldIdentifier{");
        sb.append("productIdentifier=");
        sb.append(mProductIdentifier);
        sb.append(" block=").append(mRequestBlock);
        sb.append(" field=").append(mFieldName);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mProductIdentifier, flags);
        dest.writeString(mRequestBlock);
        dest.writeString(mFieldName);
    }

    /**
     * Required by the Parcelable contract to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<FieldIdentifier> CREATOR = new Parcelable.Creator<FieldIdentifier>() {
        @Override
        public FieldIdentifier createFromParcel(Parcel source) {
            return new FieldIdentifier(source);
        }

        @Override
        public FieldIdentifier[] newArray(int size) {
            return new FieldIdentifier[size];
        }
    };
}
