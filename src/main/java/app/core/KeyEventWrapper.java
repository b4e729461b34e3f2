/*
 * A value wrapper around an Android KeyEvent. Equality, hash and text form all come from the
 * wrapped event.
 */
package app.core;

import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventWrapper {
   public final KeyEvent keyEvent;

   public KeyEventWrapper(KeyEvent keyEvent) {
      this.keyEvent = keyEvent;
   }

   /**
    * Two wrappers are equal when Intrinsics.areEqual reports their wrapped events equal.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof KeyEventWrapper) {
         KeyEvent otherEvent = ((KeyEventWrapper)other).keyEvent;
         // Two wrappers whose events are both null count as equal here.
         if (Intrinsics.areEqual(this.keyEvent, otherEvent)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // keyEvent must be non-null here; a null event throws NullPointerException.
      return this.keyEvent.hashCode();
   }

   @Override
   public final String toString() {
      // The output is labelled nativeKeyEvent and shows the event's own toString.
      StringBuilder builder = new StringBuilder("KeyEvent(nativeKeyEvent=");
      builder.append(this.keyEvent);
      builder.append(")");
      return builder.toString();
   }
}
