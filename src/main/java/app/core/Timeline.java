/*
 * Contract for a timeline with a parent, a base, a validity check, distance and relation queries,
 * and label-to-id conversions.
 */
package app.core;

public interface Timeline {
    long distanceTo(Timeline timeline, long j);

    long getBase();

    Timeline getParent();

    Rect3 getRelation(Timeline timeline, boolean z);

    boolean isValid();

    long labelToId2(long j);

    long labelToId(long j);
}
