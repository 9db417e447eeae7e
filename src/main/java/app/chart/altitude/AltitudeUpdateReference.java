package app.chart.altitude;

import u1.m.b.f;
import u1.m.b.i;

public final class AltitudeUpdateReference extends f implements u1.m.a.a<Boolean> {
   public AltitudeUpdateReference(BeaconListFragment fragment) {
      super(0, fragment);
   }

   @Override
   public final String b() {
      return "onAltitudeUpdate";
   }

   @Override
   public final u1.o.c c() {
      return i.a(BeaconListFragment.class);
   }

   @Override
   public final String d() {
      return "onAltitudeUpdate()Z";
   }

   /**
    * Delegates to the fragment's static handler and always answers false, whereas the pressure
    * reference answers true.
    */
   @Override
   public Boolean a() {
      BeaconListFragment.handleAltitudeUpdate((BeaconListFragment) c_3);
      return Boolean.FALSE;
   }
}
