package com.siemens.mobility.sensor.sensors;

import com.siemens.mobility.sensor.persistence.entity.DataPoint;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * A SensorManagerRx produces values based on sensors of the device the library is running on.
 * <p>
 * A {@code SensorManagerRx} can be used to receive values from any sensors the implemented SensorManagerRx supports.
 * To configure a {@code SensorManagerRx} you need a {@link ManagerConfiguration}.
 *
 * @param <SENSOR_CONFIGURATION> the type of configuration that corresponds with the sensor manager
 */
public interface SensorManagerRx<SENSOR_CONFIGURATION extends ManagerConfiguration, DATA_POINT extends DataPoint> {

    /**
     * Configures the manager with the given configuration.
     *
     * @param configuration the config to use.
     * @return completable, which is completed when the manager is configured
     */
    Completable configure(SENSOR_CONFIGURATION configuration);

    /**
     * Start recording the data point of the implemented SensorManagerRx and return them via an
     * observable stream.
     *
     * @return an observable stream returning the recorded sensor values.
     */
    Observable<DATA_POINT> startListening();

    /**
     * Stop recording the data point of the implemented SensorManagerRx.
     *
     * @return completable, which is completed when the sensor is stopped
     */
    Completable stop();
}
