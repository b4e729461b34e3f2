/*
 * CreationExtras whose map starts as a copy of another extras' entries and is read back by key.
 */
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
      // Entries are copied into this object's own map instead of sharing initialExtras' map.
      getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
   }

   @Override
   public <T> T get(CreationExtras.Key<T> key) {
      // Unchecked cast; an absent key gives null.
      return (T) getMap$lifecycle_viewmodel_release().get(key);
   }
}
