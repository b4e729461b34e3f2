/*
 * Returns activity trip records for a start and an end bound, with the implementation deciding how
 * the bounds apply.
 */
package app.core;

import java.util.List;

public interface ActivityTripRepository
{
    List<ActivityRecord> findTrips(final long start, final long end);
}
