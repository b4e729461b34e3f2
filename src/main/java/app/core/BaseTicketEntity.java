/*
 * Holds one ticket's eight string fields as an immutable value that compares field by field.
 * ticketId, purchaseId and meta must be non-null, while the signature, template, certificate and
 * Aztec content fields may be null. equals, hashCode and toString all cover the same eight fields
 * in the same order, so two instances built from equal strings can stand in for each other as map
 * keys.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class BaseTicketEntity {
    private final String aztecContent;
    private final String certificate;
    private final String meta;
    private final String metaSignature;
    private final String purchaseId;
    private final String template;
    private final String templateSignature;
    private final String ticketId;

    public BaseTicketEntity(String ticketId, String purchaseId, String meta, String metaSignature, String template, String templateSignature, String certificate, String aztecContent) {
        // These three checks throw at construction when given null. The other five parameters are
        // stored unchecked, so their getters may return null.
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.ticketId = ticketId;
        this.purchaseId = purchaseId;
        this.meta = meta;
        this.metaSignature = metaSignature;
        this.template = template;
        this.templateSignature = templateSignature;
        this.certificate = certificate;
        this.aztecContent = aztecContent;
    }

    public final String getAztecContent() {
        return this.aztecContent;
    }

    public final String getCertificate() {
        return this.certificate;
    }

    public final String getMeta() {
        return this.meta;
    }

    public final String getMetaSignature() {
        return this.metaSignature;
    }

    public final String getPurchaseId() {
        return this.purchaseId;
    }

    public final String getTemplate() {
        return this.template;
    }

    public final String getTemplateSignature() {
        return this.templateSignature;
    }

    public final String getTicketId() {
        return this.ticketId;
    }

    @Override
    public final String toString() {
        String ticketId = this.ticketId;
        String purchaseId = this.purchaseId;
        String meta = this.meta;
        String metaSignature = this.metaSignature;
        String template = this.template;
        String templateSignature = this.templateSignature;
        String certificate = this.certificate;
        String aztecContent = this.aztecContent;
        // Every field is printed, including the signature and certificate strings, so the result
        // can be long; a null field appears as the text null.
        StringBuilder builder = new StringBuilder("BaseTicketEntity(ticketId=").append(ticketId).append(", purchaseId=").append(purchaseId).append(", meta=");
        builder.append(meta).append(", metaSignature=").append(metaSignature).append(", template=");
        builder.append(template).append(", templateSignature=").append(templateSignature).append(", certificate=");
        builder.append(certificate);
        builder.append(", aztecContent=");
        builder.append(aztecContent);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with the multiply-by-31 scheme. The first three fields
        // are non-null, so their hashCode is called directly.
        int hashCode = this.ticketId.hashCode() * 31;
        int combined = HashCodes.combine(this.purchaseId, hashCode, 31);
        int combined2 = HashCodes.combine(this.meta, combined, 31);
        String metaSignature = this.metaSignature;
        // From here on, each nullable field adds 0 when it is null. If all five are null, the
        // result is the value after meta times 31 to the fourth power, with int overflow wrapping.
        int hashCode3 = (combined2 + (metaSignature == null ? 0 : metaSignature.hashCode())) * 31;
        String template = this.template;
        int hashCode4 = (hashCode3 + (template == null ? 0 : template.hashCode())) * 31;
        String templateSignature = this.templateSignature;
        int hashCode5 = (hashCode4 + (templateSignature == null ? 0 : templateSignature.hashCode())) * 31;
        String certificate = this.certificate;
        int hashCode6 = (hashCode5 + (certificate == null ? 0 : certificate.hashCode())) * 31;
        String aztecContent = this.aztecContent;
        return hashCode6 + (aztecContent != null ? aztecContent.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, instanceof matches only BaseTicketEntity itself, which keeps
        // equals symmetric.
        if (!(obj instanceof BaseTicketEntity)) {
            return false;
        }
        BaseTicketEntity baseTicketEntity = (BaseTicketEntity) obj;
        // Intrinsics.areEqual is null-safe, so two null signatures compare equal. Any single
        // differing field makes the entities unequal.
        return Intrinsics.areEqual(this.ticketId, baseTicketEntity.ticketId) && Intrinsics.areEqual(this.purchaseId, baseTicketEntity.purchaseId) && Intrinsics.areEqual(this.meta, baseTicketEntity.meta) && Intrinsics.areEqual(this.metaSignature, baseTicketEntity.metaSignature) && Intrinsics.areEqual(this.template, baseTicketEntity.template) && Intrinsics.areEqual(this.templateSignature, baseTicketEntity.templateSignature) && Intrinsics.areEqual(this.certificate, baseTicketEntity.certificate) && Intrinsics.areEqual(this.aztecContent, baseTicketEntity.aztecContent);
    }
}
