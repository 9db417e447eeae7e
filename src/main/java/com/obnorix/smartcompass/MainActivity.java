/*
 * Decides on each start whether the user still needs onboarding: if the flag is unset it opens
 * OnboardingActivity and finishes before any layout is set. Otherwise it sets up the fragment
 * holder, shows the beacon list on a fresh start, asks for location and notification permissions
 * when fine location is not granted, and schedules an hourly broadcast to WeatherUpdateReceiver on
 * a device with a pressure sensor. The options menu switches fragment_holder between the beacon
 * list and the settings.
 */
package com.obnorix.smartcompass;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.compass.core.beacon.ui.BeaconListFragment;
import app.compass.core.settings.ui.SettingsFragment;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

/**
 * Sends a new user through onboarding, then shows the app's screens in fragment_holder, asks for
 * the location and schedules the weather reading when there is a pressure sensor.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        var preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!preferences.getBoolean(getString(R.string.pref_onboarding_completed), false)) {
            startActivity(new Intent(this, OnboardingActivity.class));
            // return skips the rest of onCreate, so no layout, permission request or alarm is set
            // up before onboarding is done.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // After a recreation the fragment manager restores the shown fragment itself, and adding
        // one here would replace that restored screen with a new list.
        if (savedInstanceState == null) {
            showFragment(new BeaconListFragment());
        }
        // Only fine location is checked, so notifications are asked for only together with
        // location.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        if (getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_PRESSURE) != null) {
            // Request code 0 and an equal intent give the same PendingIntent on every start, so
            // the new alarm replaces the earlier one instead of adding another.
            var broadcast = PendingIntent.getBroadcast(this, 0,
                new Intent(this, WeatherUpdateReceiver.class), PendingIntent.FLAG_IMMUTABLE);
            // ELAPSED_REALTIME counts from boot and does not wake the device; the first broadcast
            // comes about an hour after this start, then roughly hourly, since inexact alarms can
            // be batched.
            getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, broadcast);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_beacons) {
            showFragment(new BeaconListFragment());
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            showFragment(new SettingsFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showFragment(final Fragment fragment) {
        // Not added to the back stack, so Back does not return to the replaced screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_holder, fragment).commit();
    }
}
