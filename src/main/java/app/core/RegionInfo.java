package app.core;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A matching table from the app config (AppConfig2.getRegion): maps a raw name (vehicle type, line
 * type, car model) to the name used for colours and icons. With ignoreCase the keys are stored
 * lowercased with the German locale, and callers lowercase their lookup key the same way.
 */
public final class RegionInfo {
    public static final RegionInfo EMPTY = new RegionInfo(null, false);

    public final HashMap<String, String> mapping;
    public final boolean ignoreCase;

    public RegionInfo(HashMap<String, String> mapping, boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
        if (mapping != null && ignoreCase) {
            HashMap<String, String> lowered = new HashMap<>(mapping.size());
            for (Map.Entry<String, String> entry : mapping.entrySet()) {
                lowered.put(entry.getKey().toLowerCase(Locale.GERMAN), entry.getValue());
            }
            mapping = lowered;
        }
        this.mapping = mapping;
    }

    /**
     * The config table as name -> mapped name; entries without a value are left out.
     */
    public static HashMap<String, String> parse(Map<?, ?> table) {
        HashMap<String, String> result = new HashMap<>();
        if (table != null) {
            for (Map.Entry<?, ?> entry : table.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    result.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return result;
    }
}
