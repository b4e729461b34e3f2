package com.siemens.mobility.sensor.sensors.activity;

import com.google.android.gms.location.DetectedActivity;

import java.util.List;

/**
 * Handles detected activities from Google.
 */
public interface ActivityProcessingService {

    /**
     * Determines whether the detected activities indicate being in a vehicle.
     *
     * @param detectedActivities detected activities
     * @return true, if probably in a vehicle
     */
    boolean isProbablyInVehicle(List<? extends DetectedActivity> detectedActivities);

    /**
     * Determines whether detected activity is walking.
     *
     * @param detectedActivity detected activity
     * @return true, if detected activity is walking
     */
    boolean isOnFoot(DetectedActivity detectedActivity);
}
