/*
 * Parcelable form section that holds a headline, hint text, a list of layout fields and a
 * transient flags value, and converts to and from the LayoutBlock model. fromModel and toModel map
 * each field through BaseLayoutField. The parcel constructor and writeToParcel must keep the same
 * order: headline, hint text, field list, flags. copy() round-trips the object through a Parcel.
 * The product identifier is written neither to the parcel nor to the model, so copies and
 * conversions drop it.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class FormSection extends BaseModel implements Parcelable {
    /**
     * CREATOR rebuilds instances through the parcel constructor, and newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<FormSection> CREATOR = new Parcelable.Creator<FormSection>() {
        @Override // android.os.Parcelable.Creator
        public final FormSection createFromParcel(Parcel parcel) {
            return new FormSection(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final FormSection[] newArray(int i) {
            return new FormSection[i];
        }
    };
    private List<BaseLayoutField> fields;
    private String headline;
    private String hint_text;
    private ActionResult mProductIdentifier;
    /**
     * flags is transient for Java serialization but is still written to the parcel and read back
     * from it.
     */
    public transient int flags;

    public FormSection() {
    }

    /**
     * Stores the given list reference directly.
     */
    public final void setFields(ArrayList arrayList) {
        this.fields = arrayList;
    }

    public final void setProductIdentifier(ActionResult productIdentifier) {
        this.mProductIdentifier = productIdentifier;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The product identifier stays
     * null, so after unparcelling, getProductIdentifier returns a fresh ActionResult.
     */
    public FormSection(Parcel parcel) {
        this.headline = parcel.readString();
        this.hint_text = parcel.readString();
        ArrayList<BaseLayoutField> arrayList = new ArrayList<>();
        // List items are resolved with the class loader of BaseLayoutField.
        parcel.readList(arrayList, BaseLayoutField.class.getClassLoader());
        this.fields = arrayList;
        this.flags = parcel.readInt();
    }

    public final FormSection copy() {
        // Takes a pooled Parcel, copies this object through it with this class's loader, and
        // recycles the Parcel before returning.
        Parcel parcelObtain = Parcel.obtain();
        FormSection formSection = ParcelableUtils.copyParcelable(parcelObtain, this, getClass().getClassLoader());
        parcelObtain.recycle();
        return formSection;
    }

    public static FormSection fromModel(LayoutBlock layoutBlock) {
        FormSection formSection = new FormSection();
        formSection.headline = layoutBlock.getHeadline();
        formSection.hint_text = layoutBlock.getHintText();
        // A null field list in the model becomes the immutable empty list rather than null;
        // otherwise each model field is mapped through BaseLayoutField.fromModel.
        formSection.fields = layoutBlock.getFields() != null ? (List) layoutBlock.getFields().stream().map(new Function() {
            @Override // java.util.function.Function
            public final Object apply(Object obj) {
                return BaseLayoutField.fromModel((LayoutField) obj);
            }
        }).collect(Collectors.toList()) : Collections.EMPTY_LIST;
        return formSection;
    }

    /**
     * Returns the first field whose name equals str and skips null entries. It returns null when
     * nothing matches. str must not be null, because equals is called on it.
     */
    public final BaseLayoutField findField(String str) {
        for (BaseLayoutField baseLayoutField : ListUtils2.orEmpty(this.fields)) {
            if (baseLayoutField != null && str.equals(baseLayoutField.getName())) {
                return baseLayoutField;
            }
        }
        return null;
    }

    public final List<BaseLayoutField> getFields() {
        return ListUtils2.orEmpty(this.fields);
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final String getHintText() {
        return this.hint_text;
    }

    /**
     * Never returns null: when no identifier is set, each call builds a new ActionResult, and that
     * object is not stored back.
     */
    public final ActionResult getProductIdentifier() {
        ActionResult productIdentifier = this.mProductIdentifier;
        return productIdentifier == null ? new ActionResult() : productIdentifier;
    }

    public final LayoutBlock toModel() {
        // Each field is converted with toFieldModel without a per-element null check, unlike
        // findField, so a null entry would throw here.
        return new LayoutBlock(this.headline, this.hint_text, (List) ListUtils2.orEmpty(this.fields).stream().map(new Function() {
            @Override // java.util.function.Function
            public final Object apply(Object obj) {
                return ((BaseLayoutField) obj).toFieldModel();
            }
        }).collect(Collectors.toList()));
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.headline);
        parcel.writeString(this.hint_text);
        parcel.writeList(this.fields);
        parcel.writeInt(this.flags);
    }

    public final boolean hasHeadline() {
        String str = this.headline;
        // isGraphic needs at least one printable, non-whitespace character, so a headline of only
        // spaces counts as missing; "  " gives false.
        return str != null && TextUtils.isGraphic(str);
    }

    public final boolean hasHintText() {
        String str = this.hint_text;
        return str != null && TextUtils.isGraphic(str);
    }

    /**
     * Selects the fields whose isSubproduct() is true into a new mutable list on each call.
     */
    public final ArrayList getDirtyFields() {
        ArrayList arrayList = new ArrayList();
        for (BaseLayoutField baseLayoutField : ListUtils2.orEmpty(this.fields)) {
            if (baseLayoutField.isSubproduct()) {
                arrayList.add(baseLayoutField);
            }
        }
        return arrayList;
    }
}
