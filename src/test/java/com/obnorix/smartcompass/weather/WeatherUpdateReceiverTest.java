package com.obnorix.smartcompass.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.obnorix.smartcompass.MainActivity;
import com.obnorix.smartcompass.R;
import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.sensors.barometer.Barometer;
import app.weather.receiver.callbacks.AltitudeTimeoutTask;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateReceiverTest {
    private Application app;
    private Sensor sensor;
    private ShadowSensorManager sensors;
    private ShadowLocationManager locations;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sensor = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        sensors = shadowOf(app.getSystemService(SensorManager.class));
        sensors.addSensor(sensor);
        locations = shadowOf(app.getSystemService(LocationManager.class));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        notifications = app.getSystemService(NotificationManager.class);
    }

    private void pressure(float hPa) {
        sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {hPa}).setTimestamp(1).build());
    }

    private void fix(double altitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(47);
        location.setLongitude(8);
        location.setAltitude(altitude);
        locations.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> posted() {
        return shadowOf(notifications).getAllNotifications();
    }

    private void assertOneReadingAndNoListeners(String text) {
        assertEquals(1, posted().size());
        assertEquals(text, posted().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(sensors.getListeners().isEmpty());
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void mainActivitySchedulesAReadingThatNotifiesPressureAndAltitude() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.pref_onboarding_completed), true).commit();
        Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        pressure(1013.25f);
        fix(250);
        assertOneReadingAndNoListeners(app.getString(R.string.weather_pressure, 1013.25f)
            + app.getString(R.string.weather_altitude, 250f));
    }

    @Test
    public void aFixBeforeThePressureNotifiesOnceAndTheTimeoutThenDoesNothing() {
        WeatherUpdateReceiver receiver = new WeatherUpdateReceiver();
        receiver.onReceive(app, new Intent());
        fix(100);
        assertTrue(posted().isEmpty());
        pressure(990f);
        assertOneReadingAndNoListeners(app.getString(R.string.weather_pressure, 990f)
            + app.getString(R.string.weather_altitude, 100f));

        notifications.cancelAll();
        new AltitudeTimeoutTask(receiver).run();
        assertTrue(posted().isEmpty());
    }

    @Test
    public void withoutAFixTheTimeoutNotifiesThePressureAlone() {
        WeatherUpdateReceiver receiver = new WeatherUpdateReceiver();
        receiver.onReceive(app, new Intent());
        pressure(1000f);
        assertTrue(posted().isEmpty());
        new AltitudeTimeoutTask(receiver).run();
        assertOneReadingAndNoListeners(app.getString(R.string.weather_pressure, 1000f));
    }

    @Test
    public void aSubscriberAnsweringFalseIsDroppedAndTheLastOneOutStopsTheSensor() {
        Barometer barometer = new Barometer(app);
        int[] calls = new int[2];
        Function0<Boolean> once = () -> ++calls[0] < 0;
        Function0<Boolean> always = () -> ++calls[1] > 0;
        barometer.subscribe(once);
        barometer.subscribe(always);
        pressure(1000f);
        pressure(1001f);
        assertEquals(1, calls[0]);
        assertEquals(2, calls[1]);
        assertEquals(1001f, barometer.pressure, 0f);
        barometer.unsubscribe(always);
        assertTrue(sensors.getListeners().isEmpty());
    }
}
