/*
 * Immutable record of one travel permission: holder identity, QR code, validity window, ticket and
 * product texts, travel class, security element, and an optional tariff selection and ticket
 * template. The constructor rejects nulls for the required fields. equals, hashCode and toString
 * all walk the fifteen fields in declaration order, so a field that is added or reordered must be
 * updated in all four places to keep equal objects hashing alike.
 */
package app.core;

import de.rendavia.xixo.sdk.transportation.TravelClass;
import java.time.Instant;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

public final class TravelPermissionEntity {
   /**
    * Primitive id, so it needs no null check and is compared with != in equals.
    */
   public final long travelPermissionId;
   public final String userId;
   public final String firstName;
   public final String lastName;
   public final LocalDate dateOfBirth;
   public final String qrCode;
   /**
    * validFrom and validUntil are stored as given; nothing here checks that one precedes the
    * other.
    */
   public final Instant validFrom;
   public final Instant validUntil;
   public final String ticketId;
   public final String conductorInformation;
   public final String productDescription;
   public final TravelClass travelClass;
   public final String securityElement;
   /**
    * tariffSelection and tsTicketTemplate are the only reference fields allowed to be null;
    * hashCode maps them to 0 and toString prints null for them.
    */
   public final TariffSelection tariffSelection;
   public final String tsTicketTemplate;

   public TravelPermissionEntity(long travelPermissionId, String userId, String firstName, String lastName, LocalDate dateOfBirth, String qrCode, Instant validFrom, Instant validUntil, String ticketId, String conductorInformation, String productDescription, TravelClass travelClass, String securityElement, TariffSelection tariffSelection, String tsTicketTemplate) {
      // Every reference argument except tariffSelection and tsTicketTemplate goes through Intrinsics.checkNotNullParameter
      // with its parameter name, before any field is assigned.
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(firstName, "firstName");
      Intrinsics.checkNotNullParameter(lastName, "lastName");
      Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      Intrinsics.checkNotNullParameter(validFrom, "validFrom");
      Intrinsics.checkNotNullParameter(validUntil, "validUntil");
      Intrinsics.checkNotNullParameter(ticketId, "ticketId");
      Intrinsics.checkNotNullParameter(conductorInformation, "conductorInformation");
      Intrinsics.checkNotNullParameter(productDescription, "productDescription");
      Intrinsics.checkNotNullParameter(travelClass, "travelClass");
      Intrinsics.checkNotNullParameter(securityElement, "securityElement");
      this.travelPermissionId = travelPermissionId;
      this.userId = userId;
      this.firstName = firstName;
      this.lastName = lastName;
      this.dateOfBirth = dateOfBirth;
      this.qrCode = qrCode;
      this.validFrom = validFrom;
      this.validUntil = validUntil;
      this.ticketId = ticketId;
      this.conductorInformation = conductorInformation;
      this.productDescription = productDescription;
      this.travelClass = travelClass;
      this.securityElement = securityElement;
      this.tariffSelection = tariffSelection;
      this.tsTicketTemplate = tsTicketTemplate;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The id label prints as id= rather than the field name; for id 7 the text starts
      // TravelPermissionEntity(id=7, userId=.
      builder.append("TravelPermissionEntity(id=");
      builder.append(this.travelPermissionId).append(", userId=");
      builder.append(this.userId).append(", firstName=");
      builder.append(this.firstName).append(", lastName=");
      builder.append(this.lastName).append(", dateOfBirth=");
      builder.append(this.dateOfBirth).append(", qrCode=");
      builder.append(this.qrCode).append(", validFrom=");
      builder.append(this.validFrom).append(", validUntil=");
      builder.append(this.validUntil).append(", ticketId=");
      builder.append(this.ticketId).append(", ");
      // StringBuilder.append(Object) writes null for a missing tariffSelection or
      // tsTicketTemplate, so the text stays complete in that case.
      builder.append("conductorInformation=").append(this.conductorInformation).append(", productDescription=").append(this.productDescription).append(", travelClass=").append(this.travelClass).append(", securityElement=").append(this.securityElement).append(", tariffSelection=").append(this.tariffSelection).append(", tsTicketTemplate=").append(this.tsTicketTemplate).append(")");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Long.hashCode folds the 64-bit id into an int by XOR of its high and low halves, so id 7
      // hashes to 7.
      int idHash = Long.hashCode(this.travelPermissionId);
      // The twelve required reference fields are hashed directly, relying on the constructor
      // having rejected nulls for them.
      int userIdHash = this.userId.hashCode();
      int firstNameHash = this.firstName.hashCode();
      int lastNameHash = this.lastName.hashCode();
      int dateOfBirthHash = this.dateOfBirth.hashCode();
      int qrCodeHash = this.qrCode.hashCode();
      int validFromHash = this.validFrom.hashCode();
      int validUntilHash = this.validUntil.hashCode();
      int ticketIdHash = this.ticketId.hashCode();
      int conductorInformationHash = this.conductorInformation.hashCode();
      int productDescriptionHash = this.productDescription.hashCode();
      int travelClassHash = this.travelClass.hashCode();
      int securityElementHash = this.securityElement.hashCode();
      int tariffSelectionHash;
      if (this.tariffSelection == null) {
         tariffSelectionHash = 0;
      } else {
         tariffSelectionHash = this.tariffSelection.hashCode();
      }

      int tsTicketTemplateHash = 0;
      if (this.tsTicketTemplate != null) {
         tsTicketTemplateHash = this.tsTicketTemplate.hashCode();
      }

      // Each step multiplies the running hash by 31 and adds the next field hash, wrapping on int
      // overflow. tsTicketTemplate is added last with no multiplier, so changing only it from null
      // to "A" raises the hash by 65, the hash of "A".
      return (((((((((((((idHash * 31 + userIdHash) * 31 + firstNameHash) * 31 + lastNameHash) * 31 + dateOfBirthHash) * 31 + qrCodeHash) * 31 + validFromHash) * 31 + validUntilHash) * 31 + ticketIdHash) * 31 + conductorInformationHash) * 31 + productDescriptionHash) * 31 + travelClassHash) * 31 + securityElementHash) * 31 + tariffSelectionHash) * 31 + tsTicketTemplateHash;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check comes first; any object that is not a TravelPermissionEntity, including
      // null, is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof TravelPermissionEntity)) {
         return false;
      } else {
         TravelPermissionEntity that = (TravelPermissionEntity)other;
         // The primitive id is checked first; the string and date fields use Intrinsics.areEqual,
         // which is null-safe and treats two nulls as equal.
         if (this.travelPermissionId != that.travelPermissionId) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId, that.userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dateOfBirth, that.dateOfBirth)) {
            return false;
         } else if (!Intrinsics.areEqual(this.qrCode, that.qrCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.validFrom, that.validFrom)) {
            return false;
         } else if (!Intrinsics.areEqual(this.validUntil, that.validUntil)) {
            return false;
         } else if (!Intrinsics.areEqual(this.ticketId, that.ticketId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.conductorInformation, that.conductorInformation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.productDescription, that.productDescription)) {
            return false;
         } else if (this.travelClass != that.travelClass) {
            return false;
         } else if (!Intrinsics.areEqual(this.securityElement, that.securityElement)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tariffSelection, that.tariffSelection)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tsTicketTemplate, that.tsTicketTemplate);
         }
      }
   }
}
