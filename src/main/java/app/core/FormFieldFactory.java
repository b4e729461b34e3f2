/*
 * Chooses the controller for a layout field by name. A field named credit_amount gets a
 * CreditAmountController, and every other field gets a ViewBinderBase, both built on the inherited
 * ticketView.
 */
package app.core;

public class FormFieldFactory extends BaseFormFieldFactory {
    public FormFieldFactory(TicketView ticketView) {
        super(ticketView);
    }

    @Override
    public final FormFieldController createField(BaseLayoutField baseLayoutField) {
        if ("credit_amount".equals(baseLayoutField.getName())) {
            return new CreditAmountController(this.ticketView);
        }
        return new ViewBinderBase(this.ticketView);
    }
}
