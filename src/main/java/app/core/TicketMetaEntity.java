/*
 * Immutable record of one ticket's metadata: identifiers, titles, validity and display times,
 * pricing strings, optional return-trip bounds and status flags. The constructor rejects null for
 * seven required strings and accepts null for the rest. equals and hashCode both cover all 26
 * fields in the same order, so instances built from the same arguments are equal and hash alike.
 * toString names every field in constructor order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TicketMetaEntity {
   public final boolean anonymous;
   public final String metaId;
   public final String activation;
   public final String currency;
   /**
    * Primitive long timestamps like this one can never be absent and are compared with == in
    * equals.
    */
   public final long displayTicketTemplateEnd;
   public final long displayValidityEnd;
   public final String vat;
   public final boolean hasDownloadError;
   public final boolean hasTemplate;
   public final String description;
   public final String customerCode;
   public final String deviceIdentifier;
   public final long purchaseTimestamp;
   public final String price;
   public final String title;
   /**
    * Boxed so that a return-trip bound can be missing. It is compared with the null-safe areEqual
    * and hashes as 0 when null.
    */
   public final Long returnTripValidityBegin;
   public final Long returnTripValidityEnd;
   public final boolean ticketSecurityEnabled;
   public final boolean ticketSecurityFallback;
   public final String validDateTime;
   public final long validityBegin;
   public final String distributionMethod;
   public final String nextActions;
   public final String purchaseId;
   public final long validityEnd;
   public final boolean loading;

   public TicketMetaEntity(String metaId, String purchaseId, String title, String description,
                           boolean anonymous, String customerCode, long validityBegin,
                           long validityEnd, long displayValidityEnd, long displayTicketTemplateEnd,
                           String validDateTime, long purchaseTimestamp, String distributionMethod, String nextActions, String price, String vat, String currency, String deviceIdentifier, String activation, Long returnTripValidityBegin, Long returnTripValidityEnd, boolean hasTemplate, boolean loading, boolean hasDownloadError, boolean ticketSecurityEnabled, boolean ticketSecurityFallback) {
      // These seven strings are required. checkNotNullParameter throws on a null one before any
      // field is assigned, so construction fails without producing an instance.
      Intrinsics.checkNotNullParameter(metaId, "metaId");
      Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(customerCode, "customerCode");
      Intrinsics.checkNotNullParameter(distributionMethod, "distributionMethod");
      Intrinsics.checkNotNullParameter(nextActions, "nextActions");
      Intrinsics.checkNotNullParameter(activation, "activation");
      this.metaId = metaId;
      this.purchaseId = purchaseId;
      this.title = title;
      // description, validDateTime, price, vat, currency, deviceIdentifier and both return-trip
      // bounds are stored as given and may be null.
      this.description = description;
      this.anonymous = anonymous;
      this.customerCode = customerCode;
      this.validityBegin = validityBegin;
      this.validityEnd = validityEnd;
      this.displayValidityEnd = displayValidityEnd;
      this.displayTicketTemplateEnd = displayTicketTemplateEnd;
      this.validDateTime = validDateTime;
      this.purchaseTimestamp = purchaseTimestamp;
      this.distributionMethod = distributionMethod;
      this.nextActions = nextActions;
      this.price = price;
      this.vat = vat;
      this.currency = currency;
      this.deviceIdentifier = deviceIdentifier;
      this.activation = activation;
      this.returnTripValidityBegin = returnTripValidityBegin;
      this.returnTripValidityEnd = returnTripValidityEnd;
      this.hasTemplate = hasTemplate;
      this.loading = loading;
      this.hasDownloadError = hasDownloadError;
      this.ticketSecurityEnabled = ticketSecurityEnabled;
      this.ticketSecurityFallback = ticketSecurityFallback;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      // instanceof rejects null and other types, and because the class is final a subclass cannot
      // make equality asymmetric.
      if (!(obj instanceof TicketMetaEntity)) {
         return false;
      }
      TicketMetaEntity other = (TicketMetaEntity) obj;
      // Strings and boxed Longs go through Intrinsics.areEqual, so two nulls count as equal, while
      // primitives are compared with ==. The first differing field ends the check.
      if (!Intrinsics.areEqual(this.metaId, other.metaId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.purchaseId, other.purchaseId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, other.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.description, other.description)) {
         return false;
      }
      if (this.anonymous != other.anonymous) {
         return false;
      }
      if (!Intrinsics.areEqual(this.customerCode, other.customerCode)) {
         return false;
      }
      if (this.validityBegin != other.validityBegin) {
         return false;
      }
      if (this.validityEnd != other.validityEnd) {
         return false;
      }
      if (this.displayValidityEnd != other.displayValidityEnd) {
         return false;
      }
      if (this.displayTicketTemplateEnd != other.displayTicketTemplateEnd) {
         return false;
      }
      if (!Intrinsics.areEqual(this.validDateTime, other.validDateTime)) {
         return false;
      }
      if (this.purchaseTimestamp != other.purchaseTimestamp) {
         return false;
      }
      if (!Intrinsics.areEqual(this.distributionMethod, other.distributionMethod)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.nextActions, other.nextActions)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.price, other.price)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.vat, other.vat)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.currency, other.currency)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.deviceIdentifier, other.deviceIdentifier)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.activation, other.activation)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.returnTripValidityBegin, other.returnTripValidityBegin)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.returnTripValidityEnd, other.returnTripValidityEnd)) {
         return false;
      }
      if (this.hasTemplate != other.hasTemplate) {
         return false;
      }
      if (this.loading != other.loading) {
         return false;
      }
      if (this.hasDownloadError != other.hasDownloadError) {
         return false;
      }
      if (this.ticketSecurityEnabled != other.ticketSecurityEnabled) {
         return false;
      }
      // The last flag's comparison is the overall result, once every earlier field has matched.
      return this.ticketSecurityFallback == other.ticketSecurityFallback;
   }

   public final int hashCode() {
      // metaId is hashed without a null check because the constructor guarantees it. The running
      // value is then carried through each field in the same order as equals.
      int hashCode = this.metaId.hashCode();
      // Required strings go through FloatUtils2.combineHash with the running value and 31, and the
      // longs go through CommonUtils.combineHash the same way. Each helper's result is passed on
      // unchanged as the next running value.
      int hashPurchase = FloatUtils2.combineHash(this.purchaseId, hashCode * 31, 31);
      int hashTitle = FloatUtils2.combineHash(this.title, hashPurchase, 31);
      String description = this.description;
      // Nullable fields are added inline as 0 when null and the sum is multiplied by 31. For
      // example, a null description with hashTitle 10 gives (10 + 0) * 31 = 310.
      int hashDescription = (hashTitle + (description == null ? 0 : description.hashCode())) * 31;
      // Booleans add 1 for true and 0 for false before the multiply.
      int hashAnon = (hashDescription + (this.anonymous ? 1 : 0)) * 31;
      int hashCustomer = FloatUtils2.combineHash(this.customerCode, hashAnon, 31);
      int hashValidityBegin = CommonUtils.combineHash(this.validityBegin, hashCustomer, 31);
      int hashValidityEnd = CommonUtils.combineHash(this.validityEnd, hashValidityBegin, 31);
      int hashDisplayValidity = CommonUtils.combineHash(this.displayValidityEnd, hashValidityEnd, 31);
      int hashDisplayTemplate = CommonUtils.combineHash(this.displayTicketTemplateEnd, hashDisplayValidity, 31);
      String validDateTime = this.validDateTime;
      int hashValidDateTime = (hashDisplayTemplate + (validDateTime == null ? 0 : validDateTime.hashCode())) * 31;
      int hashPurchaseTime = CommonUtils.combineHash(this.purchaseTimestamp, hashValidDateTime, 31);
      int hashDistribution = FloatUtils2.combineHash(this.distributionMethod, hashPurchaseTime, 31);
      int hashNextActions = FloatUtils2.combineHash(this.nextActions, hashDistribution, 31);
      String price = this.price;
      int hashPrice = (hashNextActions + (price == null ? 0 : price.hashCode())) * 31;
      String vat = this.vat;
      int hashVat = (hashPrice + (vat == null ? 0 : vat.hashCode())) * 31;
      String currency = this.currency;
      int hashCurrency = (hashVat + (currency == null ? 0 : currency.hashCode())) * 31;
      String deviceIdentifier = this.deviceIdentifier;
      int hashDeviceIdentifier = (hashCurrency + (deviceIdentifier == null ? 0 : deviceIdentifier.hashCode())) * 31;
      int hashActivation = FloatUtils2.combineHash(this.activation, hashDeviceIdentifier, 31);
      Long returnTripValidityBegin = this.returnTripValidityBegin;
      int hashReturnBegin = (hashActivation + (returnTripValidityBegin == null ? 0 : returnTripValidityBegin.hashCode())) * 31;
      Long returnTripValidityEnd = this.returnTripValidityEnd;
      int hashReturnEnd = (hashReturnBegin + (returnTripValidityEnd != null ? returnTripValidityEnd.hashCode() : 0)) * 31;
      int hashTemplate = (hashReturnEnd + (this.hasTemplate ? 1 : 0)) * 31;
      int hashLoading = (hashTemplate + (this.loading ? 1 : 0)) * 31;
      int hashDownloadError = (hashLoading + (this.hasDownloadError ? 1 : 0)) * 31;
      int hashSecurityEnabled = (hashDownloadError + (this.ticketSecurityEnabled ? 1 : 0)) * 31;
      // The last flag is added without a final multiply. Two entities differing only in
      // ticketSecurityFallback therefore hash exactly 1 apart, and ones differing only in
      // ticketSecurityEnabled exactly 31 apart, in wrapping int arithmetic.
      return hashSecurityEnabled + (this.ticketSecurityFallback ? 1 : 0);
   }

   public final String toString() {
      // Null fields print as the text null, because StringBuilder.append writes that for a null
      // reference.
      StringBuilder sb = new StringBuilder("TicketMetaEntity(metaId=");
      sb.append(this.metaId);
      sb.append(", purchaseId=");
      sb.append(this.purchaseId);
      sb.append(", title=");
      sb.append(this.title);
      sb.append(", description=");
      sb.append(this.description);
      sb.append(", anonymous=");
      sb.append(this.anonymous);
      sb.append(", customerCode=");
      sb.append(this.customerCode);
      sb.append(", validityBegin=");
      sb.append(this.validityBegin);
      sb.append(", validityEnd=");
      sb.append(this.validityEnd);
      sb.append(", displayValidityEnd=");
      sb.append(this.displayValidityEnd);
      sb.append(", displayTicketTemplateEnd=");
      sb.append(this.displayTicketTemplateEnd);
      sb.append(", validDateTime=");
      sb.append(this.validDateTime);
      sb.append(", purchaseTimestamp=");
      sb.append(this.purchaseTimestamp);
      sb.append(", distributionMethod=");
      sb.append(this.distributionMethod);
      sb.append(", nextActions=");
      sb.append(this.nextActions);
      sb.append(", price=");
      sb.append(this.price);
      sb.append(", vat=");
      sb.append(this.vat);
      sb.append(", currency=");
      sb.append(this.currency);
      sb.append(", deviceIdentifier=");
      sb.append(this.deviceIdentifier);
      sb.append(", activation=");
      sb.append(this.activation);
      sb.append(", returnTripValidityBegin=");
      sb.append(this.returnTripValidityBegin);
      sb.append(", returnTripValidityEnd=");
      sb.append(this.returnTripValidityEnd);
      sb.append(", hasTemplate=");
      sb.append(this.hasTemplate);
      sb.append(", loading=");
      sb.append(this.loading);
      sb.append(", hasDownloadError=");
      sb.append(this.hasDownloadError);
      sb.append(", ticketSecurityEnabled=");
      sb.append(this.ticketSecurityEnabled);
      sb.append(", ticketSecurityFallback=");
      // The final flag and the closing parenthesis are handed to TextUtils2.appendBoolean, and its
      // result is returned as the string.
      return TextUtils2.appendBoolean(sb, this.ticketSecurityFallback, ")");
   }
}
