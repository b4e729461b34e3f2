package app.core;

import java.util.Map;

/**
 * Contract only. What reset() clears is left to implementations.
 */
public interface ItemPlacementInfo {

    int getCount();

    int getIndex();

    Map<ItemKey, Integer> getKeyIndexMap();

    void reset();
}
