/*
 * Handles taps on altitude preferences of the SettingsFragment in target, with kind choosing the
 * action, and each handled kind reports the click as consumed. Kind 0 subscribes the fragment's
 * GPS with a GpsCallback, while kinds 1 to 3 refresh the preferences; any other kind throws.
 */
package unnamed;

import androidx.preference.Preference;

import app.compass.core.settings.ui.GpsCallback;
import app.compass.core.settings.ui.SettingsFragment;

public final class AltitudePreferenceClickListener implements Preference.OnPreferenceClickListener {
	public final int kind;
	public final Object target;

	public AltitudePreferenceClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override // androidx.preference.Preference.OnPreferenceClickListener
	public final boolean onPreferenceClick(Preference preference) {
		if (kind != 0) {
			if (kind == 1) {
				SettingsFragment.refreshPreferences((SettingsFragment) this.target);
				SettingsFragment fragment = (SettingsFragment) this.target;
				// After the refresh, the four manual altitude inputs are enabled exactly when
				// automatic altitude is off, so toggling that setting greys them out or brings
				// them back.
				fragment.altitudeOverrideFeetEdit.setEnabled(!fragment.prefs.isAutoAltitude());
				fragment.altitudeOverrideEdit.setEnabled(!fragment.prefs.isAutoAltitude());
				fragment.altitudeOverrideGpsBtn.setEnabled(!fragment.prefs.isAutoAltitude());
				fragment.altitudeOverrideBarometerEdit.setEnabled(!fragment.prefs.isAutoAltitude());
			} else if (kind == 2) {
				SettingsFragment.refreshPreferences((SettingsFragment) this.target);
			} else if (kind == 3) {
				SettingsFragment.refreshPreferences((SettingsFragment) this.target);
			} else {
				throw null;
			}
		} else {
			SettingsFragment fragment = (SettingsFragment) this.target;
			fragment.gps.subscribe(new GpsCallback(fragment));
		}
		return true;
	}
}
