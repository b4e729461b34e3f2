package app.core;

import java.util.Comparator;
import java.util.List;

/**
 * Orders vehicle type names by their position in the given name list; names not in the list come
 * last, in alphabetical order.
 */
public final class VehicleTypeComparator implements Comparator<String> {
    public final List<String> names;

    public VehicleTypeComparator(List<String> names) {
        this.names = names;
    }

    @Override
    public final int compare(String first, String second) {
        int firstIndex = this.names.indexOf(first);
        int secondIndex = this.names.indexOf(second);
        if (firstIndex == -1) {
            firstIndex = Integer.MAX_VALUE;
        }
        if (secondIndex == -1) {
            secondIndex = Integer.MAX_VALUE;
        }
        if (firstIndex != secondIndex) {
            return Integer.compare(firstIndex, secondIndex);
        }
        return first.compareTo(second);
    }
}
