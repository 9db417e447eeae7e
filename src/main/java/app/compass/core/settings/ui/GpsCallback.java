/*
 * Wraps SettingsFragment.onGpsUpdate as a Kotlin function reference so it can subscribe to a
 * sensor. Since FunctionReference compares name, signature, owner and bound fragment in equals,
 * instances for one fragment are equal.
 */
package app.compass.core.settings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * SettingsFragment's onGpsUpdate: the GPS altitude becomes the altitude override, once.
 */
public final class GpsCallback extends FunctionReference implements Function0 {
   public GpsCallback(SettingsFragment fragment) {
      // Arity 0, with the fragment as the bound receiver that invoke calls.
      super(0, fragment);
   }

   @Override
   public final String getName() {
      return "onGpsUpdate";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(SettingsFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onGpsUpdate()Z";
   }

   @Override
   public Boolean invoke() {
      return ((SettingsFragment) this.receiver).onGpsUpdate();
   }
}
