/*
 * Formats with Locale.US so the decimal separator is a dot on every device; %.6f rounds, so
 * 47.1234567 becomes 47.123457.
 */
package app.compass.core.shared;

import java.util.Locale;

/**
 * Shows a coordinate as "47.123456°, 8.654321°".
 */
public final class CoordinateFormatter {

   public String format(Coordinate coordinate) {
      return String.format(Locale.US, "%.6f°, %.6f°", coordinate.latitude, coordinate.longitude);
   }
}
