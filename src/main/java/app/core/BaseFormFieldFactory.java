package app.core;

/**
 * Picks the form controller for a layout field of the given ticket view.
 */
public abstract class BaseFormFieldFactory {
    public final TicketView ticketView;

    public BaseFormFieldFactory(TicketView ticketView) {
        this.ticketView = ticketView;
    }

    public abstract FormFieldController createField(BaseLayoutField field);
}
