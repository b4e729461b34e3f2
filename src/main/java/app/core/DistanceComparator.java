package app.core;

import java.util.Comparator;

/**
 * Orders indices by the distance stored for each index, nearest first.
 */
public final class DistanceComparator implements Comparator<Integer> {
    public final double[] distances;

    public DistanceComparator(double[] distances) {
        this.distances = distances;
    }

    @Override
    public final int compare(Integer first, Integer second) {
        return Double.compare(this.distances[first], this.distances[second]);
    }
}
