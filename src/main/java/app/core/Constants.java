/*
 * Holds the integer constant ZERO, which is set to 0 when the class initializes.
 */
package app.core;

import java.util.regex.Pattern;

public final class Constants {

    public static final int ZERO;

    static {
        ZERO = 0;
        Pattern.compile(",");
    }
}
