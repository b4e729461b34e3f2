package app.core;

import java.time.Instant;

/**
 * A downloaded ticket as stored in the ticket table: ids, backend, its meta data (JSON), its
 * display template and barcode content. ticket and purchaseDetails are the parsed meta data and
 * template; they are not stored (purchaseDetails is parsed again when a stored template is set).
 */
public class TicketEntry {
    private String ticketId;
    private String purchaseId;
    private String backendKey;
    private String meta;
    private String template;
    private String aztecContent;

    public transient Ticket3 ticket;
    public transient PurchaseDetails purchaseDetails;

    /**
     * The entry of one ticket of a tickets response; the meta data is kept as the time it was
     * retrieved.
     */
    public static TicketEntry fromDto(TicketDto dto, Instant metaDataRetrievalTime) {
        TicketEntry entry = new TicketEntry();
        entry.ticketId = dto.getTicketId();
        entry.purchaseId = dto.getPurchaseId();
        entry.backendKey = dto.getBackendKey();
        entry.template = dto.getTemplate();
        entry.aztecContent = dto.getAztecContent();
        if (dto.getMeta() != null) {
            entry.meta = kotlinx.serialization.json.Json.Default.encodeToString(TicketMetaDto.Companion.serializer(), dto.getMeta());
            entry.ticket = Ticket3.fromDto(dto.getMeta(), metaDataRetrievalTime);
        }
        if (entry.template != null) {
            entry.purchaseDetails = JsonSupport.gson.fromJson(entry.template, PurchaseDetails.class);
        }
        return entry;
    }

    public final String getTicketId() {
        return ticketId;
    }

    public final void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public final String getPurchaseId() {
        return purchaseId;
    }

    public final void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public final String getBackendKey() {
        return backendKey;
    }

    public final void setBackendKey(String backendKey) {
        this.backendKey = backendKey;
    }

    public final String getMeta() {
        return meta;
    }

    public final void setMeta(String meta) {
        this.meta = meta;
    }

    public final String getTemplate() {
        return template;
    }

    public final void setTemplate(String template) {
        this.template = template;
        purchaseDetails = template == null ? null : JsonSupport.gson.fromJson(template, PurchaseDetails.class);
    }

    public final String getAztecContent() {
        return aztecContent;
    }

    public final void setAztecContent(String aztecContent) {
        this.aztecContent = aztecContent;
    }
}
