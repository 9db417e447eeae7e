/*
 * Turns GPS fixes into a Coordinate and an altitude held in public fields, and notifies
 * subscribers after each fix. Listening starts and stops with AbstractSensor's subscriber list,
 * while lastKnownLocation works without subscribing. Both lastKnownLocation and startListening
 * catch the SecurityException raised when the location permission is not granted.
 */
package app.sensors.gps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.compass.core.shared.Coordinate;
import app.sensors.AbstractSensor;

/**
 * The GPS: location and altitude of the latest fix.
 */
public final class GpsProvider extends AbstractSensor implements LocationListener {
   private final LocationManager locationManager;
   /** null before the first fix. */
   public Coordinate location;
   /** Metres. */
   public float altitude;

   public GpsProvider(Context context) {
      locationManager = context.getSystemService(LocationManager.class);
   }

   /**
    * The last location the system knows, or null when there is none or no permission.
    */
   public Coordinate lastKnownLocation() {
      try {
         Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
         return last == null ? null : new Coordinate(last.getLatitude(), last.getLongitude());
      } catch (SecurityException e) {
         return null;
      }
   }

   @Override
   protected void startListening() {
      try {
         // A minimum time and distance of zero ask for every fix; the main looper delivers fixes
         // on the UI thread, where subscribers update views.
         locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, this, Looper.getMainLooper());
      } catch (SecurityException e) {
         // Without the location permission there are no fixes.
      }
   }

   @Override
   protected void stopListening() {
      locationManager.removeUpdates(this);
   }

   @Override
   public void onLocationChanged(Location fix) {
      // Both fields are written before notifySubscribers, so subscribers see one consistent fix.
      location = new Coordinate(fix.getLatitude(), fix.getLongitude());
      altitude = (float) fix.getAltitude();
      notifySubscribers();
   }
}
