/*
 * Removes the row whose id matches the beacon's. As a Runnable it can go through
 * TaskRunner.execute to share one transaction with other writes; an unsaved beacon with id 0
 * matches no row.
 */
package app.beacon.data.repository;

import app.beacon.model.Beacon;

/**
 * Deletes one beacon.
 */
public final class DeleteBeaconTask implements Runnable {
   private final BeaconRepository repository;
   private final Beacon beacon;

   public DeleteBeaconTask(BeaconRepository repository, Beacon beacon) {
      this.repository = repository;
      this.beacon = beacon;
   }

   @Override
   public void run() {
      repository.getWritableDatabase().delete(BeaconRepository.TABLE, "id = ?", new String[]{String.valueOf(beacon.id)});
   }
}
