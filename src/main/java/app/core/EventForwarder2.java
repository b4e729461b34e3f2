package app.core;

/**
 * All three events go to the same showFragment callback of the view holder; the event type makes
 * no difference here.
 */
public final class EventForwarder2 implements TicketActionListener
{
  public final TicketListAdapter4.TicketViewHolder bridge;

  public EventForwarder2(TicketListAdapter4.TicketViewHolder bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public void onActionEvent(ExternalProductFragment listener)
  {
    bridge.showFragment.L(listener);
  }

  @Override
  public void onNotifyEvent(ProductFragment listener)
  {
    bridge.showFragment.L(listener);
  }

  @Override
  public void onZoomEvent(ReceiptFragment listener)
  {
    bridge.showFragment.L(listener);
  }
}
