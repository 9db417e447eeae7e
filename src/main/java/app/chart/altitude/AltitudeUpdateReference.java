/*
 * Wraps a BeaconListFragment as a zero-argument Kotlin function reference: invoke passes the bound
 * fragment to the static handleAltitudeUpdate and always answers false, while getName, getOwner
 * and getSignature give the metadata Kotlin reflection reports for the reference.
 */
package app.chart.altitude;

import app.compass.core.beacon.ui.BeaconListFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AltitudeUpdateReference extends FunctionReference implements Function0 {
   public AltitudeUpdateReference(BeaconListFragment fragment) {
      // Arity 0 matches Function0, and the fragment becomes the bound receiver that invoke casts
      // back.
      super(0, fragment);
   }

   @Override
   public final String getName() {
      return "onAltitudeUpdate";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(BeaconListFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onAltitudeUpdate()Z";
   }

   @Override
   public Boolean invoke() {
      BeaconListFragment.handleAltitudeUpdate((BeaconListFragment) receiver);
      return Boolean.FALSE;
   }
}
