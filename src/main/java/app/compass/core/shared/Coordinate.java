/*
 * Holds a latitude and longitude in degrees as given; nothing checks their ranges.
 */
package app.compass.core.shared;

/**
 * A position in degrees.
 */
public final class Coordinate {
   public final double latitude;
   public final double longitude;

   public Coordinate(double latitude, double longitude) {
      this.latitude = latitude;
      this.longitude = longitude;
   }
}
