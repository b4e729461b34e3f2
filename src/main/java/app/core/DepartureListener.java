package app.core;

import java.util.Set;

/**
 * The config's PointRegionBlacklist: regions not shown next to a departure's destination.
 */
public final class DepartureListener {
    /**
     * Null when the config has no list.
     */
    public final Set<String> hiddenRegions;

    public DepartureListener(Set<String> hiddenRegions) {
        this.hiddenRegions = hiddenRegions;
    }
}
