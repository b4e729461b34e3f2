package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends CreationExtras {
   /**
    * The int argument is ignored; construction starts from CreationExtras.Empty.INSTANCE.
    */
   public MutableExtras(int unused) {
      this(CreationExtras.Empty.INSTANCE);
   }

   public MutableExtras(CreationExtras initialExtras) {
      Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
      this.extras.putAll(initialExtras.extras);
   }
}
