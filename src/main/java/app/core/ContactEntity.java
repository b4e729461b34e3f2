/*
 * Holds one contact's six nullable fields with value semantics: equals, hashCode and toString each
 * cover all six fields in declaration order. Two instances with equal field values are therefore
 * interchangeable as map keys or set members.
 */
package app.core;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

public final class ContactEntity {
    public final Long id;
    public final Gender gender;
    public final String firstName;
    public final String lastName;
    public final LocalDate dateOfBirth;
    public final Boolean hasBahnCard;

    public ContactEntity(Long id, Gender gender, String firstName, String lastName, LocalDate dateOfBirth, Boolean hasBahnCard) {
        this.id = id;
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.hasBahnCard = hasBahnCard;
    }

    /**
     * Compares the fields in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal, while gender is compared by reference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactEntity)) {
            return false;
        } else {
            ContactEntity contactEntity = (ContactEntity)other;
            if (!Intrinsics.areEqual(this.id, contactEntity.id)) {
                return false;
            } else if (this.gender != contactEntity.gender) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, contactEntity.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, contactEntity.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dateOfBirth, contactEntity.dateOfBirth)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.hasBahnCard, contactEntity.hasBahnCard);
            }
        }
    }

    /**
     * Folds each field into a running total with multiplier 31, using 0 for a null field. For
     * example, with only id = 1L set the result is 1 × 31^5 = 28629151, and with every field null
     * it is 0.
     */
    @Override
    public final int hashCode() {
        Long id = this.id;
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        Gender gender = this.gender;
        int result = (hash + (gender == null ? 0 : gender.hashCode())) * 31;
        String firstName = this.firstName;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        LocalDate dateOfBirth = this.dateOfBirth;
        result = (result + (dateOfBirth == null ? 0 : dateOfBirth.hashCode())) * 31;
        Boolean hasBahnCard = this.hasBahnCard;
        result += hasBahnCard == null ? 0 : hasBahnCard.hashCode();
        return result;
    }

    /**
     * Every field is written even when null, which then appears as the text null.
     */
    @Override
    public final String toString() {
        return "ContactEntity(id=" + this.id + ", gender=" + this.gender + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", dateOfBirth=" + this.dateOfBirth + ", hasBahnCard=" + this.hasBahnCard + ')';
    }
}
