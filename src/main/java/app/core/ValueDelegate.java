package app.core;

import androidx.compose.runtime.State;

public final class ValueDelegate extends hi7 {
   @Override
   public final Object get() {
      // Returns the current value of the State held in b_3.
      return ((State)this.b_3).getValue();
   }

   public ValueDelegate(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
