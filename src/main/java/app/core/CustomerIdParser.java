/*
 * Strips the nine-character "customer_" prefix, so "customer_42" gives "42"; null or any other
 * input gives null.
 */
package app.core;

public class CustomerIdParser {

    public static String parseCustomerId(String str) {
        if (str == null || !str.startsWith("customer_")) {
            return null;
        }
        return str.substring(9);
    }
}
