/*
 * Sets up the shared Robolectric application as an onboarded device with one pressure sensor,
 * granted fine location and an enabled GPS provider. Tests use it to push a pressure reading or a
 * fix to whatever listens, and to check that nothing listens any more. Build it before the
 * activity under test, so these settings are in place when the activity starts.
 */
package com.obnorix.smartcompass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The device the tests play: onboarded, a pressure sensor, and a GPS it may use. */
public final class TestDevice {
    public final Application app = RuntimeEnvironment.getApplication();
    public final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
    public final ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
    public final ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));

    public TestDevice() {
        // commit writes synchronously, unlike apply, so the flag is stored before the constructor
        // returns.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.pref_onboarding_completed), true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sensors.addSensor(sensor);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public void pressure(float hPa) {
        // Reaches every registered sensor listener at once. The hPa value is values[0], and the
        // timestamp is always 1.
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {hPa}).setTimestamp(1).build());
    }

    public void fix(double latitude, double longitude, double altitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAltitude(altitude);
        locations.simulateLocation(fix);
        // Idling runs location callbacks posted to the main looper, so their effects are visible
        // when fix returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public boolean nothingListens() {
        // True only when both the sensor and the location listener lists are empty.
        return sensors.getListeners().isEmpty() && locations.getLocationUpdateListeners().isEmpty();
    }
}
