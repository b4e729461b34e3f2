package de.rendavia.mticket.common;

import android.location.Location;

import app.core.LocationModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provides helper methods to deal with {@link Location} and {@link LocationModel} instances.
 */
public class LocationUtils {

    /**
     * Sorts the given list by the distance to a given point.
     *
     * @param points a list with points to compare and sort
     * @param point the point to look for
     * @return a new list where all points from the original list are sorted by distance to the given point
     */
    public static List<LocationModel> getSortedPointsByDistanceTo(List<LocationModel> points, Location point) {
        // Delegates with the Location's latitude and longitude only; other Location data plays no
        // part in the sorting.
        return getSortedPointsByDistanceTo(points, point.getLatitude(), point.getLongitude());
    }

    /**
     * Sorts the given list by the distance to a given point.
     *
     * @param points a list with points to compare and sort
     * @param pointLatitude the latitude of the given point to compare with
     * @param pointLongitude the longitude of the given point to compare with
     * @return a new list where all points from the original list are sorted by distance to the given point
     */
    public static List<LocationModel> getSortedPointsByDistanceTo(List<LocationModel> points, double pointLatitude, double pointLongitude) {
        int size = points.size();

        // Zero or one point needs no sorting, but a copy is still returned, so callers always get
        // a new list they may change without touching the input.
        if (size <= 1) {
            return new ArrayList<>(points);
        }

        float[] distances = new float[size];
        // distanceBetween writes the distance in meters into element 0 of this array, so one
        // buffer is reused for every point.
        float[] container = new float[1];

        // compute distance to reference point and store in distances array
        for (int i = 0; i < size; i++) {
            LocationModel point = points.get(i);
            Location.distanceBetween(pointLatitude, pointLongitude, point.getLatitude(), point.getLongitude(), container);
            distances[i] = container[0];
        }

        // Indices are sorted instead of the points, so each distance is computed once and stays
        // paired with its point.
        Integer[] indices = new Integer[size];
        for (int i = 0; i < size; i++) {
            indices[i] = i;
        }

        // sort indices based on the distances in the distance array
        Arrays.sort(indices, (first, second) -> {
            float firstDistance = distances[first];
            float secondDistance = distances[second];
            if (firstDistance < secondDistance) {
                return -1;
            }
            // Equal distances compare as 0, and Arrays.sort on objects is stable, so such points
            // keep their input order.
            if (firstDistance == secondDistance) {
                return 0;
            }
            return 1;
        });

        // build sorted output
        List<LocationModel> outputLocations = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            outputLocations.add(points.get(indices[i]));
        }

        return outputLocations;
    }
}
