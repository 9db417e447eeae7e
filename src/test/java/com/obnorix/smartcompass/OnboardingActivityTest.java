/*
 * Covers onboarding under Robolectric. A first start of MainActivity hands over to
 * OnboardingActivity, which shows one text page per step and adds a weather page only when a
 * pressure sensor exists. The activity keeps its page across recreation, and at the end marks
 * onboarding complete and starts MainActivity. No TestDevice is built here, so onboarding starts
 * out incomplete.
 */
package com.obnorix.smartcompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /**
     * Each page's fragment view is a single TextView. It is read after idling, so the latest page
     * swap has been committed.
     */
    private static String page(OnboardingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        var fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        return ((TextView) fragment.requireView()).getText().toString();
    }

    private static void next(OnboardingActivity activity) {
        activity.findViewById(R.id.next_button).performClick();
    }

    @Test
    public void newUserGoesThroughThePagesWithoutWeatherAndIsThenCompleted() {
        // Without the completion flag, MainActivity starts onboarding and finishes itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());

        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, started).setup().get();
        // Robolectric's default device has no pressure sensor, so the pages run navigation,
        // astronomy, background location, with no weather page.
        assertEquals(activity.getString(R.string.onboarding_navigation), page(activity));
        next(activity);
        assertEquals(activity.getString(R.string.onboarding_astronomy), page(activity));
        next(activity);
        assertEquals(activity.getString(R.string.onboarding_background_location), page(activity));
        // Next on the last page stores the completion flag and starts MainActivity again.
        next(activity);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean(activity.getString(R.string.pref_onboarding_completed), false));
        assertEquals(MainActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weatherPageShowsWithAPressureSensorAndThePageSurvivesRecreation() {
        Context context = RuntimeEnvironment.getApplication();
        // Added before the activity is built; with it present, the second page is the weather
        // page.
        shadowOf(context.getSystemService(SensorManager.class))
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE));
        ActivityController<OnboardingActivity> controller =
            Robolectric.buildActivity(OnboardingActivity.class).setup();
        next(controller.get());
        assertEquals(context.getString(R.string.onboarding_weather), page(controller.get()));

        // After recreation currentPage is still 1, the weather page, and the same text shows.
        controller.recreate();
        assertEquals(1, controller.get().currentPage);
        assertEquals(context.getString(R.string.onboarding_weather), page(controller.get()));
    }

    @Test
    public void backOnAnEmptyBackStackExits() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Back on the first page with an empty back stack kills the process instead of only
        // finishing the activity.
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
