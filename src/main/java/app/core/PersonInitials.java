package app.core;

import kotlin.text.StringsKt;

public final class PersonInitials {
    /**
     * Joins the first character of firstName and of lastName. A null or empty name adds nothing,
     * so "Anna" with a null lastName gives "A".
     */
    public static final String initials(CustomerData customer) {
        Character ch;
        Character ch2;
        String firstName = customer.getFirstName();
        String str;
        if (firstName != null && (ch2 = StringsKt.firstOrNull(firstName)) != null) {
            str = ch2.toString();
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        String str2 = null;
        String lastName = customer.getLastName();
        if (lastName != null && (ch = StringsKt.firstOrNull(lastName)) != null) {
            str2 = ch.toString();
        }
        return str.concat(str2 != null ? str2 : "");
    }
}
