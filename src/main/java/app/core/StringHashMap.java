/*
 * HashMap from String to String whose constructor takes the initial capacity.
 */
package app.core;

import java.util.HashMap;

public final class StringHashMap extends HashMap<String, String> {
    public StringHashMap(int i) {
        super(i);
    }
}
