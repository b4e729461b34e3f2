/*
 * Sorts Charset objects in ascending order of the number CharsetUtils.priority gives each.
 * Elements that are not Charsets fail the cast.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Comparator;

public final class CharsetComparator<T> implements Comparator<T> {
    @Override
    public int compare(T charset1, T charset2) {
        return kotlin.jvm.internal.Intrinsics.compare(CharsetUtils.priority((Charset) charset1), CharsetUtils.priority((Charset) charset2));
    }
}
