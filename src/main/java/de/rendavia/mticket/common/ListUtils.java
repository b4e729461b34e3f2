package de.rendavia.mticket.common;

import de.rendavia.mticket.model.product.BaseLayoutBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Methods that deal with lists.
 */
public class ListUtils {

    // no constructor
    private ListUtils() {
    }

    /**
     * Takes a Collection of items and separates them into multiple lists, each
     * at most the desired size.
     * <p>
     * For example, if there are 8 items in the collection and a desired size of
     * 5, this will return an ArrayList containing a 5-item list and a 3-item
     * list.
     *
     * @param collection  a collection of items
     * @param desiredSize the maximum size for each the returned list
     * @return an ArrayList of the sublists
     */
    public static <T> List<List<T>> chopList(final List<T> collection, final int desiredSize) {
        // The parts are subList views onto the given list, not copies. Structurally changing the
        // input afterwards leaves them undefined.
        ArrayList<List<T>> parts = new ArrayList<>();

        // Checked before the null test, so a bad size throws even when the collection is null.
        if (desiredSize < 1) {
            throw new IllegalArgumentException("desiredSize must be 1 or greater");
        }

        if (collection == null) {
            return parts;
        }

        final int collectionSize = collection.size();

        // With 8 items and size 5, this yields the index ranges [0,5) and [5,8).
        for (int i = 0; i < collectionSize; i = i + desiredSize) {
            List<T> part = collection.subList(i,
                    // don't wrap around the end of the array
                    Math.min(i + desiredSize, collection.size()));
            parts.add(part);
        }

        return parts;
    }

    /**
     * Fill the given list with given values
     *
     * @param <T>         type which is generic also for given list
     * @param targetList  which should be filled up
     * @param fillElement by value which should be added
     * @param quantity    how much elements should be added into list
     */
    public static <T> void fillList(final List<T> targetList, T fillElement, final int quantity) {
        for (int index = 0; index < quantity; index++) {
            // Inserting at the running index puts the new elements before the existing ones, so
            // [a] filled with x twice gives [x, x, a]. A quantity of zero or less adds nothing.
            targetList.add(index, fillElement);
        }
    }

    public static boolean isLayoutBlockListEmpty(final List<BaseLayoutBlock> blocks) {
        // An empty block list, and blocks whose fields are null, both count as empty.
        for (final BaseLayoutBlock block : blocks) {
            if (!isListEmpty(block.getFields())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isListEmpty(final List<?> list) {
        return list == null || list.size() <= 0;
    }

    /**
     * Convenience method for collecting the given items into an ArrayList. Does not perform
     * a nullcheck on the items.
     *
     * @param ts items to add to the list
     * @return list containing the given items
     */
    public static <T> ArrayList<T> list(final T... ts) {
        if (ts.length == 0) {
            return new ArrayList<>();
        }

        ArrayList<T> result = new ArrayList<>(ts.length);
        // The result is a separate list, so changing it does not write through to the argument
        // array.
        result.addAll(Arrays.asList(ts));
        return result;
    }

    /**
     * Returns the given collection, or an empty list if it is null
     *
     * @param <T> an element type
     * @return returns the given collection or an empty list
     */
    public static <T> Collection<T> safe(Collection<T> input) {
        // The empty collection returned for null is immutable, so adding to it throws.
        return input == null ? Collections.emptyList() : input;
    }

    public static List<String> sortList(List<String> input) {
        // String.compareTo is case-sensitive, so uppercase sorts before lowercase. Null elements
        // throw.
        return sortList(input, String::compareTo);
    }

    /**
     * Like {@link #list(Object[])},
     * but produces an unmodifiable list.
     *
     * @param ts things to convert to an unmodifiable list
     * @return unmodifiable list of given items
     */
    public static <T> List<T> unmodifiable(final T... ts) {
        if (ts.length == 0) {
            // Overloads for List, Set and Map let callers keep the specific collection type.
            return Collections.emptyList();
        }

        ArrayList<T> result = new ArrayList<>(ts.length);
        result.addAll(Arrays.asList(ts));
        return Collections.unmodifiableList(result);
    }

    public static <T extends Object> List<T> safe(List<T> input) {
        return input == null ? Collections.emptyList() : input;
    }

    private static <T> List<T> sortList(List<T> input, Comparator<T> comparator) {
        // Sorts a copy, so the input keeps its order. A null input throws.
        ArrayList<T> output = new ArrayList<>(input);
        Collections.sort(output, comparator);
        return output;
    }

    public static <T> Set<T> safe(Set<T> input) {
        return input == null ? Collections.emptySet() : input;
    }

    public static <K, V> Map<K, V> safe(Map<K, V> input) {
        return input == null ? Collections.emptyMap() : input;
    }
}
