/*
 * Lists the preference keys of the sensor module for the SharedKey contract: each constant stores
 * its lowercase string id when constructed, and getId returns that id unchanged.
 */
package com.siemens.mobility.sensor.preferences;

import androidx.annotation.Keep;

import com.siemens.mobility.common.preferences.SharedKey;

/**
 * SharedKey implementation for Sensor module.
 *
 */
@Keep
public enum SensorKey implements SharedKey {
    LAST_DETECTED_STEP("last_detected_step"),
    START_DETECTED_STEP("start_detected_step"),
    END_DETECTED_STEP("end_detected_step"),
    LEFT_TRACKING_AREA("left_tracking_area");

    private final String id;

    SensorKey(String value) {
        this.id = value;
    }

    @Override
    public String getId() {
        return id;
    }
}
