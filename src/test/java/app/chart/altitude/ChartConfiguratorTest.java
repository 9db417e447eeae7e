/*
 * Builds a LineChart in a bare Robolectric activity and lets ChartConfigurator style it with a
 * listener. It checks a few style values against the theme foreground colour. It then taps the
 * chart once without data and once with a single entry to see which listener method fires.
 */
package app.chart.altitude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.time.Duration;
import java.util.List;

import k1.c.a.a.e.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.theme.ThemeColors;

@RunWith(RobolectricTestRunner.class)
public class ChartConfiguratorTest {

    @Test
    public void stylesTheChartAndReportsASelectedEntryAsItsAgeOrNothingWithoutData() {
        var activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        LineChart chart = new LineChart(activity, null);
        // Slots 0 and 1 take the duration and value of a selection, and slot 2 a marker for no
        // selection. An array lets the anonymous listener write state the test can read.
        Object[] selected = new Object[3];
        new ChartConfigurator(chart, 0, new ChartSelectionListener() {
            @Override public void onValueSelected(Duration duration, float value) {
                selected[0] = duration;
                selected[1] = value;
            }

            @Override public void onNothingSelected() {
                selected[2] = "nothing";
            }
        });

        int foreground = ThemeColors.INSTANCE.getForegroundColor(activity);
        assertFalse(chart.getDescription().a_4);
        assertFalse(chart.getXAxis().v);
        // The expected colour is the foreground's red, green and blue at alpha 50 of 255.
        assertEquals(Color.argb(50, Color.red(foreground), Color.green(foreground), Color.blue(foreground)),
            chart.getAxisLeft().h_2);
        assertEquals(5, chart.getAxisLeft().p);

        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
        chart.onTouchEvent(tap);
        // With no data the tap reports onNothingSelected.
        assertEquals("nothing", selected[2]);
        chart.setData(new LineData(new LineDataSet(List.of(new h(-1.5f, 1013.25f)), "pressure")));
        chart.onTouchEvent(tap);
        // The -1.5 given to h comes back as 5400 s, which is 1.5 × 3600, so that first number is
        // read as hours before now. The 1013.25 is returned unchanged.
        assertEquals(Duration.ofSeconds(5400), selected[0]);
        assertEquals(1013.25f, selected[1]);
    }
}
