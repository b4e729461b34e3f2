package app.core;

import java.math.BigDecimal;

/**
 * A product the customer bought often, offered again for quick purchase. The weight ranks the
 * entries; the parameters hash tells apart entries with the same product but other parameters.
 */
public class TopSellerItem {
    private int id;
    private String name;
    private String description;
    private ActionResult productIdentifier;
    private Product parameters;
    private String parametersHash;
    private BigDecimal weight;
    private TicketAction2 ticketAction;

    public TopSellerItem(int id, String name, String description, ActionResult productIdentifier, Product parameters, String parametersHash, BigDecimal weight, TicketAction2 ticketAction) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.productIdentifier = productIdentifier;
        this.parameters = parameters;
        this.parametersHash = parametersHash;
        this.weight = weight;
        this.ticketAction = ticketAction;
    }

    /**
     * An entry for the ticket's top-seller action: its cart product gives the product and
     * parameters; the weight is set by the caller.
     */
    public TopSellerItem(Ticket3 ticket, String backendKey, String parametersHash) {
        this.name = ticket.getTitle();
        this.description = ticket.getDescription();
        this.ticketAction = ticket.findActionByType();
        this.parameters = ticketAction.getCartProduct();
        this.productIdentifier = parameters.getProductIdentifier();
        this.parametersHash = parametersHash;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public ActionResult getProductIdentifier() {
        return productIdentifier;
    }

    public Product getParameters() {
        return parameters;
    }

    public String getParametersHash() {
        return parametersHash;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    /**
     * The weight as stored in the database, in plain decimal notation; null when unset.
     */
    public String getWeightString() {
        return weight == null ? null : weight.toPlainString();
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public TicketAction2 getTicketAction() {
        return ticketAction;
    }
}
