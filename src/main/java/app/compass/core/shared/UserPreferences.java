/*
 * Reads and writes the app's settings in the default shared preferences, the store the settings
 * screen also uses. The altitude override is kept as text, so it is parsed on every read.
 */
package app.compass.core.shared;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.text.StringsKt;

/**
 * The user's settings.
 */
public final class UserPreferences {
   private static final String ALTITUDE_OVERRIDE = "pref_altitude_override";
   public final CoordinateFormatter formatter = new CoordinateFormatter();
   private final SharedPreferences preferences;

   public UserPreferences(Context context) {
      preferences = PreferenceManager.getDefaultSharedPreferences(context);
   }

   public boolean isAutoAltitude() {
      // false when the switch was never stored.
      return preferences.getBoolean("pref_auto_altitude", false);
   }

   /**
    * Metres; 0 when unset or not a number.
    */
   public float getAltitudeOverride() {
      // "12.5" gives 12.5, a non-number such as "abc" gives null and so 0, and a missing key falls
      // back to "0".
      Float altitude = StringsKt.toFloatOrNull(preferences.getString(ALTITUDE_OVERRIDE, "0"));
      return altitude != null ? altitude : 0f;
   }

   /**
    * Kept as a string, as the settings screen's field keeps it.
    */
   public void setAltitudeOverride(float metres) {
      preferences.edit().putString(ALTITUDE_OVERRIDE, String.valueOf(metres)).apply();
   }
}
