package eos;

/**
 * The ticket holder's name as shown on the ticket screen.
 */
public final class HolderNameFormatter {

    private HolderNameFormatter() {
    }

    /** "first last" from the parts that are given; null when neither is. */
    public static String getLocalizedHolderName(String firstName, String lastName) {
        boolean hasFirst = firstName != null && !firstName.trim().isEmpty();
        boolean hasLast = lastName != null && !lastName.trim().isEmpty();
        if (hasFirst && hasLast) {
            return firstName.trim() + " " + lastName.trim();
        }
        if (hasFirst) {
            return firstName.trim();
        }
        return hasLast ? lastName.trim() : null;
    }
}
