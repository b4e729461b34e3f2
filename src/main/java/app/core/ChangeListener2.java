/*
 * Callback receiving a dialog target, product summary, two product results and text.
 */
package app.core;

public interface ChangeListener2 {
    void onChange(DialogResultListener target, ProductSummary productSummary, ActionResult productData, TicketAction2 productData2, String text);
}
