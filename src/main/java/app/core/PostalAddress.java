/*
 * Immutable postal address tagged with an AddressType, compared by value. The constructor requires
 * type, street, houseNumber, postcode and city to be non-null; firstName, lastName, companyName
 * and country may be null. equals and hashCode both use all nine fields, so equal addresses always
 * hash alike, and create hands back the stored type.
 */
package app.core;

import de.rendavia.mticket.ConcatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PostalAddress extends TaskProvider {
    public final AddressType type;
    public final String firstName;
    public final String lastName;
    public final String companyName;
    public final String street;
    public final String houseNumber;
    public final String postcode;
    public final String city;
    public final String country;

    public PostalAddress(AddressType addressType, String firstName, String lastName, String companyName, String street, String houseNumber,
                         String postcode, String city, String country) {
        // Each check throws at construction if its argument is null; the other four strings are
        // stored as given, including null.
        Intrinsics.checkNotNullParameter(addressType, "type");
        Intrinsics.checkNotNullParameter(street, "street");
        Intrinsics.checkNotNullParameter(houseNumber, "houseNumber");
        Intrinsics.checkNotNullParameter(postcode, "postcode");
        Intrinsics.checkNotNullParameter(city, "city");
        this.type = addressType;
        this.firstName = firstName;
        this.lastName = lastName;
        this.companyName = companyName;
        this.street = street;
        this.houseNumber = houseNumber;
        this.postcode = postcode;
        this.city = city;
        this.country = country;
    }

    /**
     * Returns the stored type itself; nothing new is built.
     */
    @Override
    public final AddressType create() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        // Two addresses are equal only when all nine fields match. type is compared by reference
        // and the strings through Intrinsics.areEqual.
        if (this == obj) {
            return true;
        }
        if (obj instanceof PostalAddress) {
            PostalAddress postalAddress = (PostalAddress)obj;
            if (this.type == postalAddress.type && Intrinsics.areEqual(this.firstName, postalAddress.firstName) && Intrinsics.areEqual(this.lastName,
                    postalAddress.lastName) && Intrinsics.areEqual(this.companyName, postalAddress.companyName) && Intrinsics.areEqual(this.street,
                    postalAddress.street) && Intrinsics.areEqual(this.houseNumber, postalAddress.houseNumber) && Intrinsics.areEqual(this.postcode,
                    postalAddress.postcode) && Intrinsics.areEqual(this.city, postalAddress.city) && Intrinsics.areEqual(this.country, postalAddress.country)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // The hash folds type, firstName, lastName and companyName with the multiply-by-31 step, a
        // null string counting as 0. With all three names null, the value passed to the first
        // combineHash is type.hashCode() multiplied by 31 four times, wrapping on int overflow.
        // street, houseNumber, postcode and city then go through combineHash, and country's hash,
        // 0 when null, is added last.
        int i = this.type.hashCode() * 31;
        String str = this.firstName;
        // Stays 0 when companyName is null, so that field then adds nothing before the next
        // multiply.
        int i2 = 0;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        }
        else {
            hashCode = str.hashCode();
        }
        int i3 = (i + hashCode) * 31;
        String str2 = this.lastName;
        int hashCode2;
        if (str2 == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = str2.hashCode();
        }
        int i4 = (i3 + hashCode2) * 31;
        String str3 = this.companyName;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        return (this.country == null ? 0 : this.country.hashCode()) + FloatUtils2.combineHash(this.city, FloatUtils2.combineHash(this.postcode, FloatUtils2
                .combineHash(this.houseNumber, FloatUtils2.combineHash(this.street, (i4 + i2) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // Output follows the pattern Address(type=..., firstName=..., ..., country=...), with
        // country and the closing parenthesis added through ConcatUtils.concat.
        return ConcatUtils.concat(new StringBuilder("Address(type=").append(this.type).append(", firstName=").append(this.firstName)
                .append(", lastName=").append(this.lastName).append(", companyName=").append(this.companyName).append(", street=")
                .append(this.street).append(", houseNumber=").append(this.houseNumber).append(", postcode=").append(this.postcode)
                .append(", city=").append(this.city).append(", country="), this.country, ")");
    }
}
