/*
 * Immutable contact details in which any field may be null; equality, hashing and the text form
 * use all six fields.
 */
package app.core;

import java.time.LocalDate;

public final class Contact {
    public final Long contactId;
    public final Gender gender;
    public final String firstName;
    public final String lastName;
    public final LocalDate dateOfBirth;
    public final Boolean hasBahnCard;

    public Contact(Long contactId, Gender gender, String firstName, String lastName, LocalDate dateOfBirth, Boolean hasBahnCard) {
        this.contactId = contactId;
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.hasBahnCard = hasBahnCard;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Contact)) return false;
        Contact that = (Contact) other;
        if (!java.util.Objects.equals(this.contactId, that.contactId)) return false;
        // Gender is compared by reference; the other fields go through Objects.equals, so two
        // nulls count as equal.
        if (this.gender != that.gender) return false;
        if (!java.util.Objects.equals(this.firstName, that.firstName)) return false;
        if (!java.util.Objects.equals(this.lastName, that.lastName)) return false;
        if (!java.util.Objects.equals(this.dateOfBirth, that.dateOfBirth)) return false;
        if (!java.util.Objects.equals(this.hasBahnCard, that.hasBahnCard)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result = 31 * result + hash, with null hashing
        // to 0: a contact whose fields are all null hashes to 0, and one with only contactId 5L
        // set hashes to 143145755 (5 * 31^5).
        int result = 0;
        result = 31 * result + java.util.Objects.hashCode(this.contactId);
        result = 31 * result + java.util.Objects.hashCode(this.gender);
        result = 31 * result + java.util.Objects.hashCode(this.firstName);
        result = 31 * result + java.util.Objects.hashCode(this.lastName);
        result = 31 * result + java.util.Objects.hashCode(this.dateOfBirth);
        result = 31 * result + java.util.Objects.hashCode(this.hasBahnCard);
        return result;
    }

    @Override
    public final String toString() {
        // The label for contactId is "id", not the field name.
        return "Contact(id=" + this.contactId + ", gender=" + this.gender + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dateOfBirth=" + this.dateOfBirth + ", hasBahnCard=" + this.hasBahnCard + ")";
    }
}
