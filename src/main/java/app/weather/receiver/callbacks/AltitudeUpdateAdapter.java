/*
 * Kotlin function reference bound to a WeatherUpdateReceiver that records an altitude update.
 * Together with the pressure flag, whichever of the two arrives second triggers notifyReady, and
 * the result is always false.
 */
package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AltitudeUpdateAdapter extends FunctionReference implements Function0 {
   public AltitudeUpdateAdapter(WeatherUpdateReceiver receiver) {
      super(0, receiver);
   }

   @Override
   public final String getName() {
      return "onAltitudeUpdate";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(WeatherUpdateReceiver.class);
   }

   @Override
   public final String getSignature() {
      return "onAltitudeUpdate()Z";
   }

   @Override
   public Boolean invoke() {
      WeatherUpdateReceiver receiver = (WeatherUpdateReceiver) this.receiver;
      // The flag is set without checking its old value, so each call made while pressure is
      // already set calls notifyReady again.
      receiver.altitudeReceived = true;
      if (receiver.pressureReceived) {
         receiver.notifyReady();
      }
      return Boolean.FALSE;
   }
}
