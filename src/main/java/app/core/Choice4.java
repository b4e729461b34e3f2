/*
 * An immutable value with a required value and headline and an optional subtitle. Equality,
 * hashing and text output all use these three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Choice4 {
   public final String headline;
   public final String subtitle;
   public final String value;

   /**
    * value and headline are null-checked at once; subtitle is allowed to be null.
    */
   public Choice4(String value, String headline, String subtitle) {
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(headline, "headline");
      this.value = value;
      this.headline = headline;
      this.subtitle = subtitle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Choice4)) {
         return false;
      } else {
         Choice4 choice = (Choice4)other;
         // Fields are compared in the order value, headline, subtitle, and the first mismatch
         // returns false.
         if (!Intrinsics.areEqual(this.value, choice.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headline, choice.headline)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subtitle, choice.subtitle)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // value's hash times 31 goes to FloatUtils2.combineHash along with headline and 31. The
      // subtitle hash is then added, counting as 0 when subtitle is null.
      int result = FloatUtils2.combineHash(this.headline, this.value.hashCode() * 31, 31);
      String subtitle = this.subtitle;
      int subtitleHash;
      if (subtitle == null) {
         subtitleHash = 0;
      } else {
         subtitleHash = subtitle.hashCode();
      }

      return result + subtitleHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Choice(value=");
      builder.append(this.value);
      builder.append(", headline=");
      builder.append(this.headline);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(")");
      return builder.toString();
   }
}
