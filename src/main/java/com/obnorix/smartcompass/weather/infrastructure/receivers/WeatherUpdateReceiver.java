/*
 * Handles a broadcast by taking one weather reading. onReceive stores the context, creates a GPS
 * provider and a barometer, subscribes a callback to each and starts a one-minute timeout; the
 * callbacks and the timeout task are all given this receiver. notifyReady then stops the timer,
 * drops both subscriptions and posts the reading. notifyReady depends on onReceive having set
 * context, gps and barometer first. Altitude goes into the text only when the GPS holds a location
 * by then, so a missing fix still yields a pressure-only notification.
 */
package com.obnorix.smartcompass.weather.infrastructure.receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obnorix.smartcompass.R;

import java.util.Timer;

import app.sensors.barometer.Barometer;
import app.sensors.gps.GpsProvider;
import app.weather.receiver.callbacks.AltitudeTimeoutTask;
import app.weather.receiver.callbacks.AltitudeUpdateAdapter;
import app.weather.receiver.callbacks.AltitudeUpdateFunction;
import app.weather.receiver.callbacks.PressureUpdateAdapter;
import app.weather.receiver.callbacks.PressureUpdateFunction;

/**
 * Takes a weather reading: the pressure and, when a GPS fix comes in time, the altitude, then
 * posts them in a notification.
 */
public final class WeatherUpdateReceiver extends BroadcastReceiver {
   /**
    * Sixty seconds to wait for a fix before the reading is posted without altitude.
    */
   private static final long ALTITUDE_TIMEOUT_MS = 60_000;
   private static final String CHANNEL_ID = "weather";
   public boolean altitudeReceived;
   public boolean pressureReceived;
   /**
    * A daemon timer, so its thread does not keep the process alive. Once notifyReady cancels it,
    * schedule on it throws IllegalStateException, so an instance serves a single reading.
    */
   private final Timer timer = new Timer(true);
   /**
    * Kept from onReceive because notifyReady runs later and needs it for strings and the
    * notification service.
    */
   private Context context;
   private GpsProvider gps;
   private Barometer barometer;

   /**
    * The context and both sources are stored before any subscription. A callback that fires at
    * once and leads to notifyReady therefore finds them set.
    */
   @Override
   public void onReceive(Context context, Intent intent) {
      this.context = context;
      gps = new GpsProvider(context);
      barometer = new Barometer(context);
      barometer.subscribe(new PressureUpdateFunction(this));
      gps.subscribe(new AltitudeUpdateFunction(this));
      // In the tests, running this task without a fix posts the pressure alone. Running it after a
      // reading was posted adds nothing.
      timer.schedule(new AltitudeTimeoutTask(this), ALTITUDE_TIMEOUT_MS);
   }

   /**
    * Cancelling the timer first keeps a pending timeout from firing after this reading. The tests
    * check that no sensor or location listener remains afterwards.
    */
   public void notifyReady() {
      timer.cancel();
      barometer.unsubscribe(new PressureUpdateAdapter(this));
      gps.unsubscribe(new AltitudeUpdateAdapter(this));
      String text = context.getString(R.string.weather_pressure, barometer.pressure);
      // With a fix at 250 m the text is the pressure string followed by the altitude string; with
      // no location it is the pressure string only.
      if (gps.location != null) {
         text += context.getString(R.string.weather_altitude, gps.altitude);
      }
      // Creating a channel whose ID already exists adds no second channel, so doing this on every
      // reading is harmless. Low importance posts without sound.
      NotificationManager notifications = context.getSystemService(NotificationManager.class);
      notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
         context.getString(R.string.weather), NotificationManager.IMPORTANCE_LOW));
      // The fixed ID 1 makes each new reading replace the previous notification instead of
      // stacking.
      notifications.notify(1, new Notification.Builder(context, CHANNEL_ID)
         .setSmallIcon(R.drawable.ic_visible)
         .setContentTitle(context.getString(R.string.weather))
         .setContentText(text)
         .build());
   }
}
