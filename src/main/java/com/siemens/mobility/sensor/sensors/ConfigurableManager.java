package com.siemens.mobility.sensor.sensors;

import androidx.annotation.Keep;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * A configurable manager is a manager that uses a manager configuration.
 *
 * @param <SENSOR_CONFIGURATION> the type of the manager's configuration.
 */
@Keep
public interface ConfigurableManager<SENSOR_CONFIGURATION extends ManagerConfiguration> {
    /**
     * A manager can be configured with a certain configuration. With this method the current configuration
     * can be requested.
     *
     * @param callback the callback that will be notified when a configuration has been loaded.
     */
    void getCurrentConfiguration(Function1<? super SENSOR_CONFIGURATION, Unit> callback);

    /**
     * Same request as the callback overload, but the configuration arrives through the given
     * continuation; the Object return type leaves the result form to the implementation.
     */
    Object getCurrentConfiguration(Continuation<? super SENSOR_CONFIGURATION> continuation);
}
