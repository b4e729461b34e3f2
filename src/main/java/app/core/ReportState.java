/*
 * A set of four reporting states. Inactive, NotifyingIndefinitely and RunningSilently are
 * singletons with no data, while Notifying carries an elapsed-realtime timestamp. Each state
 * defines its own equals, hashCode and toString, so states compare by value and print readably.
 */
package app.core;

public abstract class ReportState {

   public static final class Inactive extends ReportState {
      public static final Inactive INSTANCE = new Inactive();

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // Any Inactive object equals any other Inactive, so a comparison does not depend on
            // using INSTANCE.
            return !(other instanceof Inactive) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         // A fixed hash, which stays consistent with equals because all Inactive objects are
         // equal.
         return 1180324304;
      }

      @Override
      public final String toString() {
         return "Inactive";
      }
   }

   public static final class Notifying extends ReportState {
      /**
       * Two Notifying states are equal only when these timestamps match exactly.
       */
      public final long elapsedRealtime;

      public Notifying(long elapsedRealtime) {
         this.elapsedRealtime = elapsedRealtime;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Notifying)) {
            return false;
         } else {
            return this.elapsedRealtime == ((Notifying)other).elapsedRealtime;
         }
      }

      @Override
      public final int hashCode() {
         // Long.hashCode folds the 64-bit timestamp into an int, so equal timestamps always hash
         // the same, though different ones may collide.
         return Long.hashCode(this.elapsedRealtime);
      }

      @Override
      public final String toString() {
         // The printed label is beOutElapsedRealtime, which differs from the field name
         // elapsedRealtime.
         StringBuilder builder = new StringBuilder("Notifying(beOutElapsedRealtime=");
         builder.append(this.elapsedRealtime);
         builder.append(")");
         return builder.toString();
      }
   }

   public static final class NotifyingIndefinitely extends ReportState {
      public static final NotifyingIndefinitely INSTANCE = new NotifyingIndefinitely();

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // As with Inactive, every NotifyingIndefinitely object equals every other.
            return !(other instanceof NotifyingIndefinitely) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return 155022902;
      }

      @Override
      public final String toString() {
         return "NotifyingIndefinitely";
      }
   }

   public static final class RunningSilently extends ReportState {
      public static final RunningSilently INSTANCE = new RunningSilently();

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else {
            // As with Inactive, every RunningSilently object equals every other.
            return !(other instanceof RunningSilently) ? false : true;
         }
      }

      @Override
      public final int hashCode() {
         return -2209156;
      }

      @Override
      public final String toString() {
         return "RunningSilently";
      }
   }
}
