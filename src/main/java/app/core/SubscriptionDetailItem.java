/*
 * Immutable value holder grouping a subscription id with its card, product, personalization,
 * payment, price text and cancellation items. equals, hashCode and toString are built from all
 * eight fields in declaration order. The constructor checks none of the references, but hashCode
 * calls cardItem.hashCode() directly, so it needs a non-null cardItem; the other five references
 * may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDetailItem {
   public final long subscriptionId;
   public final SubscriptionDetailCardItem cardItem;
   public final ProductItem productItem;
   public final PersonalizationItem personalizationItem;
   public final PaymentItem paymentItem;
   public final String priceText;
   public final Spannable2 cancellationInfo;
   public final boolean isCancellable;

   /**
    * Arguments are stored as given; no null checks happen here.
    */
   public SubscriptionDetailItem(long subscriptionId, SubscriptionDetailCardItem cardItem, ProductItem productItem, PersonalizationItem personalizationItem, PaymentItem paymentItem, String priceText, Spannable2 cancellationInfo, boolean isCancellable) {
      this.subscriptionId = subscriptionId;
      this.cardItem = cardItem;
      this.productItem = productItem;
      this.personalizationItem = personalizationItem;
      this.paymentItem = paymentItem;
      this.priceText = priceText;
      this.cancellationInfo = cancellationInfo;
      this.isCancellable = isCancellable;
   }

   @Override
   public final String toString() {
      return "SubscriptionDetailItem(subscriptionId=" + this.subscriptionId + ", cardItem=" + this.cardItem + ", productItem=" + this.productItem + ", personalizationItem=" + this.personalizationItem + ", paymentItem=" + this.paymentItem + ", priceText=" + this.priceText + ", cancellationInfo=" + this.cancellationInfo + ", isCancellable=" + this.isCancellable + ")";
   }

   @Override
   public final int hashCode() {
      // Long.hashCode folds the 64-bit id into an int by XOR of its high and low halves, so id 5
      // hashes to 5.
      int idHash = Long.hashCode(this.subscriptionId);
      int cardItemHash = this.cardItem.hashCode();
      int priceTextHash = 0;
      int productItemHash;
      if (this.productItem == null) {
         productItemHash = 0;
      } else {
         productItemHash = this.productItem.hashCode();
      }

      int personalizationItemHash;
      if (this.personalizationItem == null) {
         personalizationItemHash = 0;
      } else {
         personalizationItemHash = this.personalizationItem.hashCode();
      }

      int paymentItemHash;
      if (this.paymentItem == null) {
         paymentItemHash = 0;
      } else {
         paymentItemHash = this.paymentItem.hashCode();
      }

      if (this.priceText != null) {
         priceTextHash = this.priceText.hashCode();
      }

      int cancellationInfoHash;
      if (this.cancellationInfo != null) {
         cancellationInfoHash = this.cancellationInfo.hashCode();
      } else {
         cancellationInfoHash = 0;
      }

      int cancellableHash = this.isCancellable ? 1 : 0;

      // Each step multiplies by 31 and adds the next field hash, wrapping on int overflow, and
      // null fields contribute 0. isCancellable is added last without a multiplier, true as 1 and
      // false as 0, so two items that differ only in it have hashes exactly 1 apart.
      return ((((((idHash * 31 + cardItemHash) * 31 + productItemHash) * 31 + personalizationItemHash) * 31 + paymentItemHash) * 31 + priceTextHash) * 31 + cancellationInfoHash) * 31 + cancellableHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionDetailItem)) {
         return false;
      } else {
         SubscriptionDetailItem that = (SubscriptionDetailItem)other;
         // The id is compared first as a cheap primitive check. The remaining fields go through
         // Intrinsics.areEqual, which treats two nulls as equal, matching the 0 that hashCode
         // gives each null.
         if (this.subscriptionId != that.subscriptionId) {
            return false;
         } else if (!Intrinsics.areEqual(this.cardItem, that.cardItem)) {
            return false;
         } else if (!Intrinsics.areEqual(this.productItem, that.productItem)) {
            return false;
         } else if (!Intrinsics.areEqual(this.personalizationItem, that.personalizationItem)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paymentItem, that.paymentItem)) {
            return false;
         } else if (!Intrinsics.areEqual(this.priceText, that.priceText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cancellationInfo, that.cancellationInfo)) {
            return false;
         } else {
            return this.isCancellable == that.isCancellable;
         }
      }
   }
}
