/*
 * Bound zero-argument function reference that sets the receiver's pressure flag and always returns
 * false.
 */
package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * A function that marks the pressure as updated.
 *
 * Once the altitude has been received as well, notifyReady() is called.
 */
public final class PressureUpdateFunction extends FunctionReference implements Function0 {
   public PressureUpdateFunction(WeatherUpdateReceiver receiver) {
      // Arity 0 with the receiver bound, which invoke casts back.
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
      receiver.pressureReceived = true;
      // If altitude is already set, for instance by AltitudeTimeoutTask, this call notifies at
      // once. Otherwise it only sets the flag and leaves notifying to the altitude side.
      if (receiver.altitudeReceived) {
         receiver.notifyReady();
      }
      return Boolean.FALSE;
   }
}
