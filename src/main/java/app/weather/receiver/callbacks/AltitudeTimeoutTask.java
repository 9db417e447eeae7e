/*
 * Timer callback that sets the receiver's altitude flag if no altitude reading came first, so
 * notifyReady can still follow once pressure is in.
 */
package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import java.util.TimerTask;

/**
 * A TimerTask that marks the altitude as received when a timeout expires.
 */
public final class AltitudeTimeoutTask extends TimerTask {
   public final WeatherUpdateReceiver receiver;

   @Override
   public void run() {
      // Skipping an already set flag keeps the timeout from calling notifyReady a second time.
      if (!receiver.altitudeReceived) {
         receiver.altitudeReceived = true;
         if (receiver.pressureReceived) {
            receiver.notifyReady();
         }
      }
      cancel();
   }

   public AltitudeTimeoutTask(WeatherUpdateReceiver receiver) {
      this.receiver = receiver;
   }
}
