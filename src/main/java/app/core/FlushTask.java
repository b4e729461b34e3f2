/*
 * Named task that calls owner.y.g over from and to with true, reports any IOException to owner.d
 * instead of throwing, and returns -1 on both paths.
 */
package app.core;

import java.io.IOException;

public final class FlushTask extends ye9 {
   public final b14 owner;
   public final int from;
   public final int to;

   public FlushTask(String name, b14 owner, int from, int to) {
      super(name, true);
      this.owner = owner;
      this.from = from;
      this.to = to;
   }

   @Override
   public final long a() {
      int from = this.from;
      int to = this.to;
      b14 owner = this.owner;

      try {
         owner.y.g(from, to, true);
      } catch (IOException e) {
         owner.d(e);
      }

      return -1L;
   }
}
