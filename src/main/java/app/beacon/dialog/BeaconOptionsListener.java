/*
 * Long-pressing a beacon row opens an alert dialog titled with the beacon's name and showing its
 * formatted coordinate, with edit, cancel and delete buttons. Edit swaps the fragment holder for
 * an edit screen for this beacon. Delete runs a delete task through the repository's task runner,
 * then reloads every beacon from the fragment's repository, sorts them by distance, and refreshes
 * the adapter and the empty-state view. The owning view holder's fragment supplies the repository,
 * GPS provider, adapter, locations and preferences that both buttons use.
 */
package app.beacon.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.obnorix.smartcompass.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Comparator;

import app.beacon.data.repository.BeaconRepository;
import app.beacon.data.repository.DeleteBeaconTask;
import app.beacon.model.Beacon;
import app.beacon.model.DistanceCalculator;
import app.compass.core.beacon.ui.BeaconEditFragment;
import app.compass.core.beacon.ui.BeaconListFragment;
import app.sensors.gps.GpsProvider;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows options for each Beacon.
 */
public final class BeaconOptionsListener implements View.OnLongClickListener {

  public final BeaconListFragment.BeaconViewHolder owner;
  public final Beacon beacon;

  public BeaconOptionsListener(BeaconListFragment.BeaconViewHolder owner, Beacon beacon) {
    this.owner = owner;
    this.beacon = beacon;
  }

  /**
   * Returns true in every case, so the long press counts as handled even when the fragment has no
   * activity and no dialog appears.
   */
  @Override public final boolean onLongClick(View view) {
    FragmentActivity activity = owner.fragment.getActivity();
    AlertDialog dialog = null;
    if (activity != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setPositiveButton(R.string.edit_beacon, new DialogInterface.OnClickListener() {
        @Override public final void onClick(DialogInterface di, int i) {
          FragmentManager fragmentManager = owner.fragment.getParentFragmentManager();
          Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "parentFragmentManager");
          FragmentTransaction transaction =
            fragmentManager.beginTransaction();
          Intrinsics.checkExpressionValueIsNotNull(transaction, "beginTransaction()");
          BeaconRepository repository = BeaconListFragment.getBeaconRepository(owner.fragment);
          GpsProvider gps =
            owner.fragment.gps;
          // Throws an uninitialized-property error if the fragment's GPS provider was never set.
          if (gps == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gps");
            throw null;
          }
          // The edit fragment gets the repository, the GPS provider and this beacon, with null as
          // its third argument.
          transaction.replace(R.id.fragment_holder, new BeaconEditFragment(repository, gps, null, beacon));
          // The back stack entry lets Back return to the beacon list after editing.
          transaction.addToBackStack(transaction.getClass().getName());
          Intrinsics.checkExpressionValueIsNotNull(transaction, "addToBackStack(javaClass.name)");
          transaction.commit();
        }
      });
      builder.setNeutralButton(R.string.dialog_cancel, NoOpClickListener.INSTANCE);
      builder.setNegativeButton(R.string.delete_beacon, new DialogInterface.OnClickListener() {
        @Override public final void onClick(DialogInterface di, int i) {
          BeaconRepository repository = BeaconListFragment.getBeaconRepository(owner.fragment);
          if (beacon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beacon");
            throw null;
          }
          // The delete task runs between begin and end on the repository's task runner, and the
          // list is rebuilt only after end returns.
          repository.taskRunner.begin();
          repository.taskRunner.execute(new DeleteBeaconTask(repository, beacon));
          repository.taskRunner.end();
          BeaconListFragment.BeaconAdapter adapter =
            owner.fragment.adapter;
          if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          }
          BeaconRepository
            fragmentRepo = owner.fragment.beaconRepo;
          if (fragmentRepo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("beaconRepo");
            throw null;
          }
          // Re-sort the remaining beacons by distance
          adapter.beacons = CollectionsKt.sortedWith(fragmentRepo.getAllBeacons(), new Comparator<Beacon>() {
            // Both distances are recomputed on every comparison from the fragment's current and
            // reference locations, and compareValues places a null distance before any number.
            @Override public int compare(Beacon first, Beacon second) {
              Float firstDistance = DistanceCalculator.calculate(BeaconListFragment.getLocation(owner.fragment),
                first.coordinate, BeaconListFragment.getReferenceLocation(owner.fragment), 0.0F, false, 8)
                .distance;
              return ComparisonsKt.compareValues(
                firstDistance,
                DistanceCalculator.calculate(BeaconListFragment.getLocation(owner.fragment),
                  second.coordinate, BeaconListFragment.getReferenceLocation(owner.fragment), 0.0F, false, 8)
                  .distance);
            }
          });
          // Notifies the adapter because its whole list was replaced.
          adapter.notifyDataSetChanged();
          BeaconListFragment.BeaconAdapter currentAdapter =
            owner.fragment.adapter;
          if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
          }
          // Passes true when at least one beacon remains and false when the list is now empty.
          owner.fragment.updateEmptyState(
            !currentAdapter.beacons.isEmpty());
        }
      });
      builder.setMessage(BeaconListFragment.getPrefs(owner.fragment).formatter.format(beacon.coordinate));
      builder.setTitle(beacon.name);
      dialog = builder.create();
    }
    // The dialog stays null when the fragment has no activity, so nothing is shown.
    if (dialog != null)
      dialog.show();
    return true;
  }
}
