/*
 * Dependency-injection component contract for the sensor module. Its provision methods expose
 * repositories, the sensor database and the logging tree. They also expose paired standard and Rx
 * factories for each sensor manager, the area monitor, the adaptive tracker manager and the shared
 * CommonComponent. Three inject methods fill fields of two broadcast receivers and a database
 * clean-up worker. Those classes are instantiated by the Android platform, so the component cannot
 * construct them itself. Whether repeated calls return the same instance depends on the scoping of
 * the module bindings behind each method.
 */
package com.siemens.mobility.sensor.di;

import androidx.annotation.Keep;

import com.siemens.mobility.common.di.CommonComponent;
import com.siemens.mobility.sensor.logging.SensorLogPersistenceDebugTree;
import com.siemens.mobility.sensor.maintenance.DatabaseCleanUpWorker;
import com.siemens.mobility.sensor.persistence.database.SensorDatabase;
import com.siemens.mobility.sensor.persistence.repository.logging.SensorLogRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.acceleration.AccelerationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.activity.ActivityRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.ble.BeaconRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.location.LocationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.orientation.OrientationRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepLegRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepRepository;
import com.siemens.mobility.sensor.persistence.repository.sensors.pedometer.StepSequenceRepository;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.rx.AccelerometerManagerRxFactory;
import com.siemens.mobility.sensor.sensors.accelerometer.manager.standard.AccelerometerManagerFactory;
import com.siemens.mobility.sensor.sensors.activity.ActivityProcessingService;
import com.siemens.mobility.sensor.sensors.activity.ActivityRecognitionUpdatesBroadcastReceiver;
import com.siemens.mobility.sensor.sensors.activity.manager.rx.ActivityRecognitionManagerRxFactory;
import com.siemens.mobility.sensor.sensors.activity.manager.standard.ActivityRecognitionManagerFactory;
import com.siemens.mobility.sensor.sensors.ble.manager.rx.BleManagerRx;
import com.siemens.mobility.sensor.sensors.ble.manager.standard.BleManagerFactory;
import com.siemens.mobility.sensor.sensors.location.LocationUpdatesBroadcastReceiver;
import com.siemens.mobility.sensor.sensors.location.RequestableLocation;
import com.siemens.mobility.sensor.sensors.location.manager.rx.LocationManagerRxFactory;
import com.siemens.mobility.sensor.sensors.location.manager.standard.LocationManagerFactory;
import com.siemens.mobility.sensor.sensors.orientation.manager.rx.OrientationManagerRxFactory;
import com.siemens.mobility.sensor.sensors.orientation.manager.standard.OrientationManagerFactory;
import com.siemens.mobility.sensor.sensors.pedometer.manager.rx.PedometerManagerRxFactory;
import com.siemens.mobility.sensor.sensors.pedometer.manager.standard.PedometerManagerFactory;
import com.siemens.mobility.sensor.tracker.helper.AreaMonitor;
import com.siemens.mobility.sensor.tracker.manager.AdaptiveTrackerManager;

@Keep
public interface SensorsComponent {
	/**
	 * Repository accessors: activity, acceleration, beacon, orientation, the three pedometer
	 * stores and location. Each one is resolved through the component's bindings on every call.
	 */
	ActivityRepository provideActivityRepository();
	
	AccelerationRepository provideAccelerationRepository();
	
	BeaconRepository provideBeaconRepository();
	
	OrientationRepository provideOrientationRepository();
	
	StepLegRepository provideStepLegRepository();
	
	StepRepository provideStepRepository();

	StepSequenceRepository provideStepSequenceRepository();
	
	LocationRepository provideLocationRepository();
	
	/**
	 * Repository for persisted sensor log entries.
	 */
	SensorLogRepository provideSensorLogRepository();
	
	/**
	 * Location source that callers can request location data from.
	 */
	RequestableLocation provideRequestableLocation();
	
	/**
	 * Database instance exposed directly for callers outside the repositories.
	 */
	SensorDatabase provideSensorDataBase();
	
	/**
	 * Logging tree that writes log output through persistence.
	 */
	SensorLogPersistenceDebugTree provideSensorPersistenceLogTree();
	
	/**
	 * From here on, most sensors get two factories: a standard one and an Rx one. Per the module
	 * factories below, the Rx variant is built from the standard factory.
	 */
	ActivityRecognitionManagerRxFactory provideActivityRecognitionMangerRxFactory();
	
	ActivityRecognitionManagerFactory provideActivityRecognitionMangerFactory();
	
	ActivityProcessingService provideActivityProcessingService();
	
	AccelerometerManagerRxFactory provideAccelerometerManagerRxFactory();
	
	AccelerometerManagerFactory provideAccelerometerManagerFactory();
	
	/**
	 * BLE is exposed as the Rx manager itself rather than as an Rx factory.
	 */
	BleManagerRx provideBleManagerRx();
	
	BleManagerFactory provideBleManagerFactory();
	
	PedometerManagerFactory providePedometerManagerFactory();
	
	PedometerManagerRxFactory providePedometerManagerRxFactory();
	
	OrientationManagerFactory provideOrientationManagerFactory();
	
	OrientationManagerRxFactory provideOrientationManagerRxFactory();
	
	/**
	 * Area monitor used by the tracker helpers.
	 */
	AreaMonitor provideAreaMonitor();
	
	LocationManagerFactory provideLocationManagerFactory();
	
	LocationManagerRxFactory provideLocationManagerRxFactory();
	
	/**
	 * Exposes the CommonComponent, so holders of this component can reach the common dependencies
	 * without a separate reference.
	 */
	CommonComponent provideCommonComponent();
	
	/**
	 * Manager for the adaptive tracker.
	 */
	AdaptiveTrackerManager provideAdaptiveTrackerManager();
	
	/**
	 * Member injection for the location-updates receiver. It must run before the receiver reads
	 * any injected field, typically at the start of onReceive.
	 */
	void inject(LocationUpdatesBroadcastReceiver locationUpdatesBroadcastReceiver);
	
	/**
	 * Same rule for the activity-recognition receiver.
	 */
	void inject(ActivityRecognitionUpdatesBroadcastReceiver activityRecognitionUpdatesBroadcastReceiver);
	
	/**
	 * Member injection for the worker. It must complete before the worker uses its injected
	 * dependencies.
	 */
	void inject(DatabaseCleanUpWorker databaseCleanUpWorker);
}
