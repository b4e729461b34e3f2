package de.allavan.uptrade.android.fahrinfo.activity.surrounding.augmented;

import android.location.Location;

import app.core.ClickableTrip;

/**
 * A station shown in the augmented-reality view, with its distance (metres) and bearing (degrees
 * east of north) from the viewer's position.
 */
public final class ArPointOfInterest {
    public final ClickableTrip station;
    public float distance;
    public float bearing;

    public ArPointOfInterest(ClickableTrip station, Location location) {
        this.station = station;
        updateLocation(location);
    }

    public void updateLocation(Location location) {
        float[] results = new float[2];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), station.getLat(), station.getLon(), results);
        distance = results[0];
        bearing = results[1];
    }
}
