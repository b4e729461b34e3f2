/*
 * Deferred action that removes the entry registered under key from the saved-state registry's
 * components, but only when enabled is true; a disabled instance does nothing. Either way it
 * returns Unit, so it fits where a function with no result is expected.
 */
package app.core;

import androidx.savedstate.SavedStateRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SavedStateRemover extends Lambda implements Function0 {
   public final boolean enabled;
   public final String key;
   public final SavedStateRegistry savedStateRegistry;

   public SavedStateRemover(boolean enabled, SavedStateRegistry savedStateRegistry, String key) {
      super(0);
      this.enabled = enabled;
      this.savedStateRegistry = savedStateRegistry;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      if (this.enabled) {
         SavedStateRegistry registry = this.savedStateRegistry;
         String key = this.key;
         Intrinsics.checkNotNullParameter(key, "key");
         registry.components.remove(key);
      }
      return Unit.INSTANCE;
   }
}
