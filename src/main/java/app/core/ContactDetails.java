/*
 * Extends the base contact record with two extra strings, contactId and contactName, which travel
 * through a Parcel after the base fields. CREATOR rebuilds the base part through the Parcel
 * constructor, then reads the two strings in the same order that writeToParcel writes them.
 * Builder holds the base values and the two extras, all defaulting to empty strings, and copies
 * them into a new instance in build(). equals and hashCode fold both extras into the base
 * comparison, so the two stay consistent with each other.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ContactDetails extends BaseContactDetails {
    public transient String contactId;
    public transient String contactName;
    public static final Parcelable.Creator<ContactDetails> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ContactDetails contactDetails = new ContactDetails(parcel);
            // These reads must come after the base fields and keep writeToParcel's order,
            // contactId then contactName; swapping either side would mix the two values.
            contactDetails.contactId = parcel.readString();
            contactDetails.contactName = parcel.readString();
            return contactDetails;
        }

        @Override
        public final Object[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    public ContactDetails() {
        // Passes null for all four base values, and both extra fields stay null, which
        // getContactName turns into an empty string.
        super(null, null, null, null);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The cast and the field comparison below run only after the base fields have matched.
        if (!super.equals(o)) {
            return false;
        }
        ContactDetails builtBase = (ContactDetails) o;
        String contactId = builtBase.contactId;
        if (!Intrinsics.areEqual(this.contactId, contactId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactName, builtBase.contactName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold: base hash, then contactId, then contactName, with null
        // counting as 0, so objects equal under equals hash alike.
        int i = super.hashCode() * 31;
        String contactId = this.contactId;
        int i2 = (i + (contactId == null ? 0 : contactId.hashCode())) * 31;
        String contactName = this.contactName;
        return i2 + (contactName != null ? contactName.hashCode() : 0);
    }

    @Override
    public final String getContactName() {
        String contactName = this.contactName;
        // Returns the empty string instead of null, so callers get a non-null name even from an
        // instance made by the no-argument constructor.
        return contactName == null ? "" : contactName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then the two extras, matching the read order in CREATOR.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contactId);
        dest.writeString(this.contactName);
    }

    public ContactDetails(Parcel parcel) {
        super(parcel);
    }

    public static final class Builder extends BaseContactDetails.Builder {
        protected String contactId;
        protected String contactName;

        public Builder() {
            id = "";
            name = "";
            region = "";
            position = new GeoPoint();
            // Every default is non-null, so build() without any setter call still yields empty
            // strings and a fresh GeoPoint.
            contactId = "";
            contactName = "";
        }

        public final void setContactId(String id) {
            this.contactId = id;
        }

        public final void setContactName(String name) {
            this.contactName = name;
        }

        public final ContactDetails build() {
            Object creator = ContactDetails.CREATOR;
            String id = this.id;
            String name = this.name;
            String region = this.region;
            GeoPoint position = this.position;
            String contactId = this.contactId;
            String contactName = this.contactName;
            // Base fields go through the constructor; the two extras are assigned afterwards on
            // the new instance.
            ContactDetails contactDetails = new ContactDetails(id, name, region, position);
            contactDetails.contactId = contactId;
            contactDetails.contactName = contactName;
            return contactDetails;
        }
    }

    public ContactDetails(String id, String name, String region, GeoPoint position) {
        super(id, name, region, position);
    }

}
