/*
 * Contract for a multi-valued header map in which each name maps to a list of string values;
 * addAll takes the values before the name.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface HeaderStore {
    boolean contains(String name);

    boolean isEmpty();

    void clear();

    boolean isReadOnly();

    void add(String name, String value);

    void addAll(Iterable values, String name);

    Set<String> names();

    Set<Map.Entry<String, List<String>>> getEntries();

    List<String> getValues(String v);
}
