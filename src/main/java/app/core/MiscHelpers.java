package app.core;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Small shared helper methods.
 */
public final class MiscHelpers {

    public static PropertyRef createDescriptor(final Class type, final String name, final String group, final int rank, final RefRegistry n) {
        PropertyRef descriptor = new PropertyRef(type, name, group, rank);
        // Throws NullPointerException when the registry is null. The descriptor is built first but
        // not returned in that case.
        n.getClass();
        return descriptor;
    }

    public static String concatKey(final String prefix, final int number, final String suffix) {
        // For example, concatKey("a", 3, "b") returns "a3b".
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static StringBuilder newBuilder(final String p0) {
        return new StringBuilder().append(p0);
    }

    public static HashSet putAndCreateSet(final HashMap map, final String key, final TableSchema.Column p2, final int capacity) {
        // Replaces any earlier entry for key. The returned set is empty and not linked to the map.
        map.put(key, p2);
        return new HashSet(capacity);
    }

    public static void checkRanges(final int dataType, final int numExtra, final int extra, final int sectionIndex, final int metadata) {
        LazyUtils.validate(dataType);
        LazyUtils.validate(numExtra);
        LazyUtils.validate(extra);
        LazyUtils.validate(sectionIndex);
        LazyUtils.validate(metadata);
    }

}
