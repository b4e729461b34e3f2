package app.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The locations picked so far in a location search, and how many may be picked (1: a new query
 * drops the pick).
 */
public final class SelectionState {
    public int minSelection = 1;
    public int maxSelection = 1;
    public final ArrayList<LocationModel> selection = new ArrayList<>();

    /**
     * A missing list (no saved selection) adds nothing.
     */
    public final void addAll(Collection<LocationModel> locations) {
        if (locations != null) {
            selection.addAll(locations);
        }
    }
}
