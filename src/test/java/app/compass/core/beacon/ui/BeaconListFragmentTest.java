/*
 * Drives MainActivity's beacon list through its UI under Robolectric. Rows are added through the
 * edit screen, ordered by distance from the simulated fix, then edited, renamed, hidden and
 * deleted. TestDevice feeds the pressure chart and altitude text. Helpers idle the main looper
 * before reading views or the repository, so fragment transactions and posted work have run. The
 * last test calls BeaconRepository directly to check inserts, updates and a delete run inside a
 * task-runner transaction.
 */
package app.compass.core.beacon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.obnorix.smartcompass.MainActivity;
import com.obnorix.smartcompass.R;
import com.obnorix.smartcompass.TestDevice;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.beacon.data.repository.BeaconRepository;
import app.beacon.data.repository.DeleteBeaconTask;
import app.beacon.model.Beacon;
import app.compass.core.shared.Coordinate;

@RunWith(RobolectricTestRunner.class)
public class BeaconListFragmentTest {
    private TestDevice device;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        device = new TestDevice();
        // The fix comes before the activity is built, so distances and the prefilled coordinates
        // are available from the start.
        device.fix(47, 8, 0);
        // TestDevice has already marked onboarding done, so MainActivity stays up instead of
        // starting OnboardingActivity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Fragment shown() {
        // Idling commits pending fragment transactions, so the lookup returns whichever fragment,
        // list or edit, is now on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    private View view(int id) {
        return shown().requireView().findViewById(id);
    }

    private View row(int index) {
        // getChildAt counts laid-out rows, so index 0 is the top row shown.
        return ((RecyclerView) view(R.id.beacon_list)).getChildAt(index);
    }

    private List<String> rowNames() {
        RecyclerView list = (RecyclerView) view(R.id.beacon_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_text)).getText().toString());
        }
        return names;
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Goes from the list to the edit screen and back via save. Coordinates are typed with
     * String.valueOf, e.g. 47.001 becomes "47.001".
     */
    private void add(String name, double latitude, double longitude) {
        view(R.id.add_button).performClick();
        type(R.id.name_input, name);
        type(R.id.latitude_input, String.valueOf(latitude));
        type(R.id.longitude_input, String.valueOf(longitude));
        view(R.id.save_button).performClick();
    }

    private List<Beacon> stored() {
        // Idles first, so work posted by earlier clicks has run before the repository is read.
        shadowOf(Looper.getMainLooper()).idle();
        return new BeaconRepository(device.app).getAllBeacons();
    }

    @Test
    public void beaconsAddedThroughTheEditScreenShowNearestFirst() {
        assertEquals(View.VISIBLE, view(R.id.empty_text).getVisibility());
        view(R.id.add_button).performClick();
        // The new beacon's latitude is prefilled from the fix at 47°, shown as "47.0".
        assertEquals("47.0", ((EditText) view(R.id.latitude_input)).getText().toString());
        // Leaves the edit screen without saving, back to the still empty list.
        shown().getParentFragmentManager().popBackStack();

        // From 47°N 8°E, Far is 1° of latitude away, about 111 km, and Near 0.001°, about 111 m.
        // Near is therefore listed first though it was added second.
        add("Far", 48, 8);
        add("Near", 47.001, 8);
        assertEquals(List.of("Near", "Far"), rowNames());
        assertEquals(View.GONE, view(R.id.empty_text).getVisibility());
    }

    @Test
    public void optionsDialogShowsTheBeaconEditsAndDeletes() {
        add("Far", 48, 8);
        add("Near", 47.001, 8);
        // A long press opens an options dialog. Its positive button opens the edit screen and its
        // negative button deletes the beacon.
        row(0).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Near", shadowOf(dialog).getTitle());
        // Each coordinate is shown with six decimals and a degree sign.
        assertEquals("47.001000°, 8.000000°", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Near", ((EditText) view(R.id.name_input)).getText().toString());
        // Back from the edit screen returns to the list fragment.
        activity.onBackPressed();
        assertTrue(shown() instanceof BeaconListFragment);

        row(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Deleting one of two beacons leaves a row, so the empty text stays gone. Deleting the
        // last one empties the store and shows it again.
        assertEquals(List.of("Far"), rowNames());
        assertEquals(View.GONE, view(R.id.empty_text).getVisibility());
        row(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(stored().isEmpty());
        assertEquals(View.VISIBLE, view(R.id.empty_text).getVisibility());
    }

    @Test
    public void rowClicksToggleVisibilityRenameAndOpenTheEditScreen() {
        add("Home", 47.5, 8);
        ImageButton visibility = row(0).findViewById(R.id.visibility_button);
        // getCreatedFromResId tells which drawable resource the button currently shows.
        assertEquals(R.drawable.ic_visible, shadowOf(visibility.getDrawable()).getCreatedFromResId());
        visibility.performClick();
        assertEquals(R.drawable.ic_not_visible, shadowOf(visibility.getDrawable()).getCreatedFromResId());
        // The toggle is written to the store, not only redrawn.
        assertFalse(stored().get(0).visible);

        // Tapping the name opens an inline name editor in the row.
        row(0).findViewById(R.id.name_text).performClick();
        EditText nameEdit = (EditText) view(R.id.name_edit);
        assertEquals(View.VISIBLE, nameEdit.getVisibility());
        // A name of only a space is rejected with an error and the stored name stays "Home".
        nameEdit.setText(" ");
        nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNotNull(nameEdit.getError());
        assertEquals("Home", stored().get(0).name);
        nameEdit.setText("Cabin");
        nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Cabin", stored().get(0).name);
        // A valid name closes the editor and updates both the store and the row.
        assertEquals(View.GONE, nameEdit.getVisibility());
        assertEquals(List.of("Cabin"), rowNames());

        // Tapping the row itself opens the edit screen for that beacon.
        row(0).performClick();
        assertEquals("Cabin", ((EditText) view(R.id.name_input)).getText().toString());
    }

    @Test
    public void saveWithAnEmptyNameOrABadNumberShowsErrorsAndStoresNothing() {
        view(R.id.add_button).performClick();
        // An empty name and a non-numeric latitude each get an error, while the untouched
        // longitude gets none. Nothing is stored and the edit screen stays open.
        type(R.id.name_input, "");
        type(R.id.latitude_input, "north");
        view(R.id.save_button).performClick();
        assertNotNull(((EditText) view(R.id.name_input)).getError());
        assertNotNull(((EditText) view(R.id.latitude_input)).getError());
        assertNull(((EditText) view(R.id.longitude_input)).getError());
        assertTrue(stored().isEmpty());
        assertTrue(shown() instanceof BeaconEditFragment);
    }

    @Test
    public void chartPlotsPressureReadingsAndTheFirstFixShowsAltitudeAndResorts() {
        add("North", 48, 8);
        add("South", 46.5, 8);
        assertEquals(List.of("South", "North"), rowNames());
        // Each reading is followed by ten simulated minutes on the main looper, so the three
        // readings are ten minutes apart.
        for (float pressure : new float[] {1000f, 1001f, 1002f}) {
            device.pressure(pressure);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        }
        LineChart chart = (LineChart) view(R.id.chart);
        assertEquals(3, chart.getData().dataSet.entries.size());
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The tap at the origin selects the first reading, 1000 hPa, labelled 20 minutes old and
        // printed with two decimals.
        assertEquals("20 min ago: 1000.00 hPa", ((TextView) view(R.id.chart_value)).getText().toString());

        controller.pause();
        // Pausing must release both the sensor and the location listeners.
        assertTrue(device.nothingListens());
        controller.resume();
        // After resume, a fix at 47.9°N puts North 0.1° away, about 11 km, and South 1.4° away,
        // about 156 km, so the order flips. The fix's 500 m altitude is shown as well.
        device.fix(47.9, 8, 500);
        assertEquals("Altitude: 500 m", ((TextView) view(R.id.altitude_text)).getText().toString());
        assertEquals(List.of("North", "South"), rowNames());
    }

    @Test
    public void repositoryInsertsUpdatesAndDeletesInATransaction() {
        BeaconRepository repository = new BeaconRepository(device.app);
        // Id 0 inserts a new beacon. Description, icon and range are optional and may be null, as
        // with Hut.
        repository.update(new Beacon(0, "Peak", new Coordinate(46.5, 7.9), true, "summit", 3, 50f));
        repository.update(new Beacon(0, "Hut", new Coordinate(46.4, 7.8), false, null, null, null));
        Beacon peak = repository.getAllBeacons().get(0);
        assertEquals("summit", peak.description);
        assertEquals(Integer.valueOf(3), peak.icon);
        assertEquals(Float.valueOf(50f), peak.range);
        assertNull(repository.getAllBeacons().get(1).range);

        // Passing the stored id updates that row instead of inserting, so the count stays two.
        repository.update(new Beacon(peak.id, "Summit", peak.coordinate, false, null, null, null));
        assertEquals("Summit", repository.getAllBeacons().get(0).name);
        assertEquals(2, repository.getAllBeacons().size());

        // The delete runs between begin and end of the task runner, leaving only Hut.
        repository.taskRunner.begin();
        repository.taskRunner.execute(new DeleteBeaconTask(repository, peak));
        repository.taskRunner.end();
        assertEquals(List.of("Hut"), repository.getAllBeacons().stream().map(b -> b.name).toList());
    }
}
