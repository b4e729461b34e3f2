/*
 * Groups static one-line helpers: building Kotlin property references, concatenating strings,
 * putting into a map while returning a new set, and passing ints to Key.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.room.util.TableInfo;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * Small shared helper methods.
 */
public final class MiscHelpers {

    public static PropertyReference1Impl createDescriptor(final Class type, final String name, final String group, final int rank, final ReflectionFactory n) {
        PropertyReference1Impl descriptor = new PropertyReference1Impl(type, name, group, rank);
        // The only effect of this call is a NullPointerException when n is null.
        n.getClass();
        return descriptor;
    }

    public static String concatKey(final String prefix, final int number, final String suffix) {
        // For example, prefix "col", number 3 and suffix "_x" give "col3_x".
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    public static StringBuilder newBuilder(final String p0) {
        return new StringBuilder().append(p0);
    }

    public static HashSet putAndCreateSet(final HashMap map, final String key, final TableInfo.Column p2, final int capacity) {
        map.put(key, p2);
        // The returned set is new and empty; its capacity is only an initial size and has no link
        // to the map.
        return new HashSet(capacity);
    }

    public static void checkRanges(final int dataType, final int numExtra, final int extra, final int sectionIndex, final int metadata) {
        Key_androidKt.Key(dataType);
        Key_androidKt.Key(numExtra);
        Key_androidKt.Key(extra);
        Key_androidKt.Key(sectionIndex);
        Key_androidKt.Key(metadata);
    }

}
