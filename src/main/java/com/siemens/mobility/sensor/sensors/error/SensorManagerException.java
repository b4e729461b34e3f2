/*
 * Checked exception that carries only a message and no cause.
 */
package com.siemens.mobility.sensor.sensors.error;

public final class SensorManagerException extends Exception {
    public SensorManagerException(String message) {
        super(message);
    }
}
