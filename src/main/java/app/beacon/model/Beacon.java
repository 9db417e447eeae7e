/*
 * Holds one beacon's values, fixed at construction; an edit builds a new Beacon and hands it to
 * BeaconRepository.update, which uses id to choose insert or update.
 */
package app.beacon.model;

import app.compass.core.shared.Coordinate;

/**
 * A place to find again. id 0 marks a beacon that is not stored yet.
 */
public final class Beacon {
   public final long id;
   public final String name;
   public final Coordinate coordinate;
   public final boolean visible;
   public final String description;
   /**
    * Boxed so icon and range can be null, matching the nullable columns icon and beacon_range.
    */
   public final Integer icon;
   public final Float range;

   public Beacon(long id, String name, Coordinate coordinate, boolean visible, String description, Integer icon, Float range) {
      this.id = id;
      this.name = name;
      this.coordinate = coordinate;
      this.visible = visible;
      this.description = description;
      this.icon = icon;
      this.range = range;
   }
}
