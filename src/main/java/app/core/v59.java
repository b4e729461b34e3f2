package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class v59 extends Lambda implements Function0 {
   protected v59() {
      super(0);
   }

   /**
    * b() always throws a NullPointerException and never returns a value.
    */
   @Override
   public final Object invoke() {
      throw null;
   }
}
