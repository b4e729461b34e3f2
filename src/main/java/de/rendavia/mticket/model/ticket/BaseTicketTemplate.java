package de.rendavia.mticket.model.ticket;

import com.google.gson.annotations.SerializedName;

/**
 * The display template of a ticket (Gson model, the ticket's template JSON): the purchase it
 * belongs to and its content.
 */
public class BaseTicketTemplate {

    @SerializedName("purchase_id")
    private String purchaseId;
    private BaseTicketTemplateContent content;

    public String getPurchaseId() {
        return purchaseId;
    }

    public BaseTicketTemplateContent getContent() {
        return content;
    }

    public void setContent(BaseTicketTemplateContent content) {
        this.content = content;
    }
}
