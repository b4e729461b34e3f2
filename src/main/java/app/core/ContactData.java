/*
 * Holds a mobile and a phone number as a value type, either of which may be null. Equality,
 * hashing and text output all use both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ContactData {
    public final String mobileNumber;
    public final String phoneNumber;

    public ContactData(String mobileNumber, String phoneNumber) {
        this.mobileNumber = mobileNumber;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactData)) {
            return false;
        }
        ContactData contactData = (ContactData) obj;
        // Uses null-safe comparison, so two instances with null in the same fields are equal.
        if (!Intrinsics.areEqual(this.mobileNumber, contactData.mobileNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, contactData.phoneNumber);
    }

    @Override
    public final int hashCode() {
        String str = this.mobileNumber;
        int i = 0;
        // A null field counts as 0. With a null mobile number and phone number "a", the hash is 0
        // * 31 + "a".hashCode() = 97.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.phoneNumber;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContactData(mobileNumber=");
        sb.append(this.mobileNumber);
        sb.append(", phoneNumber=");
        return sb.append(this.phoneNumber).append(")").toString();
    }
}
