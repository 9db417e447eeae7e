/*
 * Builds the beacon list screen. When the view is created it makes its own GPS provider,
 * barometer, repository and preferences, then sorts the stored beacons by distance and shows them
 * through BeaconAdapter. While resumed it subscribes to GPS and barometer updates: each GPS fix
 * refreshes the altitude text and re-sorts the list, and each pressure reading is appended to the
 * chart. Renaming goes through the name edit, and adding opens BeaconEditFragment on the back
 * stack.
 */
package app.compass.core.beacon.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.obnorix.smartcompass.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.beacon.data.repository.BeaconRepository;
import app.beacon.dialog.BeaconOptionsListener;
import app.beacon.model.Beacon;
import app.beacon.model.DistanceCalculator;
import app.chart.altitude.AltitudeUpdateReference;
import app.chart.altitude.ChartConfigurator;
import app.chart.altitude.ChartSelectionListener;
import app.chart.altitude.PressureUpdateReference;
import app.compass.core.shared.Coordinate;
import app.compass.core.shared.UserPreferences;
import app.sensors.barometer.Barometer;
import app.sensors.gps.GpsProvider;
import k1.c.a.a.e.h;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import unnamed.ItemClickListener;

/**
 * The beacons, nearest first, with a name edit for renaming and a button to add one, below the GPS
 * altitude and a chart of the pressure readings taken while the list is open.
 */
public final class BeaconListFragment extends Fragment implements ChartSelectionListener {
   public GpsProvider gps;
   public Barometer barometer;
   public BeaconAdapter adapter;
   public BeaconRepository beaconRepo;
   /**
    * Read by rename, so it has to be set before the name edit's Done action fires.
    */
   public Beacon selectedBeacon;
   public UserPreferences prefs;
   /** The last known location when the list opened, for distances before a fresh fix. */
   public Coordinate referenceLocation;
   private EditText nameEdit;
   private TextView emptyText;
   private TextView altitudeText;
   private TextView chartValue;
   private LineChart chart;
   /**
    * Parallel lists: entry i of pressureTimes is the elapsedRealtime at which entry i of pressures
    * was read.
    */
   private final List<Long> pressureTimes = new ArrayList<>();
   private final List<Float> pressures = new ArrayList<>();

