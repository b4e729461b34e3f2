/*
 * Joins the parts in argument order into a fresh StringBuilder, with no separator inserted.
 */
package app.core;

public final class StringBuilderFactory {

    public static StringBuilder create(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
