/*
 * Parcelable model for a credit item with an identifier, name, description and credit text.
 * fromDtoList turns credit DTOs into instances with localId 0, and the parcel constructor reads
 * the fields back in the exact order writeToParcel writes them: localId, identifier, name,
 * description, credit.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Category extends BaseModel implements Parcelable {
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    /**
     * transient keeps it out of Java serialization and any reflection-based serializer that
     * honours the modifier, yet it still travels through the parcel.
     */
    public transient long localId;

    private ActionResult identifier;

    private String name;

    private String description = null;

    private String credit = null;

    public Category() {
    }

    /**
     * Each element must be a CreditDto or the cast throws ClassCastException. A missing DTO
     * identifier becomes a null ActionResult rather than an error.
     */
    public static ArrayList fromDtoList(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CreditDto creditDto = (CreditDto) it.next();
            ProductIdentifierDto identifier = creditDto.getIdentifier();
            ActionResult.CREATOR.getClass();
            Category category = new Category(0L, identifier != null ? new ActionResult(identifier.getType(), identifier.getService(), identifier.getId()) : null, creditDto.getName(), creditDto.getDescription(), creditDto.getCredit());
            arrayList.add(category);
        }
        return arrayList;
    }

    public final ActionResult getIdentifier() {
        return this.identifier;
    }

    public final String getCredit() {
        return this.credit;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Read order must match writeToParcel exactly; reordering either side scrambles the fields.
     */
    public Category(Parcel in) {
        this.localId = in.readLong();
        this.identifier = (ActionResult) in.readParcelable(ActionResult.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.credit = in.readString();
    }

    public Category(long localId, ActionResult identifier, String name, String description, String credit) {
        this.localId = localId;
        this.identifier = identifier;
        this.name = name;
        this.description = description;
        this.credit = credit;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.localId);
        dest.writeParcelable(this.identifier, flags);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.credit);
    }
}
