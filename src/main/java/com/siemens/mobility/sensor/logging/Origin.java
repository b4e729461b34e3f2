/*
 * Two log origins, each holding a fixed label string that getValue returns unchanged.
 */
package com.siemens.mobility.sensor.logging;

public enum Origin {
    SENSOR("sensor-sdk"),
    MY_MOBILITY("mymobility-sdk");

    private final String value;

    Origin(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
