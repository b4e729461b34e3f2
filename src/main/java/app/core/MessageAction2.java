/*
 * Immutable wrapper around a single int called text. Two instances are equal exactly when the ints
 * match, and the hash is the int's own hash, so instances work as map keys.
 */
package app.core;

public final class MessageAction2 {
   public final int text;


   public MessageAction2(int i) {
      this.text = i;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof MessageAction2)) {
         return false;
      }
      return this.text == ((MessageAction2) obj).text;
   }

   public final int hashCode() {
      return Integer.hashCode(this.text);
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("MessageAction(text=");
      return sb.append(this.text).append(")").toString();
   }
}
