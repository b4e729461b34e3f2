/*
 * An immutable value holding a first and a last name, both checked for null at construction.
 * Equality, the hash and the string form all use both fields, so two items with the same names are
 * equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalizationItem {
    public final String firstName;
    public final String lastName;

    public PersonalizationItem(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof PersonalizationItem)) {
                return false;
            } else {
                PersonalizationItem other = (PersonalizationItem)o;
                if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.lastName, other.lastName);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × the firstName hash + the lastName hash, so swapping the two names
        // generally changes it.
        int result = this.firstName.hashCode();
        return result * 31 + this.lastName.hashCode();
    }

    @Override
    public final String toString() {
        String firstName = this.firstName;
        String lastName = this.lastName;
        // Both names appear in plain text, so logging an item writes the person's names.
        return "PersonalizationItem(firstName=" + firstName + ", lastName=" + lastName + ")";
    }
}
