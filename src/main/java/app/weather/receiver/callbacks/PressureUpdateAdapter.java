/*
 * Kotlin function reference bound to a WeatherUpdateReceiver that records a pressure update and
 * calls notifyReady if the altitude flag is already set. The result is always false.
 */
package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PressureUpdateAdapter extends FunctionReference implements Function0 {
   public PressureUpdateAdapter(WeatherUpdateReceiver receiver) {
      super(0, receiver);
   }

   @Override
   public final String getName() {
      return "onPressureUpdate";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(WeatherUpdateReceiver.class);
   }

   @Override
   public final String getSignature() {
      return "onPressureUpdate()Z";
   }

   @Override
   public Boolean invoke() {
      WeatherUpdateReceiver receiver = (WeatherUpdateReceiver) this.receiver;
      // The old flag is not checked, so each repeated call made after altitude is set calls
      // notifyReady again.
      receiver.pressureReceived = true;
      if (receiver.altitudeReceived) {
         receiver.notifyReady();
      }
      return Boolean.FALSE;
   }
}
