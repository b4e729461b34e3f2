package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;

/**
 * Header element "gyroscope_image": an enlarged image that shifts against the device tilt, so it
 * moves when the phone moves (a live ticket cannot be a screenshot). release() stops the sensor.
 */
public class GyroscopeImageView extends ImageView implements SensorEventListener, Listener9 {
    private static final float SCALE = 1.2f;
    private final SensorManager sensorManager;

    public GyroscopeImageView(Context context, Drawable drawable) {
        super(context);
        setImageDrawable(drawable);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setScaleX(SCALE);
        setScaleY(SCALE);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Gravity along x and y (-9.81..9.81 m/s^2) moves the image by up to the enlarged margin.
        float maxShiftX = getWidth() * (SCALE - 1f) / 2f;
        float maxShiftY = getHeight() * (SCALE - 1f) / 2f;
        setTranslationX(-event.values[0] / SensorManager.GRAVITY_EARTH * maxShiftX);
        setTranslationY(event.values[1] / SensorManager.GRAVITY_EARTH * maxShiftY);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void release() {
        sensorManager.unregisterListener(this);
    }
}
