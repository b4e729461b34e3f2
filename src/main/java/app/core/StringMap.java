package app.core;

/**
 * A JSON object of string values, kept flat as alternating keys and values (see
 * StringMapDeserializer2).
 */
public final class StringMap {

    public final String[] items;

    public StringMap(String[] items) {
        this.items = items;
    }
}
