package com.ixnotec.balerion.logic.proximityDetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The proximity detector over the device's proximity sensor.
 */
public class ProximityDetectorManager implements IProximityDetectorManager {
    private final Context _context;
    private volatile Mode _mode = Mode.NORMAL;

    public ProximityDetectorManager(Context context) {
        _context = context;
    }

    @Override
    public Mode getMode() {
        return _mode;
    }

    /** The sensor's next reading; a device without the sensor is taken to have its screen clear. */
    @Override
    public void checkProximity(ProximityResultListener listener) {
        SensorManager sensors = (SensorManager) _context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor == null) {
            listener.onResult(_mode = Mode.NORMAL);
            return;
        }
        sensors.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                sensors.unregisterListener(this);
                // The distance is below the sensor's range only when something is near.
                _mode = event.values[0] < sensor.getMaximumRange() ? Mode.NEAR : Mode.NORMAL;
                listener.onResult(_mode);
            }

            @Override
            public void onAccuracyChanged(Sensor changed, int accuracy) {
            }
        }, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
