package com.siemens.mobility.sensor.maintenance;

import androidx.annotation.Keep;

import eos.Z60;

@Keep
public interface CleanUpStrategyAwareDao {
    /**
     * In SensorLogDao the result is the number of rows deleted.
     */
    Object deleteOlderThan(long time, Z60<? super Integer> continuation);
}
