/*
 * The contract for fetching the BeaconSignal entries for a time range given as two long values.
 */
package app.core;

import java.util.List;

public interface RangeQuery
{
  List<BeaconSignal> queryRange(long timeFrom, long timeUntil);
}
