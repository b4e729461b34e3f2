package app.core;

public final class ValueDelegate extends hi7 {
   @Override
   public final Object get() {
      // Returns the current value of the qt8 held in b_3.
      return ((qt8)this.b_3).getValue();
   }

   public ValueDelegate(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
