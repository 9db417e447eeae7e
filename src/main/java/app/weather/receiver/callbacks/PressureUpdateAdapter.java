package app.weather.receiver.callbacks;

import com.obnorix.smartcompass.weather.infrastructure.receivers.WeatherUpdateReceiver;

import u1.m.b.f;
import u1.m.b.i;

public final class PressureUpdateAdapter extends f implements u1.m.a.a<Boolean> {
   public PressureUpdateAdapter(WeatherUpdateReceiver receiver) {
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
    * Same flag handling as PressureUpdateFunction: sets pressureReceived, notifies only when
    * altitude is already in, and always answers false.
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
