/*
 * Shows a camera preview with an OpenGL overlay of nearby stations. onResume sets up the sensor,
 * location and camera preview, and onPause removes the sensor and location listeners and releases
 * the camera. Orientation readings land in the static pitch and roll fields. Location fixes
 * rebuild the renderer's point list, and every access to that list locks on the list itself. The
 * result is set to cancelled at creation, and nothing here sets another.
 */
package de.allavan.uptrade.android.fahrinfo.activity.surrounding.augmented;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.Logger2;

import app.core.ClickableTrip;
import eos.StationService;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class AugmentedRealityActivity extends Activity {
	private AugmentedRealityCameraView cameraView_;
	private AugmentedRealityGLSurfaceView glSurfaceView_;

	private Display display_;
	static float pitch;
	static float roll;
	private LocationManager locationManager;
	public static SensorManager sensorManager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ar);
		setResult(RESULT_CANCELED); // default
		try {
			glSurfaceView_ = (AugmentedRealityGLSurfaceView) findViewById(R.id.surfaceview);
			cameraView_ = (AugmentedRealityCameraView) findViewById(R.id.cameraview);

			// The renderer is kept in a field because the location listener fills its point list
			// and also uses it as the comparator when sorting.
			renderer = new ArOverlayRenderer(this, glSurfaceView_);
			glSurfaceView_.setRenderer(renderer);
		} catch (Exception ex) {
			Logger2.error("ARTestActivity", ex);
		}

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (cameraView_ != null)
			cameraView_.releaseCamera();

		// These calls undo the registrations made in onResume, which Android always runs before
		// onPause, so both managers are set by then.
		locationManager.removeUpdates(locationListener);
		sensorManager.unregisterListener(sensorListener);

		//When the activity is paused, make sure to set the
		//GL surface view to RENDERMODE_WHEN_DIRTY
		if (glSurfaceView_ != null)
		{
			try {
				glSurfaceView_.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			} catch ( Exception ex ) {

			}
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();

		display_ = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(0),
				SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_UI);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Both providers report every 5000 ms with no minimum distance; the listener itself drops
		// fixes closer than 20 m to the last accepted one.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, locationListener);
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0, locationListener);

		cameraView_.activity = this;
		// Releasing any camera left from an earlier resume and clearing old children before adding
		// a fresh preview surface keeps only one preview in the view.
		cameraView_.releaseCamera();

		cameraView_.removeAllViews();
		//Create the preview view and add it to the camera view.
		cameraView_.surfaceView = new SurfaceView(this);
		// Keeping the preview out of the top z-order lets the GL overlay, brought to the front at
		// the end of onResume, draw over it.
		cameraView_.surfaceView.setZOrderOnTop(false);
		cameraView_.addView(cameraView_.surfaceView);

		final SurfaceHolder holder = cameraView_.surfaceView.getHolder();

		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// The camera view's own callback is registered on the holder, so it is told when the
		// preview surface is created, changed and destroyed.
		holder.addCallback(cameraView_.getCallback());

		//When the activity is resumed, make sure to switch the
		//GL surface view to RENDERMODE_CONTINUOUSLY
		if (glSurfaceView_ != null)
		{
			try {
				glSurfaceView_.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			} catch ( Exception ex ) {

			}
		}
		glSurfaceView_.bringToFront();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	static float[]				rotationMatrix						= new float[16];

	ArOverlayRenderer renderer;

	SensorEventListener sensorListener = new SensorEventListener()
	{

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}


		@Override
		public void onSensorChanged(SensorEvent event) {

			switch ( event.sensor.getType() )
			{
				case Sensor.TYPE_ORIENTATION:
					// The readings are copied into static fields so they can be read without a
					// reference to this activity.
					pitch = event.values[2];
					roll = event.values[1];
					break;
				case 0:
					try {
						// always fails; the failure is ignored
						throw null;
					} catch (Exception ex ) {

					}

					break;
			}
		}
	};

	Location lastLocation;
	LocationListener locationListener = new LocationListener() {

		@Override
		public void onStatusChanged(final String provider, final int status, final Bundle extras) {
		}

		@Override
		public void onProviderEnabled(final String provider) {
		}

		@Override
		public void onProviderDisabled(final String provider) {
		}

		@Override
		public void onLocationChanged(final Location location) {

			// A fix counts as a move when it is the first one or lies at least 20 m from the last
			// accepted fix; for example, a fix 15 m away is ignored, while one 25 m away reloads
			// the stations.
			boolean moved = false;
			if ( lastLocation == null ) {
				lastLocation = location;
				moved = true;
			} else if ( lastLocation.distanceTo(location) < 20 ) {} else
			moved = true;

			if ( moved )
			{
				lastLocation = location;

				// find POI within 1 km
				List<ClickableTrip> points = StationService.getInstance().findStationsNear(lastLocation.getLatitude(), lastLocation.getLongitude(), 1000, 10, null, 0);

				// Each access to the shared list locks on it, so other code that also locks on the
				// list never sees it half rebuilt.
				synchronized (renderer.points) {
					renderer.points.clear();
				}
				for ( ClickableTrip np : points )
				{
					ArPointOfInterest poi = new ArPointOfInterest(np, lastLocation);
					synchronized (renderer.points) {
						renderer.points.add(poi);
					}
				}
				// Each point is updated to the new fix before sorting, with the renderer as the
				// comparator, so the order follows the current position.
				synchronized (renderer.points) {
					for ( ArPointOfInterest poi : renderer.points )
						poi.updateLocation(lastLocation);
					Collections.sort(renderer.points, renderer);
				}
			}
		}

	};


	float[]				orientationValues 		= new float[3];
	float[]				orientationMatrix 		= new float[16];

	static Method cachedMethod;
	static int sensorLimit, sensorFlags;
}
