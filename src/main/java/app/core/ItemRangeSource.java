/*
 * Returns the position samples for a range given by two long bounds.
 */
package app.core;

import java.util.List;

public interface ItemRangeSource {
    List<PositionSample> getItemsInRange(long from, long to);
}
