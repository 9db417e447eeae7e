package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import u1.m.b.f;
import u1.m.b.i;

public final class AltitudeUpdateAdapter extends f implements u1.m.a.a<Boolean> {
   public AltitudeUpdateAdapter(WeatherUpdateReceiver receiver) {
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
    * Same flag handling as AltitudeUpdateFunction: sets altitudeReceived, notifies only when
    * pressure is already in, and always answers false.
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
