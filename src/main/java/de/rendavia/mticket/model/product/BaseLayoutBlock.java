/*
 * Describes one block of a product layout form, with an optional headline and hint text, an
 * ordered list of fields, a product id and a product identifier. It implements Parcelable, and
 * copy() duplicates a block by sending it through a Parcel. getFields passes the stored list
 * through ListUtils.safe, and both lookups iterate that result in list order. getProductIdentifier
 * falls back to a new JsonProductIdentifierTickeos when none has been set.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import de.rendavia.mticket.common.ListUtils;
import de.rendavia.mticket.common.ParcelUtils;
import app.core.BaseModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseLayoutBlock extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<BaseLayoutBlock> CREATOR = new Parcelable.Creator<BaseLayoutBlock>() {
        @Override
        public BaseLayoutBlock createFromParcel(final Parcel in) {
            return new BaseLayoutBlock(in);
        }

        @Override
        public BaseLayoutBlock[] newArray(final int size) {
            return new BaseLayoutBlock[size];
        }
    };

    private String                hint_text;
    private String                headline;
    private List<BaseLayoutField> fields;
    // Marked transient, so Java serialization and a default Gson instance skip it, but the parcel
    // code still writes and reads it, so copy() preserves it.
    private transient int         mtProductId;
    private ProductIdentifier mProductIdentifier;

    public BaseLayoutBlock() {

    }
    // Reads headline before hint_text, matching writeToParcel, and restores the field list into a
    // fresh ArrayList before the id and identifier.
    private BaseLayoutBlock(final Parcel in) {
        headline = in.readString();
        hint_text = in.readString();

        final ArrayList<BaseLayoutField> listBlockFields = new ArrayList<>();
        in.readList(listBlockFields, BaseLayoutField.class.getClassLoader());
        setFields(listBlockFields);

        mtProductId = in.readInt();
        mProductIdentifier = in.readParcelable(ProductIdentifier.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes this block into a pooled Parcel and reads it back through ParcelUtils.copy, then
    // recycles the parcel; nothing may touch the parcel after recycle().
    public BaseLayoutBlock copy() {
        final Parcel parcel = Parcel.obtain();
        final BaseLayoutBlock copy = ParcelUtils.copy(parcel, this, BaseLayoutBlock.class.getClassLoader());
        parcel.recycle();

        return copy;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(headline);
        dest.writeString(hint_text);
        dest.writeList(fields);
        dest.writeInt(mtProductId);
        dest.writeParcelable(mProductIdentifier, flags);

    }

    public String getHintText() {
        return hint_text;
    }

    public void setHintText(final String hint) {
        this.hint_text = hint;
    }

    public boolean hasHintText() {
        return hint_text != null && TextUtils.isGraphic(hint_text);
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(final String headline) {
        this.headline = headline;
    }

    public boolean hasHeadline() {
        return headline != null && TextUtils.isGraphic(headline);
    }

    public List<BaseLayoutField> getFields() {
        return ListUtils.safe(fields);
    }

    public void setFields(final List<BaseLayoutField> fields) {
        this.fields = fields;
    }

    // Keeps only fields whose isSubProductField check passes, in their original order. Because
    // that check calls type.equals, every field in the list needs a non-null type.
    List<BaseLayoutField> getFieldsWithSubProducts() {
        final List<BaseLayoutField> fields = new ArrayList<>();
        for (final BaseLayoutField field : getFields()) {
            if (field.isSubProductField()) {
                fields.add(field);
            }
        }

        return fields;
    }

    // When no identifier is set, this returns a new default object on each call without storing
    // it, so changes made to that object are lost.
    public ProductIdentifier getProductIdentifier() {
        if (mProductIdentifier == null) {
            return new JsonProductIdentifierTickeos();
        }
        return mProductIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier identifier) {
        this.mProductIdentifier = identifier;
    }

    // Returns the first field whose name matches, skips null entries, and returns null when
    // nothing matches; name itself must be non-null.
    public BaseLayoutField getFieldByName(final String name) {
        for (final BaseLayoutField field : getFields()) {
            if (field != null && name.equals(field.getName())) {
                return field;
            }
        }

        return null;
    }
}
