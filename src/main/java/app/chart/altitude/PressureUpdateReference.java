package app.chart.altitude;

import u1.m.b.f;
import u1.m.b.i;

public final class PressureUpdateReference extends f implements u1.m.a.a<Boolean> {
   public PressureUpdateReference(BeaconListFragment fragment) {
      super(0, fragment);
   }

   @Override
   public final String b() {
      return "onPressureUpdate";
   }

   @Override
   public final u1.o.c c() {
      return i.a(BeaconListFragment.class);
   }

   @Override
   public final String d() {
      return "onPressureUpdate()Z";
   }

   /**
    * Delegates to the fragment's static handler and always answers true, unlike the altitude
    * reference, which answers false.
    */
   @Override
   public Boolean a() {
      BeaconListFragment.handlePressureUpdate((BeaconListFragment) c_3);
      return Boolean.TRUE;
   }
}
