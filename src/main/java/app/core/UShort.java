/*
 * Wraps a 16-bit value read as unsigned: comparison and text treat the bits as 0 to 65535, while
 * equality and hashing use the raw short.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UShort implements Comparable {
   public final short data;

   public UShort(short data) {
      this.data = data;
   }

   @Override
   public int compareTo(Object other) {
      short otherData = ((UShort) other).data;
      // Masking with 0xffff makes negative shorts large, e.g. data -1 compares as 65535 and so
      // sorts above 1.
      return Intrinsics.compare(this.data & 0xffff, otherData & 0xffff);
   }

   @Override
   public boolean equals(Object other) {
      boolean isUShort = other instanceof UShort;
      boolean result = false;
      if (isUShort) {
         short otherData = ((UShort) other).data;
         if (this.data == otherData) {
            result = true;
         }
      }
      return result;
   }

   @Override
   public int hashCode() {
      return Short.hashCode(this.data);
   }

   @Override
   public String toString() {
      return String.valueOf(0xffff & this.data);
   }
}
