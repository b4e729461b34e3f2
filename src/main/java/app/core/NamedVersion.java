/*
 * A parcelable name and version pair. The version comes from the long field or, when that is -1,
 * from the deprecated int versionCode; getVersion resolves this, and equals, hashCode, toString
 * and writeToParcel all use the resolved value.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class NamedVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new TicketInfoCreator();
    public final String name;
    @Deprecated
    public final int versionCode;
    public final long version;

    public NamedVersion(String name, long version) {
        this.name = name;
        this.version = version;
        // Here the long version is the one that counts; -1 only fills the deprecated slot.
        this.versionCode = -1;
    }

    public NamedVersion(int versionCode, long version, String name) {
        this.name = name;
        this.versionCode = versionCode;
        this.version = version;
    }

    public final long getVersion() {
        long j = this.version;
        // Example: version -1 with versionCode 7 resolves to 7, while version 12 resolves to 12
        // whatever versionCode holds.
        return j == -1 ? this.versionCode : j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedVersion) {
            NamedVersion namedVersion = (NamedVersion) obj;
            String str = this.name;
            // Names match when both are null or equal; e.g. name "a" with versionCode 7 and
            // version -1 equals name "a" with version 7.
            if ((str != null && str.equals(namedVersion.name)) || (str == null && namedVersion.name == null)) {
                if (getVersion() == namedVersion.getVersion()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("name", this.name);
        builder.add("version", Long.valueOf(getVersion()));
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes three numbered fields inside one object header, closed last: 1 the name, 2 the
        // raw versionCode as a 4-byte int, 3 the resolved version as an 8-byte long. CREATOR has
        // to read them back with the same numbering.
        int beginObjectHeader = EmptyArrays.beginObjectHeader(20293, parcel);
        EmptyArrays.writeStringField(parcel, 1, this.name);
        EmptyArrays.writeHeader(2, 4, parcel);
        parcel.writeInt(this.versionCode);
        long version = getVersion();
        EmptyArrays.writeHeader(3, 8, parcel);
        parcel.writeLong(version);
        EmptyArrays.finishObjectHeader(beginObjectHeader, parcel);
    }
}
