package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import u1.m.b.f;
import u1.m.b.i;

/**
 * A function that marks the altitude as updated.
 *
 * Once the pressure has been received as well, notifyReady() is called.
 */
public final class AltitudeUpdateFunction extends f implements u1.m.a.a<Boolean> {
   public AltitudeUpdateFunction(WeatherUpdateReceiver receiver) {
      super(0, receiver);
   }

   @Override
   public final String b() {
      return "onAltitudeUpdate";
   }

   @Override
   public final u1.o.c c() {
      return i.a(WeatherUpdateReceiver.class);
   }

   @Override
   public final String d() {
      return "onAltitudeUpdate()Z";
   }

   /**
    * Whichever of the altitude and pressure callbacks runs second calls notifyReady. Later
    * altitude calls notify again while pressureReceived stays true. Always returns false.
    */
   @Override
   public Boolean a() {
      WeatherUpdateReceiver receiver = (WeatherUpdateReceiver) this.c_3;
      receiver.altitudeReceived = true;
      if (receiver.pressureReceived) {
         receiver.notifyReady();
      }
      return Boolean.FALSE;
   }
}
