/*
 * Immutable record of a travel permission with thirteen fields: the holder's names and birth date,
 * QR code, security element, validFrom and validUntil instants, ticket id, conductor text, product
 * description, travel class, tariff selection and template string. The constructor rejects null in
 * eleven of them; tariffSelection and tsTicketTemplate may be null. Equals, hashCode and toString
 * all go through the fields in declaration order, so a new field has to be added to all three to
 * keep equal objects hashing the same.
 */
package app.core;

import de.rendavia.xixo.sdk.transportation.TravelClass;
import java.time.Instant;
import java.time.LocalDate;
import kotlin.jvm.internal.Intrinsics;

public final class TravelPermission {

    public final String firstName;

    public final String lastName;

    public final LocalDate dateOfBirth;

    public final String qrCode;

    public final String securityElement;

    public final Instant validFrom;

    public final Instant validUntil;

    public final String ticketId;

    public final String conductorInformation;

    public final String productDescription;

    public final TravelClass travelClass;

    public final TariffSelection tariffSelection;

    public final String tsTicketTemplate;

    public TravelPermission(String firstName, String lastName, LocalDate dateOfBirth, String qrCode, String securityElement, Instant validFrom, Instant validUntil, String ticketId, String conductorInformation, String productDescription, TravelClass travelClass, TariffSelection tariffSelection, String tsTicketTemplate) {
        // Each check throws and names its parameter, and the fields are final, so these eleven
        // fields are never null afterward. hashCode dereferences several of them directly for that
        // reason.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(dateOfBirth, "dateOfBirth");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(securityElement, "securityElement");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(conductorInformation, "conductorInformation");
        Intrinsics.checkNotNullParameter(productDescription, "productDescription");
        Intrinsics.checkNotNullParameter(travelClass, "travelClass");
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.qrCode = qrCode;
        this.securityElement = securityElement;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.ticketId = ticketId;
        this.conductorInformation = conductorInformation;
        this.productDescription = productDescription;
        this.travelClass = travelClass;
        this.tariffSelection = tariffSelection;
        this.tsTicketTemplate = tsTicketTemplate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TravelPermission)) {
            return false;
        }
        TravelPermission o = (TravelPermission) other;
        // Each field is compared null-safely in declaration order, and the first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.firstName, o.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, o.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateOfBirth, o.dateOfBirth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCode, o.qrCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.securityElement, o.securityElement)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validFrom, o.validFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.validUntil, o.validUntil)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketId, o.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conductorInformation, o.conductorInformation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productDescription, o.productDescription)) {
            return false;
        }
        // Compared by reference rather than with areEqual, so only the same instance counts as
        // equal.
        if (this.travelClass != o.travelClass) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tariffSelection, o.tariffSelection)) {
            return false;
        }
        // The last field decides the result directly once all earlier fields match.
        return Intrinsics.areEqual(this.tsTicketTemplate, o.tsTicketTemplate);
    }

    @Override
    public final int hashCode() {
        // The hash is built in declaration order. The running value is multiplied by 31 between
        // fields, either inline or through combineHash calls that take the field, the running
        // value and 31.
        int result = this.firstName.hashCode() * 31;
        int f = FloatUtils2.combineHash(this.lastName, result, 31);
        LocalDate localDate = this.dateOfBirth;
        // dateOfBirth is added inline before the multiply. Then qrCode and securityElement are
        // folded in, and the inner call runs first, so qrCode comes before securityElement.
        int h = FloatUtils2.combineHash(this.securityElement, FloatUtils2.combineHash(this.qrCode, (localDate.hashCode() + f) * 31, 31), 31);
        Instant instant = this.validFrom;
        // Nesting folds validFrom before validUntil.
        int f2 = TextUtils2.combineHash(this.validUntil, TextUtils2.combineHash(instant, h, 31), 31);
        String str2 = this.ticketId;
        // ticketId is folded first, then conductorInformation, then productDescription, matching
        // the order of the fields.
        int f3 = FloatUtils2.combineHash(this.productDescription, FloatUtils2.combineHash(this.conductorInformation, FloatUtils2.combineHash(str2, f2, 31), 31), 31);
        TravelClass travelClass = this.travelClass;
        // A null tariffSelection or tsTicketTemplate hashes as 0.
        int h2 = FloatUtils2.combineHash(this.tariffSelection, (travelClass.hashCode() + f3) * 31, 31);
        String str3 = this.tsTicketTemplate;
        // The template's hash is added last with no multiply after it, so it changes only the
        // lowest term of the sum.
        return h2 + (str3 == null ? 0 : str3.hashCode());
    }

    @Override
    public final String toString() {
        // Every field appears here, including qrCode and securityElement.
        return "TravelPermission(firstName=" + this.firstName + ", lastName=" + this.lastName + ", dateOfBirth=" + this.dateOfBirth + ", qrCode=" + this.qrCode + ", securityElement=" + this.securityElement + ", validFrom=" + this.validFrom + ", validUntil=" + this.validUntil + ", ticketId=" + this.ticketId + ", conductorInformation=" + this.conductorInformation + ", productDescription=" + this.productDescription + ", travelClass=" + this.travelClass + ", tariffSelection=" + this.tariffSelection + ", tsTicketTemplate=" + this.tsTicketTemplate + ')';
    }
}
