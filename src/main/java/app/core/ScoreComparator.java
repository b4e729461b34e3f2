/*
 * Orders BoundsRect values by descending score against a fixed reference rectangle.
 */
package app.core;

import java.util.Comparator;

public final class ScoreComparator implements Comparator
{
    public final BoundsRect reference;
    public final BoundsMeasurer scorer;
    
    public ScoreComparator(BoundsMeasurer scorer, BoundsRect reference)
    {
        this.scorer = scorer;
        this.reference = reference;
    }
    
    @Override
    public final int
    compare(Object a, Object b)
    {
        BoundsRect rect1 = (BoundsRect) a;
        BoundsRect rect2 = (BoundsRect) b;
        float score1 = this.scorer.score(rect1, this.reference);
        // The scores are swapped to reverse the order: scores 3 and 5 compare as Float.compare(5,
        // 3) = 1, so the rectangle scoring 5 sorts first. Scores are recomputed on every
        // comparison.
        return Float.compare(this.scorer.score(rect2, this.reference), score1);
    }
}
