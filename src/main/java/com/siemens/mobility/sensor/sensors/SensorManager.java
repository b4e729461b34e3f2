package com.siemens.mobility.sensor.sensors;

import androidx.annotation.Keep;

import com.siemens.mobility.sensor.persistence.entity.DataPoint;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * A SensorManager is a {@link ConfigurableManager} that produces values based on sensors of the device
 * the library is running on.
 * <p>
 * A {@code SensorManager} can be used to receive values from any sensors the implemented SensorManager supports.
 * To configure a {@code SensorManager} you need a {@link ManagerConfiguration}.
 *
 * @param <SENSOR_CONFIGURATION> the type of configuration that corresponds with the sensor manager
 */

@Keep
public interface SensorManager<SENSOR_CONFIGURATION extends ManagerConfiguration> extends ConfigurableManager<SENSOR_CONFIGURATION> {

    /**
     * Listener called on sensor value changes.
     */
    @Keep
    interface OnDataPointReceived {
        /**
         * Callback when a new {@link DataPoint} has been received.
         *
         * @param value the new value
         */
        void onDataPointReceived(DataPoint value);
    }

    /**
     * Configures the manager with the supplied configuration.
     *
     * @param configuration the configuration to use.
     * @param onSuccess     called when the manager has been configured.
     * @param onError       called when an error occurs.
     */
    void configure(SENSOR_CONFIGURATION configuration, Function1<? super String, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    /**
     * Starts the Sensor Manager.
     *
     * @param onDataPointReceived callback which receives all data points which are recorded via registered services.
     */
    void startListening(OnDataPointReceived onDataPointReceived);

    /**
     * Stops the Sensor Manager.
     *
     * @param onProperlyStopped called when the manager has been properly shut down.
     * @param onError           called when an error occurs.
     */
    void stop(Function1<? super String, Unit> onProperlyStopped, Function1<? super Throwable, Unit> onError);
}
