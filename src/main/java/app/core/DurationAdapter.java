/*
 * Maps an ActivityRecord to its timestamp as a long, and rejects null through the Kotlin parameter
 * check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DurationAdapter extends Selector implements TripRepository
{
    @Override
    public final long
    toLong(Object object)
    {
        ActivityRecord segment = (ActivityRecord) object;
        Intrinsics.checkNotNullParameter(segment, "<this>");
        return segment.timestamp;
    }
}
