/*
 * A zero-argument function that finds the ComponentBuilder component for the fragment's context
 * and has its module builder create an object for that fragment.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NavViewModelProvider extends Lambda implements Function0 {
   public final androidx.fragment.app.Fragment fragment;

   public NavViewModelProvider(androidx.fragment.app.Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      DefaultComponentGetter getter = DefaultComponentGetter.INSTANCE;
      androidx.fragment.app.Fragment host = this.fragment;
      // requireContext throws when the fragment is not attached, so invoke must run only while it
      // is attached.
      return getter.getComponent(host.requireContext(), ComponentBuilder.class).getModuleBuilder().create(host, null);
   }
}
