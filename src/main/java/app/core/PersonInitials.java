/*
 * Builds a customer's initials from the first character of the first name and of the last name,
 * joined in that order; a null or empty name adds nothing.
 */
package app.core;

import kotlin.text.StringsKt;

public final class PersonInitials {
    public static final String initials(CustomerData customer) {
        Character ch;
        Character ch2;
        String firstName = customer.getFirstName();
        String firstInitial;
        if (firstName != null && (ch2 = StringsKt.firstOrNull(firstName)) != null) {
            firstInitial = ch2.toString();
        } else {
            firstInitial = null;
        }
        if (firstInitial == null) {
            firstInitial = "";
        }
        String lastInitial = null;
        String lastName = customer.getLastName();
        if (lastName != null && (ch = StringsKt.firstOrNull(lastName)) != null) {
            lastInitial = ch.toString();
        }
        // "Anna" with a null last name gives "A", "Anna Berg" gives "AB", and two missing names
        // give an empty string.
        return firstInitial.concat(lastInitial != null ? lastInitial : "");
    }
}
