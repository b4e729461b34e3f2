package app.core;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A matching table of the config (vehicle type to group, car model to image): string to string.
 * With ignoreCase the keys are stored lower-cased (German locale) and must be looked up so.
 */
public final class MatchingTable {
    /**
     * The table of a missing or unreadable config path: it matches nothing.
     */
    public static final MatchingTable EMPTY = new MatchingTable(null, false);

    public final HashMap<String, String> entries;
    public final boolean ignoreCase;

    public MatchingTable(HashMap<String, String> entries, boolean ignoreCase) {
        this.entries = entries;
        this.ignoreCase = ignoreCase;
    }

    /**
     * The string entries of a config map, keys lower-cased; other values are left out.
     */
    public static HashMap<String, String> parse(Map<?, ?> map) {
        HashMap<String, String> entries = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getKey() instanceof String && entry.getValue() instanceof String) {
                entries.put(((String) entry.getKey()).toLowerCase(Locale.GERMAN), (String) entry.getValue());
            }
        }
        return entries;
    }
}
