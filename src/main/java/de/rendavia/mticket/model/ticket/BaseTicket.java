/*
 * Carries a downloaded ticket as plain strings: its identifiers, the meta and template JSON texts
 * with their signatures, the certificate and the aztec content. Meta and template stay as raw text
 * behind getters and setters. getMetaObject and getTemplateObject parse them on demand with the
 * shared Gson instance.
 */
package de.rendavia.mticket.model.ticket;

import de.rendavia.mticket.common.GsonUtils;

/**
 * A downloaded ticket as the backend delivers it: the signed meta data and template (JSON text),
 * the certificate and the aztec content, keyed by purchase id and backend.
 */
public class BaseTicket {

    /**
     * Fields are snake_case while accessors are camelCase; with no SerializedName, Gson matches
     * these field names against JSON keys unless the shared instance sets a naming policy, so
     * renaming a field can change which key is read.
     */
    private String ticket_id;
    private String purchase_id;
    private String backend_key;
    private String meta;
    private String meta_signature;
    private String template;
    private String template_signature;
    private String certificate;
    private String aztec_content;

    public String getTicketId() {
        return ticket_id;
    }

    public void setTicketId(String ticketId) {
        this.ticket_id = ticketId;
    }

    public String getPurchaseId() {
        return purchase_id;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchase_id = purchaseId;
    }

    public String getBackendKey() {
        return backend_key;
    }

    public void setBackendKey(String backendKey) {
        this.backend_key = backendKey;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public BaseTicketMeta getMetaObject() {
        // Parses the text anew on every call and returns a new object, so edits to the result are
        // not written back to meta; pass new JSON to setMeta to change it.
        return GsonUtils.getGson().fromJson(meta, BaseTicketMeta.class);
    }

    public String getMetaSignature() {
        return meta_signature;
    }

    public void setMetaSignature(String metaSignature) {
        this.meta_signature = metaSignature;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * The template JSON parsed, or null without a template.
     */
    public BaseTicketTemplate getTemplateObject() {
        return GsonUtils.getGson().fromJson(template, BaseTicketTemplate.class);
    }

    public String getTemplateSignature() {
        return template_signature;
    }

    public void setTemplateSignature(String templateSignature) {
        this.template_signature = templateSignature;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getAztecContent() {
        return aztec_content;
    }

    public void setAztecContent(String aztecContent) {
        this.aztec_content = aztecContent;
    }
}
