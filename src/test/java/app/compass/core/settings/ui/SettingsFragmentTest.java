/*
 * Opens the settings screen through MainActivity's menu and checks the altitude override controls.
 * The metres and feet edits are kept in step through their change listeners. The GPS button and
 * the sea-level pressure edit each set the override from one reading. The auto-altitude switch
 * enables or disables all four controls. TestDevice supplies the fix and pressure, and
 * storedMetres reads the stored override back.
 */
package app.compass.core.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.SensorManager;
import android.os.Looper;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.obnorix.smartcompass.MainActivity;
import com.obnorix.smartcompass.R;
import com.obnorix.smartcompass.TestDevice;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.compass.core.shared.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private TestDevice device;
    private SettingsFragment settings;

    @Before
    public void setUp() {
        device = new TestDevice();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // Idling commits the fragment transaction started by the menu click, so the holder
        // contains SettingsFragment.
        shadowOf(Looper.getMainLooper()).idle();
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** What the preference's dialog does with the text entered. */
    private static void enter(EditTextPreference preference, String text) {
        // The change listener may veto the text; only accepted text is saved, as the preference's
        // dialog would do.
        if (preference.callChangeListener(text)) {
            preference.setText(text);
        }
    }

    private float storedMetres() {
        return new UserPreferences(device.app).getAltitudeOverride();
    }

    @Test
    public void metresAndFeetStayInStepAndANonNumberStoresZero() {
        enter(settings.altitudeOverrideEdit, "100");
        // 100 m × 3.28084 = 328.084 ft.
        assertEquals(328.084f, Float.parseFloat(settings.altitudeOverrideFeetEdit.getText()), 0.001f);
        assertEquals(100f, storedMetres(), 0f);

        // 656.168 ft ÷ 3.28084 = 200 m. The metres edit then shows the stored float as a string.
        enter(settings.altitudeOverrideFeetEdit, "656.168");
        assertEquals(200f, storedMetres(), 0.001f);
        assertEquals(String.valueOf(storedMetres()), settings.altitudeOverrideEdit.getText());

        // Text that is not a number stores 0 from either edit, and the other edit shows "0.0".
        enter(settings.altitudeOverrideFeetEdit, "high");
        assertEquals(0f, storedMetres(), 0f);
        enter(settings.altitudeOverrideEdit, "high");
        assertEquals("0.0", settings.altitudeOverrideFeetEdit.getText());
    }

    @Test
    public void gpsAndSeaLevelPressureSetTheOverrideOnce() {
        // The button waits for the next fix, whose 250 m altitude becomes the override. Feet then
        // show the float string of 250 × 3.28084.
        settings.altitudeOverrideGpsBtn.performClick();
        device.fix(47, 8, 250);
        assertEquals(250f, storedMetres(), 0f);
        assertEquals(String.valueOf(250f * 3.28084f), settings.altitudeOverrideFeetEdit.getText());

        // With a sea-level pressure of 1013.25 hPa, the next reading of 950 hPa sets the override
        // through SensorManager.getAltitude.
        enter(settings.altitudeOverrideBarometerEdit, "1013.25");
        device.pressure(950f);
        float expected = SensorManager.getAltitude(1013.25f, 950f);
        assertEquals(expected, storedMetres(), 0f);
        assertEquals(String.valueOf(expected), settings.altitudeOverrideEdit.getText());
        // After that single reading no sensor listener remains registered.
        assertTrue(device.sensors.getListeners().isEmpty());
    }

    @Test
    public void autoAltitudeDisablesTheFourControlsAndEnablesThemWhenOff() {
        List<Preference> controls = List.of(settings.altitudeOverrideEdit, settings.altitudeOverrideFeetEdit,
            settings.altitudeOverrideBarometerEdit, settings.altitudeOverrideGpsBtn);
        // Switching auto altitude off again re-enables all four controls.
        Preference autoAltitude = settings.findPreference("pref_auto_altitude");
        controls.forEach(control -> assertTrue(control.isEnabled()));
        autoAltitude.performClick();
        controls.forEach(control -> assertFalse(control.isEnabled()));
        autoAltitude.performClick();
        controls.forEach(control -> assertTrue(control.isEnabled()));
    }
}
