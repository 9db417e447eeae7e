/*
 * Wraps a BeaconListFragment as a zero-argument Kotlin function reference: invoke passes the bound
 * fragment to the static handlePressureUpdate and always answers true, while getName, getOwner and
 * getSignature give the metadata Kotlin reflection reports.
 */
package app.chart.altitude;

import app.compass.core.beacon.ui.BeaconListFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class PressureUpdateReference extends FunctionReference implements Function0 {
   public PressureUpdateReference(BeaconListFragment fragment) {
      super(0, fragment);
   }

   @Override
   public final String getName() {
      return "onPressureUpdate";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(BeaconListFragment.class);
   }

   @Override
   public final String getSignature() {
      // Z in this JVM descriptor marks a boolean return, matching the Boolean from invoke.
      return "onPressureUpdate()Z";
   }

   @Override
   public Boolean invoke() {
      BeaconListFragment.handlePressureUpdate((BeaconListFragment) receiver);
      return Boolean.TRUE;
   }
}
