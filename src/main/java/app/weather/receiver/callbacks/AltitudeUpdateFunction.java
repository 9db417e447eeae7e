/*
 * Bound zero-argument function reference that sets the receiver's altitude flag and always returns
 * false.
 */
package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * A function that marks the altitude as updated.
 *
 * Once the pressure has been received as well, notifyReady() is called.
 */
public final class AltitudeUpdateFunction extends FunctionReference implements Function0 {
   public AltitudeUpdateFunction(WeatherUpdateReceiver receiver) {
      // Arity 0 with the receiver bound, which invoke casts back.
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
      // Suppose pressure arrives first and sets its flag without notifying. This call then finds
      // pressureReceived true and calls notifyReady. In the reverse order, this call only sets the
      // flag.
      receiver.altitudeReceived = true;
      if (receiver.pressureReceived) {
         receiver.notifyReady();
      }
      return Boolean.FALSE;
   }
}