   public BeaconListFragment() {
      super(R.layout.fragment_beacon_list);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Context context = requireContext();
      gps = new GpsProvider(context);
      barometer = new Barometer(context);
      beaconRepo = new BeaconRepository(context);
      prefs = new UserPreferences(context);
      // Read once here, so distances can be measured before the first live fix arrives.
      referenceLocation = gps.lastKnownLocation();
      adapter = new BeaconAdapter();
      RecyclerView list = view.findViewById(R.id.beacon_list);
      list.setLayoutManager(new LinearLayoutManager(context));
      list.setAdapter(adapter);
      emptyText = view.findViewById(R.id.empty_text);
      nameEdit = view.findViewById(R.id.name_edit);
      // Only the Done action renames; rename always returns true, so the action is consumed
      // whether or not the name was accepted.
      nameEdit.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE && rename());
      // gps.location is passed as the start position, so a new beacon starts at the current fix
      // when there is one; addToBackStack lets BeaconEditFragment return here by popping.
      view.findViewById(R.id.add_button).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
         .replace(R.id.fragment_holder, new BeaconEditFragment(beaconRepo, gps, gps.location, null))
         .addToBackStack(null)
         .commit());
      altitudeText = view.findViewById(R.id.altitude_text);
      chartValue = view.findViewById(R.id.chart_value);
      chart = view.findViewById(R.id.chart);
      // The fragment is passed as the ChartSelectionListener that receives onValueSelected and
      // onNothingSelected.
      new ChartConfigurator(chart, 0, this);
      // Sorted once here; later sorts follow each GPS fix and each rename.
      sortBeacons();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Subscribing here and unsubscribing in onPause ties the GPS and barometer readings to the
      // visible screen.
      gps.subscribe(new AltitudeUpdateReference(this));
      barometer.subscribe(new PressureUpdateReference(this));
   }

   @Override
   public void onPause() {
      super.onPause();
      gps.unsubscribe(new AltitudeUpdateReference(this));
      barometer.unsubscribe(new PressureUpdateReference(this));
   }

   @Override
   public void onValueSelected(Duration duration, float value) {
      // The selected point's offset is shown in whole minutes, since toMinutes drops the seconds.
      chartValue.setText(getString(R.string.chart_value, duration.toMinutes(), value));
   }

   @Override
   public void onNothingSelected() {
      chartValue.setText("");
   }

   /**
    * Renames the selected beacon to the name edit's text and hides the edit; an empty name shows an
    * error instead.
    */
   private boolean rename() {
      String name = nameEdit.getText().toString().trim();
      if (name.isEmpty()) {
         nameEdit.setError(getString(R.string.error_empty_name));
         // Returning true keeps the edit open with its error for another try.
         return true;
      }
      Beacon beacon = selectedBeacon;
      // The nonzero id makes update rewrite the existing row rather than insert a new one.
      beaconRepo.update(new Beacon(beacon.id, name, beacon.coordinate, beacon.visible, beacon.description, beacon.icon, beacon.range));
      nameEdit.setVisibility(View.GONE);
      // Re-sorting reloads from the database, so the list shows the new name.
      sortBeacons();
      return true;
   }

   /**
    * Reads the beacons and shows them nearest first, measured as the options dialog measures.
    */
   private void sortBeacons() {
      // compareValues puts null before any number and treats two nulls as equal; sortedWith is
      // stable, so with no origin every distance is null and the rows keep the repository's id
      // order.
      adapter.beacons = CollectionsKt.sortedWith(beaconRepo.getAllBeacons(),
         (first, second) -> ComparisonsKt.compareValues(distance(first), distance(second)));
      adapter.notifyDataSetChanged();
      updateEmptyState(!adapter.beacons.isEmpty());
   }

   private Float distance(Beacon beacon) {
      // Uses the live fix when there is one, else referenceLocation.
      return DistanceCalculator.calculate(gps.location, beacon.coordinate, referenceLocation, 0.0F, false, 8).distance;
   }

   public void updateEmptyState(boolean hasBeacons) {
      emptyText.setVisibility(hasBeacons ? View.GONE : View.VISIBLE);
   }

   public static BeaconRepository getBeaconRepository(BeaconListFragment fragment) {
      return fragment.beaconRepo;
   }

   public static Coordinate getLocation(BeaconListFragment fragment) {
      // null before the first GPS fix.
      return fragment.gps.location;
   }

   public static Coordinate getReferenceLocation(BeaconListFragment fragment) {
      return fragment.referenceLocation;
   }

   public static UserPreferences getPrefs(BeaconListFragment fragment) {
      return fragment.prefs;
   }

   /**
    * Shows the altitude of the GPS fix and sorts the list from it.
    */
   public static void handleAltitudeUpdate(BeaconListFragment fragment) {
      fragment.altitudeText.setText(fragment.getString(R.string.altitude, fragment.gps.altitude));
      // A new fix moves the origin, so distances and the order can change.
      fragment.sortBeacons();
   }

   /**
    * Adds the barometer's reading to the chart, each reading at its hours before now.
    */
   public static void handlePressureUpdate(BeaconListFragment fragment) {
      long now = SystemClock.elapsedRealtime();
      fragment.pressureTimes.add(now);
      fragment.pressures.add(fragment.barometer.pressure);
      List<h> entries = new ArrayList<>();
      for (int i = 0; i < fragment.pressures.size(); i++) {
         // x is hours relative to now, so older readings are negative: a reading taken 30 minutes
         // ago gives −1,800,000 ms / 3,600,000 = −0.5, and the newest is always at 0.
         entries.add(new h((fragment.pressureTimes.get(i) - now) / 3_600_000f, fragment.pressures.get(i)));
      }
      // The whole data set is rebuilt from both lists on each reading.
      fragment.chart.setData(new LineData(new LineDataSet(entries, fragment.getString(R.string.pressure))));
   }

   public static EditText getNameEdit(BeaconListFragment fragment) {
      return fragment.nameEdit;
   }

   public final class BeaconAdapter extends RecyclerView.Adapter<BeaconViewHolder> {
      /**
       * Replaced as a whole by sortBeacons, which then calls notifyDataSetChanged.
       */
      public List<Beacon> beacons = new ArrayList<>();

      @Override
      public BeaconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The adapter is an inner class, so BeaconListFragment.this gives each holder its
         // fragment.
         return new BeaconViewHolder(BeaconListFragment.this,
            LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_beacon, parent, false));
      }

      @Override
      public void onBindViewHolder(BeaconViewHolder holder, int position) {
         Beacon beacon = beacons.get(position);
         holder.name.setText(beacon.name);
         holder.visible = beacon.visible;
         holder.visibilityButton.setImageResource(beacon.visible ? R.drawable.ic_visible : R.drawable.ic_not_visible);
         // Listeners are set again on every bind because holders are recycled; each new listener
         // carries the beacon now shown, so a click never acts on the row's earlier beacon.
         holder.visibilityButton.setOnClickListener(new ItemClickListener(0, holder, beacon));
         holder.name.setOnClickListener(new ItemClickListener(1, holder, beacon));
         holder.itemView.setOnClickListener(new ItemClickListener(2, holder, beacon));
         holder.itemView.setOnLongClickListener(new BeaconOptionsListener(holder, beacon));
      }

      @Override
      public int getItemCount() {
         return beacons.size();
      }
   }

   public static final class BeaconViewHolder extends RecyclerView.ViewHolder {
      public final BeaconListFragment fragment;
      public final TextView name;
      public final ImageButton visibilityButton;
      /**
       * Copied from the bound beacon in onBindViewHolder.
       */
      public boolean visible;

      public BeaconViewHolder(BeaconListFragment fragment, View view) {
         super(view);
         this.fragment = fragment;
         name = view.findViewById(R.id.name_text);
         visibilityButton = view.findViewById(R.id.visibility_button);
      }
   }
}
