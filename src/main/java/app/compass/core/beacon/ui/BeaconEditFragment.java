/*
 * Fills three text fields from an existing beacon or a starting position, then on save validates
 * them, stores the beacon through BeaconRepository.update and returns to the list. The beacon
 * passed in decides between editing and creating: null means a new beacon with id 0, which update
 * inserts, and otherwise the stored id is kept and its row rewritten. The repository and the GPS
 * provider come from the caller, so the list and this screen work on the same repository.
 */
package app.compass.core.beacon.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obnorix.smartcompass.R;

import app.beacon.data.repository.BeaconRepository;
import app.beacon.model.Beacon;
import app.compass.core.shared.Coordinate;
import app.sensors.gps.GpsProvider;
import kotlin.text.StringsKt;

/**
 * Edits a beacon's name and coordinate, or a new beacon's when beacon is null. A new beacon starts
 * at the given location, or else at the last known one.
 */
public final class BeaconEditFragment extends Fragment {
   private final BeaconRepository repository;
   private final GpsProvider gps;
   private final Coordinate initialLocation;
   private final Beacon beacon;

   public BeaconEditFragment(BeaconRepository repository, GpsProvider gps, Coordinate initialLocation, Beacon beacon) {
      super(R.layout.fragment_beacon_edit);
      this.repository = repository;
      this.gps = gps;
      this.initialLocation = initialLocation;
      this.beacon = beacon;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      EditText name = view.findViewById(R.id.name_input);
      EditText latitude = view.findViewById(R.id.latitude_input);
      EditText longitude = view.findViewById(R.id.longitude_input);
      // Chosen in order: the edited beacon's own position, then the position handed in, then the
      // system's last known location; when all three are null the fields stay empty for typing.
      Coordinate start = beacon != null ? beacon.coordinate
         : initialLocation != null ? initialLocation : gps.lastKnownLocation();
      if (beacon != null) {
         name.setText(beacon.name);
      }
      if (start != null) {
         latitude.setText(String.valueOf(start.latitude));
         longitude.setText(String.valueOf(start.longitude));
      }
      view.findViewById(R.id.save_button).setOnClickListener(v -> save(name, latitude, longitude));
   }

   /**
    * Stores the beacon and returns to the list; an empty name or a field that is not a number gets
    * an error instead, and nothing is stored.
    */
   private void save(EditText nameInput, EditText latitudeInput, EditText longitudeInput) {
      // Trimming makes a name of only spaces count as empty.
      String name = nameInput.getText().toString().trim();
      Double latitude = StringsKt.toDoubleOrNull(latitudeInput.getText().toString());
      Double longitude = StringsKt.toDoubleOrNull(longitudeInput.getText().toString());
      // Every field is checked before returning, so all bad fields show their errors at once
      // rather than one per tap.
      if (name.isEmpty()) {
         nameInput.setError(getString(R.string.error_empty_name));
      }
      if (latitude == null) {
         latitudeInput.setError(getString(R.string.error_number));
      }
      if (longitude == null) {
         longitudeInput.setError(getString(R.string.error_number));
      }
      if (name.isEmpty() || latitude == null || longitude == null) {
         return;
      }
      Coordinate coordinate = new Coordinate(latitude, longitude);
      // A new beacon starts visible with no description, icon or range; an edited one keeps those
      // four from the stored beacon, so only the name and coordinate change.
      repository.update(beacon == null
         ? new Beacon(0, name, coordinate, true, null, null, null)
         : new Beacon(beacon.id, name, coordinate, beacon.visible, beacon.description, beacon.icon, beacon.range));
      FragmentManager fragmentManager = getParentFragmentManager();
      // The list's add button puts this screen on the back stack, so popping returns to that list;
      // without a back stack entry a fresh list replaces this screen.
      if (fragmentManager.getBackStackEntryCount() > 0) {
         fragmentManager.popBackStack();
      } else {
         fragmentManager.beginTransaction().replace(R.id.fragment_holder, new BeaconListFragment()).commit();
      }
   }
}
