/*
 * Builds a new DiscountItemAdapter over the base factory's ticket view on each createController
 * call, so every controller shares the same view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public class ViewFactory extends FieldControllerFactory {

    public ViewFactory(final TicketView component) {
        super(component);
    }

    @Override
    public final FormFieldController createController(final BaseLayoutField baseLayoutField) {
        final TicketView ticketView = this.view;
        Intrinsics.checkNotNullParameter(ticketView, "view");
        return new DiscountItemAdapter(ticketView);
    }
}
