package app.compass.core.shared;

import android.content.Context;

/**
 * The user's settings.
 */
public final class UserPreferences {
   public final CoordinateFormatter formatter = new CoordinateFormatter();

   public UserPreferences(Context context) {
   }
}
