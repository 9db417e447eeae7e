/*
 * Shows a fixed sequence of onboarding layouts one at a time in a fragment holder, moving forward
 * on each tap of the next button. The weather layout is skipped when the device reports no
 * pressure sensor. The current index lives in currentPage, which the click listener, the save and
 * restore pair and showPage all share. Once the index passes the last layout, a completion flag is
 * written to the default shared preferences and MainActivity is started.
 */
package com.obnorix.smartcompass;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * An activity to guide the user through initial installation procedure.
 * It shows you the navigation page.
 * It shows you the weather features of the app.
 * It shows you the astronomy features of the app.
 * It shows you the background location page.
 * After that the MainActivity is started.
 */
public final class OnboardingActivity extends AppCompatActivity {

    /**
     * Index into pageLayouts of the page on screen; it starts at 0 and only the click listener
     * moves it forward.
     */
    public int currentPage;

    /**
     * The click handler finds the weather entry by value with indexOf, so the skip only works
     * while that layout stays in this list.
     */
    public final List<Integer> pageLayouts = CollectionsKt.listOf(new Integer[]{
        R.layout.fragment_onboarding_navigation,
        R.layout.fragment_onboarding_weather,
        R.layout.fragment_onboarding_astronomy,
        R.layout.fragment_onboarding_background_location,
    });

    public Button nextButton;
    public SharedPreferences preferences;

    /**
     * Pops the back stack, or hands over to ExitHelper when it is empty.
     */
    @Override
    public void onBackPressed() {
        // showPage never calls addToBackStack, so its pages alone leave the count at zero and back
        // goes to ExitHelper.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            ExitHelper.exit();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        var sensorManager = ContextCompat.getSystemService(this, SensorManager.class);
        // A missing sensor manager gives null and a device without a barometer gives an empty
        // list; both count as no pressure sensor.
        var sensorList = sensorManager != null ? sensorManager.getSensorList(Sensor.TYPE_PRESSURE) : null;
        var hasPressureSensor = sensorList != null && !sensorList.isEmpty();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        showPage(pageLayouts.get(currentPage));
        nextButton = findViewById(R.id.next_button);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Pre-increment, so current holds the new index. Without a sensor, a tap on page 0
                // gives 1, which matches the weather index, so the index moves on to 2 and the
                // astronomy page shows.
                var current = ++OnboardingActivity.this.currentPage;
                // Skip the weather page if no pressure sensor is available
                if(!hasPressureSensor && current == pageLayouts.indexOf(R.layout.fragment_onboarding_weather)) {
                    ++OnboardingActivity.this.currentPage;
                }

                // Reaching 4, the list size, means the last page was already passed.
                if (OnboardingActivity.this.currentPage >= pageLayouts.size()) {
                    var editor = preferences.edit();
                    editor
                        .putBoolean(getString(R.string.pref_onboarding_completed), true)
                        .apply();
                    startActivity(new Intent(OnboardingActivity.this, MainActivity.class));
                    return;
                }
                showPage(pageLayouts.get(OnboardingActivity.this.currentPage));
            }
        });
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Out-of-range saved values fall back to 0 so that pageLayouts.get cannot throw.
        currentPage = savedInstanceState.getInt("page", 0);
        if (currentPage >= pageLayouts.size() || currentPage < 0) {
            currentPage = 0;
        }
        // onCreate has already shown page 0 by now; this replaces it with the restored page.
        showPage(pageLayouts.get(currentPage));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "page" must match the one read in onRestoreInstanceState.
        outState.putInt("page", currentPage);
    }

    public final void showPage(final int layoutResID) {
        var fragmentManager = getSupportFragmentManager();
        var transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the holder has, and Fragment(int) only inflates the
        // given layout.
        transaction.replace(R.id.fragment_holder, new Fragment(layoutResID));
        transaction.commit();
    }

}
