/*
 * Handles clicks in a beacon list row, with kind picking the action on the row's BeaconViewHolder
 * (holder) and its Beacon (item). Kind 0 flips the beacon's visibility in the repository and on
 * the row, kind 1 shows the list's name editor and marks the beacon as selected, and kind 2 swaps
 * in a BeaconEditFragment for it. Any other kind throws.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.beacon.model.Beacon;
import app.compass.core.beacon.ui.BeaconEditFragment;
import app.compass.core.beacon.ui.BeaconListFragment;
import com.obnorix.smartcompass.R;

public final class ItemClickListener implements View.OnClickListener {
	public final int kind;
	public final Object item;
	public final Object holder;

	/**
	 * Arguments arrive as kind, holder, item, which differs from the field order above.
	 */
	public ItemClickListener(int kind, Object holder, Object item) {
		this.kind = kind;
		this.holder = holder;
		this.item = item;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		if (kind != 0) {
			if (kind != 1) {
				if (kind == 2) {
					FragmentManager fragmentManager = ((BeaconListFragment.BeaconViewHolder) this.holder).fragment.getParentFragmentManager();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					BeaconListFragment fragment = ((BeaconListFragment.BeaconViewHolder) this.holder).fragment;
					transaction.replace(R.id.fragment_holder,
						new BeaconEditFragment(BeaconListFragment.getBeaconRepository(fragment), fragment.gps, null, (Beacon) this.item));
					transaction.commit();
					return;
				}
				throw null;
			}
			BeaconListFragment.getNameEdit(((BeaconListFragment.BeaconViewHolder) this.holder).fragment).setVisibility(View.VISIBLE);
			((BeaconListFragment.BeaconViewHolder) this.holder).fragment.selectedBeacon = (Beacon) this.item;
			return;
		}
		Beacon beacon = (Beacon) this.item;
		BeaconListFragment.BeaconViewHolder beaconViewHolder = (BeaconListFragment.BeaconViewHolder) this.holder;
		// The new state comes from the holder's flag, not from beacon.visible, so the row's own
		// record decides which way the toggle goes.
		boolean visible = !beaconViewHolder.visible;
		// copy of the beacon with its visibility toggled
		Beacon updated = new Beacon(beacon.id, beacon.name, beacon.coordinate, visible, beacon.description, beacon.icon, beacon.range);
		BeaconListFragment.getBeaconRepository(beaconViewHolder.fragment).update(updated);
		// The row's flag and icon follow the copy that was just written to the repository.
		beaconViewHolder.visible = updated.visible;
		beaconViewHolder.visibilityButton.setImageResource(beaconViewHolder.visible ? R.drawable.ic_visible : R.drawable.ic_not_visible);
	}
}
