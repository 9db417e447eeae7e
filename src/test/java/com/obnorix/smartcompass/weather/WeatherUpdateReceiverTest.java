/*
 * Checks the weather receiver end to end with TestDevice's sensor and GPS. It covers a reading
 * scheduled by MainActivity, both orders of pressure and fix, and the timeout path without a fix.
 * It also checks Barometer's rules for dropping subscribers. Every reading path must post exactly
 * one notification with the expected text and leave no sensor or location listener.
 */
package com.obnorix.smartcompass.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;


import com.obnorix.smartcompass.MainActivity;
import com.obnorix.smartcompass.R;
import com.obnorix.smartcompass.TestDevice;
import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.sensors.barometer.Barometer;
import app.weather.receiver.callbacks.AltitudeTimeoutTask;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateReceiverTest {
    private TestDevice device;
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        device = new TestDevice();
        app = device.app;
        notifications = app.getSystemService(NotificationManager.class);
    }

    private List<Notification> posted() {
        return shadowOf(notifications).getAllNotifications();
    }

    private void assertOneReadingAndNoListeners(String text) {
        assertEquals(1, posted().size());
        // The expected text is built from the same string resources the receiver formats.
        assertEquals(text, posted().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(device.nothingListens());
    }

    @Test
    public void mainActivitySchedulesAReadingThatNotifiesPressureAndAltitude() throws Exception {
        // Creating MainActivity is enough to schedule the alarm. Sending its PendingIntent
        // delivers the broadcast, and idling runs the receiver.
        Robolectric.buildActivity(MainActivity.class).create();
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        device.pressure(1013.25f);
        // Once both the pressure and the fix are in, the reading posts at once, without waiting
        // for the timeout.
        device.fix(47, 8, 250);
        assertOneReadingAndNoListeners(app.getString(R.string.weather_pressure, 1013.25f)
            + app.getString(R.string.weather_altitude, 250f));
    }

    @Test
    public void aFixBeforeThePressureNotifiesOnceAndTheTimeoutThenDoesNothing() {
        WeatherUpdateReceiver receiver = new WeatherUpdateReceiver();
        receiver.onReceive(app, new Intent());
        // A fix alone posts nothing; the reading waits for the pressure.
        device.fix(47, 8, 100);
        assertTrue(posted().isEmpty());
        device.pressure(990f);
        assertOneReadingAndNoListeners(app.getString(R.string.weather_pressure, 990f)
            + app.getString(R.string.weather_altitude, 100f));

        // After the notification is cleared, running the timeout by hand posts nothing new,
        // because the reading was already made.
        notifications.cancelAll();
        new AltitudeTimeoutTask(receiver).run();
        assertTrue(posted().isEmpty());
    }

    @Test
    public void withoutAFixTheTimeoutNotifiesThePressureAlone() {
        WeatherUpdateReceiver receiver = new WeatherUpdateReceiver();
        receiver.onReceive(app, new Intent());
        device.pressure(1000f);
        assertTrue(posted().isEmpty());
        // With a pressure but no fix, the timeout posts the pressure without altitude.
        new AltitudeTimeoutTask(receiver).run();
        assertOneReadingAndNoListeners(app.getString(R.string.weather_pressure, 1000f));
    }

    @Test
    public void aSubscriberAnsweringFalseIsDroppedAndTheLastOneOutStopsTheSensor() {
        Barometer barometer = new Barometer(app);
        int[] calls = new int[2];
        // once increments to 1 and returns 1 < 0, which is false, so the barometer drops it after
        // one call. always returns true and stays subscribed.
        Function0<Boolean> once = () -> ++calls[0] < 0;
        Function0<Boolean> always = () -> ++calls[1] > 0;
        barometer.subscribe(once);
        barometer.subscribe(always);
        device.pressure(1000f);
        device.pressure(1001f);
        // Over two readings, once ran only for the first and always ran for both. pressure holds
        // the last value, 1001.
        assertEquals(1, calls[0]);
        assertEquals(2, calls[1]);
        assertEquals(1001f, barometer.pressure, 0f);
        // Removing the last subscriber unregisters the barometer's sensor listener.
        barometer.unsubscribe(always);
        assertTrue(device.sensors.getListeners().isEmpty());
    }
}
