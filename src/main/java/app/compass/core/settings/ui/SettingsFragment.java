/*
 * Loads the altitude preference screen, keeps each preference in a field and attaches change and
 * click listeners, then sets the controls' starting state from the auto-altitude switch. The
 * override is stored through UserPreferences under pref_altitude_override, the metres field's own
 * key, and refreshPreferences copies it back to the metres and feet fields. onGpsUpdate and
 * onBarometerUpdate each write one reading as the override and answer false, so AbstractSensor
 * drops them after that single reading.
 */
package app.compass.core.settings.ui;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.obnorix.smartcompass.R;

import app.compass.core.shared.UserPreferences;
import app.sensors.barometer.Barometer;
import app.sensors.gps.GpsProvider;
import unnamed.AltitudeOverrideChangeListener;
import unnamed.AltitudePreferenceClickListener;
import unnamed.DecimalInputBinder;
import unnamed.SignedDecimalInputBinder;

/**
 * Altitude settings: automatic altitude, or an override in metres or feet, from a sea-level
 * pressure or from the GPS.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
   public UserPreferences prefs;
   public GpsProvider gps;
   public Barometer barometer;
   /** The sea-level pressure in hPa that the next barometer reading is measured against. */
   public float barometerInput;
   public EditTextPreference altitudeOverrideEdit;
   public EditTextPreference altitudeOverrideBarometerEdit;
   public EditTextPreference altitudeOverrideFeetEdit;
   public Preference altitudeOverrideGpsBtn;

   @Override
   public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Must run before the findPreference calls, which look keys up in the hierarchy it loads.
      setPreferencesFromResource(R.xml.preferences, rootKey);
      Context context = requireContext();
      prefs = new UserPreferences(context);
      gps = new GpsProvider(context);
      barometer = new Barometer(context);
      altitudeOverrideEdit = findPreference("pref_altitude_override");
      altitudeOverrideBarometerEdit = findPreference("pref_altitude_override_barometer");
      altitudeOverrideFeetEdit = findPreference("pref_altitude_override_feet");
      altitudeOverrideGpsBtn = findPreference("pref_altitude_override_gps");
      altitudeOverrideEdit.setOnPreferenceChangeListener(new AltitudeOverrideChangeListener(0, this));
      altitudeOverrideEdit.setOnBindEditTextListener(DecimalInputBinder.DECIMAL_SIGNED);
      altitudeOverrideBarometerEdit.setOnPreferenceChangeListener(new AltitudeOverrideChangeListener(1, this));
      altitudeOverrideBarometerEdit.setOnBindEditTextListener(DecimalInputBinder.DECIMAL);
      altitudeOverrideFeetEdit.setOnPreferenceChangeListener(new AltitudeOverrideChangeListener(2, this));
      altitudeOverrideFeetEdit.setOnBindEditTextListener(SignedDecimalInputBinder.DECIMAL_SIGNED);
      altitudeOverrideGpsBtn.setOnPreferenceClickListener(new AltitudePreferenceClickListener(0, this));
      Preference autoAltitude = findPreference("pref_auto_altitude");
      AltitudePreferenceClickListener autoAltitudeListener = new AltitudePreferenceClickListener(1, this);
      autoAltitude.setOnPreferenceClickListener(autoAltitudeListener);
      // The controls start enabled or disabled as the switch stands.
      autoAltitudeListener.onPreferenceClick(autoAltitude);
   }

   public static UserPreferences getPrefs(SettingsFragment fragment) {
      return fragment.prefs;
   }

   /**
    * The feet field shows the feet value just written.
    */
   public static void syncAltitudeOverride(SettingsFragment fragment) {
      // Reads the feet value from the shared preferences, with "0" when none was ever stored.
      fragment.altitudeOverrideFeetEdit.setText(
         fragment.getPreferenceManager().getSharedPreferences().getString("pref_altitude_override_feet", "0"));
   }

   /**
    * The metres and feet fields show the stored override.
    */
   public static void refreshPreferences(SettingsFragment fragment) {
      fragment.updateAltitudeOverride();
      // Example: an override of 100 m shows as 328.084 ft.
      fragment.altitudeOverrideFeetEdit.setText(String.valueOf(fragment.prefs.getAltitudeOverride() * 3.28084f));
   }

   /**
    * The metres field shows the stored override.
    */
   public void updateAltitudeOverride() {
      // EditTextPreference.setText persists under pref_altitude_override, the key UserPreferences
      // reads.
      altitudeOverrideEdit.setText(String.valueOf(prefs.getAltitudeOverride()));
   }

   /**
    * The GPS altitude becomes the override, once.
    */
   public Boolean onGpsUpdate() {
      setAltitudeOverride(gps.altitude);
      // false tells AbstractSensor to drop this subscriber after the first fix.
      return Boolean.FALSE;
   }

   /**
    * The altitude of the barometer's reading below the entered sea-level pressure becomes the
    * override, once.
    */
   public Boolean onBarometerUpdate() {
      // SensorManager.getAltitude turns a sea-level pressure and a reading into metres: with
      // 1013.25 hPa entered and a reading of 1000 hPa the override becomes about 111 m.
      // barometerInput has to be set before the reading arrives.
      setAltitudeOverride(SensorManager.getAltitude(barometerInput, barometer.pressure));
      return Boolean.FALSE;
   }

   private void setAltitudeOverride(float metres) {
      // apply updates the in-memory preferences at once, so refreshPreferences reads the new value
      // straight away.
      prefs.setAltitudeOverride(metres);
      refreshPreferences(this);
   }
}
