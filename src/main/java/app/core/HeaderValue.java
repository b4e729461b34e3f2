/*
 * Holds a name/value pair whose equality ignores letter case in both parts. hashCode lowercases
 * both parts with Locale.ROOT, so pairs that are equal also hash alike. escapeValue is always
 * false, because the only constructor sets it that way.
 */
package app.core;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HeaderValue {
   public final String name;
   public final String value;
   public final boolean escapeValue;

   public HeaderValue(String name, String value) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(value, "value");
      this.name = name;
      this.value = value;
      this.escapeValue = false;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof HeaderValue
         && StringsKt.equals(((HeaderValue)other).name, this.name, true)
         && StringsKt.equals(((HeaderValue)other).value, this.value, true);
   }

   @Override
   public int hashCode() {
      // Example: "Accept" and "accept" both lowercase to "accept" and give the same nameHash. The
      // result is valueHash + 32 * nameHash, since nameHash * 31 + nameHash equals 32 * nameHash.
      int nameHash = this.name.toLowerCase(Locale.ROOT).hashCode();
      return this.value.toLowerCase(Locale.ROOT).hashCode() + nameHash * 31 + nameHash;
   }

   @Override
   public String toString() {
      return "HeaderValueParam(name=" +
              this.name +
              ", value=" +
              this.value +
              ", escapeValue=" +
              this.escapeValue +
              ")";
   }
}
