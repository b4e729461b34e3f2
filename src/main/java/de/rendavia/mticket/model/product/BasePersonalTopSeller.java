/*
 * Holds one personal top-seller entry, either rebuilt from stored columns through the setters or
 * built from a ticket by the ticket constructor. The weight goes to and from storage as a plain
 * decimal string. equals and hashCode cover every field, so two entries match only when id, texts,
 * product, parameters, hash, weight and action are all equal.
 */
package de.rendavia.mticket.model.product;

import de.rendavia.mticket.model.cartprice.CartProduct;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.action.TicketAction;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A product the customer bought often, offered again for quick purchase. The weight ranks the
 * entries; the parameters hash tells apart entries with the same product but other parameters.
 */
public class BasePersonalTopSeller {

    /**
     * Starts at -1 until setPersonalTopSellerId sets it; equals compares it, so an entry still at
     * -1 differs from the same entry once it has an id.
     */
    private int personal_top_seller_id = -1;
    private String backend_key;
    private String customer_code;
    private String personal_top_seller_name;
    private String personal_top_seller_ticket_description;
    private ProductIdentifier productIdentifier;
    private CartProduct parameters;
    private String parameters_hash;
    private BigDecimal personal_top_seller_weight;
    private TicketAction ticketAction;

    public BasePersonalTopSeller() {
    }

    /**
     * An entry for the ticket's top-seller next action: its cart product gives the product and
     * parameters; the weight is set by the caller.
     */
    public BasePersonalTopSeller(BaseTicketMeta ticketMeta, String backendKey, String parametersHash) {
        // Leaves the weight null and the id at -1.
        this.backend_key = backendKey;
        this.customer_code = ticketMeta.getCustomerCode();
        this.personal_top_seller_name = ticketMeta.getTitle();
        this.personal_top_seller_ticket_description = ticketMeta.getDescription();
        // Keeps the first action whose forTopSeller() is true; later matching actions are ignored.
        for (TicketAction action : ticketMeta.getTicketActions()) {
            if (action.forTopSeller()) {
                this.ticketAction = action;
                break;
            }
        }
        // The ticket must carry such an action, because ticketAction is dereferenced here; both
        // parameters and productIdentifier come from that action's cart product.
        this.parameters = ticketAction.getCartProduct();
        this.productIdentifier = parameters.getProductIdentifier();
        this.parameters_hash = parametersHash;
    }

    public int getPersonalTopSellerId() {
        return personal_top_seller_id;
    }

    public void setPersonalTopSellerId(int personalTopSellerId) {
        this.personal_top_seller_id = personalTopSellerId;
    }

    public String getBackendKey() {
        return backend_key;
    }

    public void setBackendKey(String backendKey) {
        this.backend_key = backendKey;
    }

    public String getCustomerCode() {
        return customer_code;
    }

    public void setCustomerCode(String customerCode) {
        this.customer_code = customerCode;
    }

    public String getPersonalTopSellerName() {
        return personal_top_seller_name;
    }

    public void setPersonalTopSellerName(String name) {
        this.personal_top_seller_name = name;
    }

    public String getPersonalTopSellerTicketDescription() {
        return personal_top_seller_ticket_description;
    }

    public void setPersonalTopSellerTicketDescription(String description) {
        this.personal_top_seller_ticket_description = description;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public void setProductIdentifier(ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public CartProduct getParameters() {
        return parameters;
    }

    public void setParameters(CartProduct parameters) {
        this.parameters = parameters;
    }

    public String getParametersHash() {
        return parameters_hash;
    }

    public void setParametersHash(String parametersHash) {
        this.parameters_hash = parametersHash;
    }

    public BigDecimal getPersonalTopSellerWeight() {
        return personal_top_seller_weight;
    }

    public void setPersonalTopSellerWeight(BigDecimal weight) {
        this.personal_top_seller_weight = weight;
    }

    /**
     * The weight as stored in the database, in plain decimal notation; null when unset.
     */
    public String getPersonalTopSellerWeightString() {
        // toPlainString avoids exponent notation, so a weight of 1E+3 is stored as "1000" rather
        // than "1E+3".
        return personal_top_seller_weight == null ? null : personal_top_seller_weight.toPlainString();
    }

    public void setPersonalTopSellerWeightString(String weight) {
        // Null clears the weight; a string that is not a decimal number makes new BigDecimal throw
        // NumberFormatException. The scale comes from the text, so "2.50" keeps two decimals.
        this.personal_top_seller_weight = weight == null ? null : new BigDecimal(weight);
    }

    public TicketAction getTicketAction() {
        return ticketAction;
    }

    public void setTicketAction(TicketAction ticketAction) {
        this.ticketAction = ticketAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a
        // BasePersonalTopSeller.
        if (o == null || getClass() != o.getClass()) return false;
        BasePersonalTopSeller that = (BasePersonalTopSeller) o;
        // BigDecimal.equals also compares scale, so weights read from "2.5" and "2.50" make
        // otherwise identical entries unequal.
        return personal_top_seller_id == that.personal_top_seller_id
                && Objects.equals(backend_key, that.backend_key)
                && Objects.equals(customer_code, that.customer_code)
                && Objects.equals(personal_top_seller_name, that.personal_top_seller_name)
                && Objects.equals(personal_top_seller_ticket_description, that.personal_top_seller_ticket_description)
                && Objects.equals(productIdentifier, that.productIdentifier)
                && Objects.equals(parameters, that.parameters)
                && Objects.equals(parameters_hash, that.parameters_hash)
                && Objects.equals(personal_top_seller_weight, that.personal_top_seller_weight)
                && Objects.equals(ticketAction, that.ticketAction);
    }

    @Override
    public int hashCode() {
        // Covers the same ten fields that equals compares. Every field has a setter, so calling
        // one changes the hash of an entry already held in a HashSet or used as a HashMap key.
        return Objects.hash(personal_top_seller_id, backend_key, customer_code, personal_top_seller_name,
                personal_top_seller_ticket_description, productIdentifier, parameters, parameters_hash,
                personal_top_seller_weight, ticketAction);
    }
}
