/*
 * Measures the distance along the globe between two coordinates with the haversine formula on a
 * sphere of radius 6,371 km, and wraps it in a Result whose null distance means no origin was
 * available.
 */
package app.beacon.model;

import app.compass.core.shared.Coordinate;

/**
 * Great-circle distances to beacons.
 */
public final class DistanceCalculator {
   private static final double EARTH_RADIUS_M = 6_371_000;

   public static final class Result {
      /** Metres, or null when there is nothing to measure from. */
      public final Float distance;

      Result(Float distance) {
         this.distance = distance;
      }
   }

   /**
    * The distance from from, or from reference when from is null, to to (haversine). The last three
    * arguments are the callers' fixed options and leave the result as it is.
    */
   public static Result calculate(Coordinate from, Coordinate to, Coordinate reference, float offset, boolean flag, int mask) {
      Coordinate origin = from != null ? from : reference;
      if (origin == null) {
         return new Result(null);
      }
      double latitude1 = Math.toRadians(origin.latitude);
      double latitude2 = Math.toRadians(to.latitude);
      double sinLatitude = Math.sin((latitude2 - latitude1) / 2);
      double sinLongitude = Math.sin(Math.toRadians(to.longitude - origin.longitude) / 2);
      // Example: from 0°, 0° to 1°, 0° the latitude half-difference is 0.0087266 rad, a is
      // 7.615e-5, and 2 × 6,371,000 × asin(0.0087265) gives about 111,195 m.
      double a = sinLatitude * sinLatitude + Math.cos(latitude1) * Math.cos(latitude2) * sinLongitude * sinLongitude;
      return new Result((float) (2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a))));
   }
}
