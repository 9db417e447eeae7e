/*
 * Wraps SettingsFragment.onBarometerUpdate as a Kotlin function reference so it can subscribe to a
 * sensor. FunctionReference compares name, signature, owner and bound fragment in equals, so a
 * second instance for the same fragment equals the first and can unsubscribe it.
 */
package app.compass.core.settings.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * SettingsFragment's onBarometerUpdate: the barometer altitude becomes the altitude override, once.
 */
public final class BarometerCallback extends FunctionReference implements Function0 {
   public BarometerCallback(SettingsFragment fragment) {
      // Arity 0, with the fragment as the bound receiver that invoke calls.
      super(0, fragment);
   }

   @Override
   public final String getName() {
      return "onBarometerUpdate";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(SettingsFragment.class);
   }

   @Override
   public final String getSignature() {
      return "onBarometerUpdate()Z";
   }

   @Override
   public Boolean invoke() {
      return ((SettingsFragment) this.receiver).onBarometerUpdate();
   }
}
