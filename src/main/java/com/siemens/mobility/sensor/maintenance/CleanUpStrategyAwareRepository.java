package com.siemens.mobility.sensor.maintenance;

import androidx.annotation.Keep;

import eos.Z60;
import java.time.Instant;

import j$.time.Instant;

@Keep
public interface CleanUpStrategyAwareRepository {
    /**
     * Here the cut-off is an Instant, while CleanUpStrategyAwareDao.deleteOlderThan takes a long.
     */
    Object cleanUp(Instant instant, Z60 continuation);
}
