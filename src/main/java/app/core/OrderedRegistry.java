/*
 * Holds one LinkedHashMap, so iteration follows insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedRegistry {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
