/*
 * Maps a KeyedMatcher and a list of values to a result object.
 */
package app.core;

import java.util.ArrayList;

public interface ResultMapper<T> {
    Object map(KeyedMatcher matcher, ArrayList arrayList);
}
