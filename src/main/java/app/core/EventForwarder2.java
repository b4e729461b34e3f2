/*
 * Routes each of the three TicketActionHost callbacks to the same showFragment function of the
 * ticket view holder. As a result, external products, products and receipts are all shown the same
 * way.
 */
package app.core;

public final class EventForwarder2 implements TicketActionHost
{
  public final TicketListAdapter4.TicketViewHolder bridge;

  public EventForwarder2(TicketListAdapter4.TicketViewHolder bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public void showExternalProduct(ExternalProductFragment listener)
  {
    bridge.showFragment.invoke(listener);
  }

  @Override
  public void showProduct(ProductFragment listener)
  {
    bridge.showFragment.invoke(listener);
  }

  @Override
  public void showReceipt(ReceiptFragment listener)
  {
    bridge.showFragment.invoke(listener);
  }
}
