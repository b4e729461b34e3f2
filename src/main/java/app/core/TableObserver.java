/*
 * Room invalidation observer for the given tables. On a change it runs the runnable held in
 * invalidationSource.u, inline when executor.b.p0() is true and otherwise passed to executor.p0.
 */
package app.core;

import java.util.Set;
import androidx.room.InvalidationTracker;
import kotlin.jvm.internal.Intrinsics;

public final class TableObserver extends InvalidationTracker.Observer {
   public final f18<Object> invalidationSource;

   public TableObserver(String[] tables, f18<Object> invalidationSource) {
      super(tables);
      this.invalidationSource = invalidationSource;
   }

   @Override
   public final void a(Set<String> tables) {
      // The changed table names are only null-checked; the same runnable runs whichever tables
      // changed.
      Intrinsics.checkNotNullParameter(tables, "tables");
      zp executor = zp.o0();
      ua1 invalidationRunnable = this.invalidationSource.u;
      if (executor.b.p0()) {
         invalidationRunnable.run();
      } else {
         executor.p0(invalidationRunnable);
      }
   }
}
