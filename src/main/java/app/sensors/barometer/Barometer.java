/*
 * Registers for the device's default pressure sensor while AbstractSensor has subscribers, keeps
 * the latest reading in pressure and notifies the subscribers after each one.
 */
package app.sensors.barometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.sensors.AbstractSensor;

/**
 * The pressure sensor: the latest reading.
 */
public final class Barometer extends AbstractSensor implements SensorEventListener {
   private final SensorManager sensorManager;
   /** hPa. */
   public float pressure;

   public Barometer(Context context) {
      sensorManager = context.getSystemService(SensorManager.class);
   }

   @Override
   protected void startListening() {
      // getDefaultSensor gives null on a device without a pressure sensor; registerListener then
      // returns false, and no readings arrive.
      sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
         SensorManager.SENSOR_DELAY_NORMAL);
   }

   @Override
   protected void stopListening() {
      sensorManager.unregisterListener(this);
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      // Set before notifying, so subscribers read the new value.
      pressure = event.values[0];
      notifySubscribers();
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }
}
