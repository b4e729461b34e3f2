/*
 * Picks a ticket form field controller from the "type" key of a layout field's content:
 * CustomerCreditField for "customer_credit", otherwise a generic ViewBinderBase.
 */
package app.core;

public class CustomerCreditFieldFactory extends BaseFormFieldFactory {
    public CustomerCreditFieldFactory(TicketView view) {
        super(view);
    }

    @Override
    public final FormFieldController createField(BaseLayoutField baseLayoutField) {
        String str;
        // A missing type logs a warning and falls back to an empty string, which selects the
        // generic binder.
        if (baseLayoutField.parseContent().getType() != null) {
            str = baseLayoutField.parseContent().getType();
        } else {
            Logger2.warn("FieldTypeCustomerCredit", "Content does not contain required key \"type\"");
            str = "";
        }
        TicketView ticketView = this.ticketView;
        if ("customer_credit".equals(str)) {
            return new CustomerCreditField(ticketView);
        }
        return new ViewBinderBase(ticketView);
    }
}
