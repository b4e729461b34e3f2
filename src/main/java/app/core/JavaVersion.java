/*
 * Reads the running Java major version once, at class load, from the java.version property, and
 * falls back to 6 when no number can be found.
 */
package app.core;

public final class JavaVersion {
    public static final int JAVA_MAJOR_VERSION;

    static {
        // If the property is missing, split throws NullPointerException. Neither catch handles it,
        // so the class fails to initialize.
        String property = System.getProperty("java.version");
        int parseInt;
        try {
            // "1.8.0_292" splits into 1, 8, 0 and 292; because the leading part is 1, the result
            // is 8. "17.0.2" gives 17.
            String[] parts = property.split("[._]");
            parseInt = Integer.parseInt(parts[0]);
            if (parseInt == 1 && parts.length > 1) {
                parseInt = Integer.parseInt(parts[1]);
            }
        } catch (NumberFormatException e) {
            parseInt = -1;
        }
        // For "9-ea" the first part isn't numeric, so the leading digits give 9. With no leading
        // digits at all, parseInt fails, -1 remains, and it becomes 6 below.
        if (parseInt == -1) {
            // fall back to the leading digits of the version string
            try {
                String str = property;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < str.length(); i++) {
                    char ch = str.charAt(i);
                    if (!Character.isDigit(ch)) {
                        break;
                    }
                    sb.append(ch);
                }
                parseInt = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e) {
            }
        }
        JAVA_MAJOR_VERSION = parseInt == -1 ? 6 : parseInt;
    }
}
