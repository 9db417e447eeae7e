package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import u1.m.b.f;
import u1.m.b.i;

/**
 * A function that marks the pressure as updated.
 *
 * Once the altitude has been received as well, notifyReady() is called.
 */
public final class PressureUpdateFunction extends f implements u1.m.a.a<Boolean> {
   public PressureUpdateFunction(WeatherUpdateReceiver receiver) {
      super(0, receiver);
   }

   @Override
   public final String b() {
      return "onPressureUpdate";
   }

   @Override
   public final u1.o.c c() {
      return i.a(WeatherUpdateReceiver.class);
   }

   @Override
   public final String d() {
      return "onPressureUpdate()Z";
   }

   /**
    * Whichever of the pressure and altitude callbacks runs second calls notifyReady. Later
    * pressure calls notify again while altitudeReceived stays true. Always returns false.
    */
   @Override
   public Boolean a() {
      WeatherUpdateReceiver receiver = (WeatherUpdateReceiver) this.c_3;
      receiver.pressureReceived = true;
      if (receiver.altitudeReceived) {
         receiver.notifyReady();
      }
      return Boolean.FALSE;
   }
}
