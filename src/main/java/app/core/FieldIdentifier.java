/*
 * Value object that names one field of one block of a product, compares by value and can travel
 * between Android components as a Parcelable. It is built directly, from a TicketView's layout
 * block and field, or from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * order: product, block, field. Through the TicketInfo getters, block is exposed as the ticket
 * name and field as the ticket description.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Identifier for a specific ticket field of a specific product
 */
public class FieldIdentifier implements TicketInfo, Parcelable {
    public final ActionResult productIdentifier;
    public final String block;
    public final String field;

    public FieldIdentifier(ActionResult identifier, String block, String field) {
        this.productIdentifier = identifier;
        this.block = block;
        this.field = field;
    }

    public FieldIdentifier(Parcel in) {
        // Reads in the order writeToParcel writes; ActionResult's class loader is needed to
        // rebuild the nested Parcelable.
        this.productIdentifier = in.readParcelable(ActionResult.class.getClassLoader());
        this.block = in.readString();
        this.field = in.readString();
    }

    /**
     * The product comes from the layout block's model, the block from the field's request block,
     * and the field from the field's name.
     */
    public FieldIdentifier(final TicketView layoutField) {
        this(layoutField.layoutBlock.getModel()
                         .getProductIdentifier(), layoutField.field.getRequestBlock(), layoutField.field.getName());
    }

    @Override
    public final ActionResult getProduct() {
        return this.productIdentifier;
    }

    @Override
    public final String getTicketName() {
        return this.block;
    }

    @Override
    public final String getTicketDescription() {
        return this.field;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(productIdentifier, flags);
        dest.writeString(block);
        dest.writeString(field);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldIdentifier)) {
            return false;
        }

        final FieldIdentifier that = (FieldIdentifier) o;

        // Each of the three fields is compared null-safely, so two identifiers whose matching
        // parts are both null are still equal.
        if (this.productIdentifier != null ? !this.productIdentifier.equals(that.productIdentifier)
                : that.productIdentifier != null) {
            return false;
        }
        if (this.block != null ? !this.block.equals(that.block) : that.block != null) {
            return false;
        }
        return this.field != null ? this.field.equals(that.field) : that.field == null;

    }

    @Override
    public final int hashCode() {
        // The three fields are combined with the usual 31 multiplier and null counts as 0, so
        // equal identifiers give equal hashes; for example, an identifier whose three fields are
        // all null hashes to 0.
        int result = productIdentifier != null ? productIdentifier.hashCode() : 0;
        result = 31 * result + (block != null ? block.hashCode() : 0);
        result = 31 * result + (field != null ? field.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FieldIdentifier{" + "productIdentifier=" + this.productIdentifier + " block=" + this.block + " field=" +
               this.field + '}';
    }

    public static final Parcelable.Creator<FieldIdentifier> CREATOR = new Parcelable.Creator<FieldIdentifier>() {
        @Override
        public final FieldIdentifier createFromParcel(Parcel in) {
            return new FieldIdentifier(in);
        }

        @Override
        public final FieldIdentifier[] newArray(int size) {
            return new FieldIdentifier[size];
        }
    };
}
