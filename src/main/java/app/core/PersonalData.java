package app.core;

import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Personal data of a person.
 *
 * @property firstName Given name of the subject. Mandatory.
 * @property lastName Family name of the subject. Mandatory.
 * @property title Optional title of the subject.
 * @property dateOfBirth Optional date of birth of the subject.
 * @property gender Optional gender of the subject.
 */
public final class PersonalData {
    /**
     * Given name of the subject. Mandatory.
     */
    public final String firstName;
    /**
     * Family name of the subject. Mandatory.
     */
    public final String lastName;
    /**
     * Optional title of the subject.
     */
    public final String title;
    /**
     * Optional date of birth of the subject.
     */
    public final LocalDate dateOfBirth;
    /**
     * Optional gender of the subject.
     */
    public final Gender gender;

    /**
     * Personal data of a person.
     *
     * @param firstName Given name of the subject. Mandatory.
     * @param lastName Family name of the subject. Mandatory.
     * @param title Optional title of the subject.
     * @param dateOfBirth Optional date of birth of the subject.
     * @param gender Optional gender of the subject.
     */
    public PersonalData(String firstName, String lastName, String title, LocalDate dateOfBirth, Gender gender) {
        // First and last name must not be null. Title, dateOfBirth and gender may be null.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
    }

    @Override
    public final boolean equals(Object object) {
        // The same instance is equal without any field checks.
        if (this == object) {
            return true;
        }
        if (!(object instanceof PersonalData)) {
            return false;
        }
        PersonalData other = (PersonalData) object;
        // Optional fields compare equal when both are null. Gender is compared by reference with
        // ==.
        return  Intrinsics.areEqual(this.firstName, other.firstName)
                && Intrinsics.areEqual(this.lastName, other.lastName)
                && Intrinsics.areEqual(this.title, other.title)
                && Intrinsics.areEqual(this.dateOfBirth, other.dateOfBirth)
                && this.gender == other.gender;
    }

    @Override
    public final int hashCode() {
        // Null optional fields add 0. The fields are the same ones equals uses, so equal objects
        // hash equally. The order of the steps changes the value.
        int hash = firstName.hashCode() * 31;
        hash = HashCodes.combine(lastName, hash, 31);
        hash = (hash + (title == null ? 0 : title.hashCode())) * 31;
        hash = (hash + (dateOfBirth == null ? 0 : dateOfBirth.hashCode())) * 31;
        return hash + (gender == null ? 0 : gender.hashCode());
    }

    @Override
    public final String toString() {
        // Absent optional fields print as "null".
        return "PersonalData(firstName=" + this.firstName + ", lastName=" + this.lastName + ", title=" + this.title + ", dateOfBirth=" + this.dateOfBirth + ", gender=" + this.gender + ')';
    }
}
