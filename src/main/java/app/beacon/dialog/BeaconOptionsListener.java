package app.beacon.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.obnorix.smartcompass.R;

import java.util.Comparator;

import app.beacon.data.repository.BeaconRepository;
import app.beacon.data.repository.DeleteBeaconTask;
import app.beacon.model.Beacon;
import app.beacon.model.DistanceCalculator;
import app.sensors.gps.GpsProvider;

import t1.k.d.r;
import t1.k.d.z;

/**
 * Shows options for each Beacon.
 */
public final class BeaconOptionsListener implements View.OnLongClickListener {

  public final BeaconListFragment.BeaconHolder owner;
  public final Beacon beacon;

  public BeaconOptionsListener(BeaconListFragment.BeaconHolder owner, Beacon beacon) {
    this.owner = owner;
    this.beacon = beacon;
  }

  /**
   * Always returns true, so the long click counts as handled even when no dialog could be built.
   */
  @Override public final boolean onLongClick(View view) {
    t1.k.d.e activity = owner.fragment.i();
    AlertDialog dialog = null;
    // Without an attached activity there is nothing to build the dialog on, and the press is
    // silently ignored.
    if (activity != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setPositiveButton(R.string.edit_beacon, new DialogInterface.OnClickListener() {
        @Override public final void onClick(DialogInterface di, int i) {
          r fragmentManager = owner.fragment.t();
          u1.m.b.g.b(fragmentManager, "parentFragmentManager");
          z transaction =
            new t1.k.d.a(fragmentManager);
          u1.m.b.g.b(transaction, "beginTransaction()");
          BeaconRepository repository = BeaconListFragment.getBeaconRepository(owner.fragment);
          GpsProvider gps =
            owner.fragment.gps;
          // Each required field is checked before use, and a missing one ends the click with an
          // exception instead of a half-done edit or refresh.
          if (gps == null) {
            u1.m.b.g.f("gps");
            throw null;
          }
          transaction.g(R.id.fragment_holder, new BeaconEditFragment(repository, gps, null, beacon));
          transaction.c(t1.k.d.a.class.getName());
          u1.m.b.g.b(transaction, "addToBackStack(javaClass.name)");
          transaction.e();
        }
      });
      builder.setNeutralButton(R.string.dialog_cancel, NoOpClickListener.INSTANCE);
      builder.setNegativeButton(R.string.delete_beacon, new DialogInterface.OnClickListener() {
        @Override public final void onClick(DialogInterface di, int i) {
          BeaconRepository repository = BeaconListFragment.getBeaconRepository(owner.fragment);
          if (beacon == null) {
            u1.m.b.g.e("beacon");
            throw null;
          }
          // The delete runs between begin and end on the repository's task runner, before the list
          // is re-read below.
          repository.taskRunner.begin();
          repository.taskRunner.execute(new DeleteBeaconTask(repository, beacon));
          repository.taskRunner.end();
          BeaconListFragment.BeaconAdapter adapter =
            owner.fragment.adapter;
          if (adapter == null) {
            u1.m.b.g.f("adapter");
            throw null;
          }
          BeaconRepository
            fragmentRepo = owner.fragment.beaconRepo;
          if (fragmentRepo == null) {
            u1.m.b.g.f("beaconRepo");
            throw null;
          }
          // Re-sort the remaining beacons by distance
          adapter.beacons = u1.j.d.h(fragmentRepo.getAllBeacons(), new Comparator<Beacon>() {
            // Both sides are measured from the fragment's current and reference locations, and the
            // distances are recalculated on every comparison.
            @Override public int compare(Beacon t, Beacon t1) {
              Beacon it = t;
              Float f = DistanceCalculator.calculate(BeaconListFragment.getLocation(owner.fragment),
                it.location, BeaconListFragment.getReferenceLocation(owner.fragment), 0.0F, false, 8)
                .distance;
              Beacon it2 = t1;
              return t1.b.k.j.i.s(
                f,
                DistanceCalculator.calculate(BeaconListFragment.getLocation(owner.fragment),
                  it2.location, BeaconListFragment.getReferenceLocation(owner.fragment), 0.0F, false, 8)
                  .distance);
            }
          });
          // Listeners are told about the new list only after it has been replaced and sorted.
          adapter.notifier.notifyChanged();
          BeaconListFragment.BeaconAdapter currentAdapter =
            owner.fragment.adapter;
          if (currentAdapter == null) {
            u1.m.b.g.f("adapter");
            throw null;
          }
          // Passes true while beacons remain, false once the last one is deleted.
          owner.fragment.updateEmptyState(
            !currentAdapter.beacons.isEmpty());
        }
      });
      builder.setMessage(BeaconListFragment.getDetails(owner.fragment).formatter.format(beacon.location));
      builder.setTitle(beacon.name);
      dialog = builder.create();
    }
    if (dialog != null)
      dialog.show();
    return true;
  }
}
