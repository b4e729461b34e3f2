/*
 * Value pair of an icon resource id and a non-null summary text, compared and hashed by both
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPaymentInfo {
   public final int iconRes;
   public final Spannable2 summary;

   public BillingPaymentInfo(int iconRes, Spannable2 summary) {
      // Only the summary is null-checked; the icon id is a primitive, so any int is accepted.
      Intrinsics.checkNotNullParameter(summary, "summary");
      this.iconRes = iconRes;
      this.summary = summary;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if ((other instanceof BillingPaymentInfo)) {
            BillingPaymentInfo info = (BillingPaymentInfo) other;
            return this.iconRes != info.iconRes ? false : (Intrinsics.areEqual(this.summary, info.summary));
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = Integer.hashCode(this.iconRes);
      // Combines the hashes as 31 * iconRes hash + summary hash, over the same two fields that
      // equals compares.
      return hash * 31 + this.summary.hashCode();
   }

   @Override
   public String toString() {
      return "BillingPaymentInfo(iconRes=" + this.iconRes + ", summary=" + this.summary + ')';
   }
}
