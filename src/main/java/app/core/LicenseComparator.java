package app.core;

import java.util.Comparator;

/**
 * Orders licence names by String.compareTo, so uppercase sorts before lowercase.
 */
public final class LicenseComparator implements Comparator<String> {
    @Override
    public final int compare(String first, String second) {
        return first.compareTo(second);
    }
}
