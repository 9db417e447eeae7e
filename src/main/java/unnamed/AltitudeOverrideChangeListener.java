/*
 * Reacts to edits of altitude settings on the SettingsFragment held in target, with kind choosing
 * the branch. Kind 0 takes meters and stores feet, kind 1 records a barometer reading and
 * subscribes the barometer, and kind 2 takes feet and saves meters. Text that does not parse as a
 * float counts as 0, and each handled kind returns true to accept the edit.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.Preference;

import app.compass.core.settings.ui.BarometerCallback;
import app.compass.core.settings.ui.SettingsFragment;
import app.compass.core.shared.UserPreferences;
import kotlin.text.StringsKt;

public final class AltitudeOverrideChangeListener implements Preference.OnPreferenceChangeListener {
	/**
	 * Only 0, 1 and 2 are handled; any other value ends in a thrown exception.
	 */
	public final int kind;
	public final Object target;

	public AltitudeOverrideChangeListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override // androidx.preference.Preference.OnPreferenceChangeListener
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		float meters;
		// Stays 0 when the text does not parse, so empty or non-numeric input saves an altitude of
		// 0.
		float value = 0.0f;
		if (kind != 0) {
			if (kind != 1) {
				if (kind == 2) {
					// input is in feet, stored in meters
					UserPreferences prefs = SettingsFragment.getPrefs((SettingsFragment) this.target);
					Float feet = StringsKt.toFloatOrNull(newValue.toString());
					if (feet != null) {
						value = feet.floatValue();
					}
					// Example: 1000 ft is stored as 1000 / 3.28084, about 304.8 m.
					prefs.setAltitudeOverride(value / 3.28084f);
					((SettingsFragment) this.target).updateAltitudeOverride();
					return true;
				}
				throw null;
			}
			SettingsFragment fragment = (SettingsFragment) this.target;
			Float input = StringsKt.toFloatOrNull(newValue.toString());
			if (input != null) {
				value = input.floatValue();
			}
			// The reading is kept on the fragment itself, not written to preferences.
			fragment.barometerInput = value;
			fragment.barometer.subscribe(new BarometerCallback(fragment));
		} else {
			SettingsFragment fragment = (SettingsFragment) this.target;
			SharedPreferences.Editor editor = fragment.getPreferenceManager().getSharedPreferences().edit();
			Float input = StringsKt.toFloatOrNull(newValue.toString());
			if (input != null) {
				meters = input.floatValue();
			} else {
				meters = 0.0f;
			}
			// input is in meters, stored in feet
			editor.putString("pref_altitude_override_feet", String.valueOf(meters * 3.28084f));
			editor.apply();
			// Example: 100 m is written as the string of 100 * 3.28084, about 328.084.
			SettingsFragment.syncAltitudeOverride(fragment);
		}
		return true;
	}
}
