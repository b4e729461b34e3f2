package com.siemens.mobility.sensor.sensors;

/**
 * Default behaviour of {@link ManagerConfiguration}, shared by configurations that do not decide
 * themselves: sensor values are persisted (the clean-up strategy then removes old rows).
 */
public final class ManagerConfigurationDefaults {

    private ManagerConfigurationDefaults() {
    }

    public static boolean $default$persistSensorValuesEnabled(ManagerConfiguration configuration) {
        return true;
    }
}
