/*
 * Serves several lists and screens with one listener class: the action code given at construction
 * picks the branch, and target and payload are cast to the types that branch expects. Depending on
 * the code, a click forwards a ticket row, a message event or a vehicle item id to a callback held
 * by the adapter or holder, opens a product from the dashboard, removes a location from a
 * selection, or shows a dialog with HTML text. The object that builds the handler must pair the
 * code with matching target and payload types.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.core.text.HtmlCompat;

import de.rendavia.mticket.TickeosActivity;

public final class ClickHandler implements View.OnClickListener {
  public final int action;
  public final Object target;
  public final Object payload;

  public ClickHandler(int action, Object target, Object payload) {
    this.action = action;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    // The casts in each branch run only on click, so a code paired with the wrong target or
    // payload type fails with ClassCastException at that point, not at construction.
    int i = this.action;
    Object obj = this.payload;
    Object obj2 = this.target;
    switch (i) {
      case 0: {
        TicketListAdapter ticketListAdapter = (TicketListAdapter) obj2;
        TicketRow ticketRow = (TicketRow) obj;
        ticketListAdapter.onTicketClick.invoke(ticketRow);
        return;
      }
      case 1: {
        MessageAdapter messageAdapter = (MessageAdapter) obj2;
        MessageBox messageBox = (MessageBox) obj;
        // The event always carries the right side together with the clicked box's message type.
        BoxSide side = BoxSide.RIGHT;
        MessageType content = messageBox.type;
        MessageActionEvent boxClick = new MessageActionEvent(content, side);
        messageAdapter.onItemAction.invoke(boxClick);
        return;
      }
      case 2: {
        IntermediateStopsViewHolder holder = (IntermediateStopsViewHolder) obj2;
        BeadChainItem.VehicleItem expansionItem = (BeadChainItem.VehicleItem) obj;
        // The item's id is passed unchanged as the argument of the holder's toggle callback.
        Integer stopIndex = expansionItem.getId();
        holder.onToggleIntermediateStops.invoke(stopIndex);
        return;
      }
      case 3: {
        androidx.fragment.app.Fragment fragment = (DashboardFragment2) obj2;
        ProductHolder productHolder = (ProductHolder) obj;
        // getActivity() returns null once the fragment is detached, so a late click then does
        // nothing.
        TickeosActivity activity = (TickeosActivity) fragment.getActivity();
        if (activity != null) {
          String label = fragment.getString(R.string.eos_ms_tickeos_tracking_dashboard_listitem_product);
          // The product is opened with the dashboard tracking label; the two middle arguments are
          // passed as null.
          ProductClickedHandler.handleProductClick(productHolder.getBaseProduct(), null, null, activity, label);
        }
        return;
      }
      case 4: {
        LocationFragment locationFragment = (LocationFragment) obj2;
        LocationModel locationModel = (LocationModel) obj;
        // Removes the clicked view itself from the selection panel.
        locationFragment.selectionPanel.removeView(view);
        SelectionState selection = locationFragment.selectionState;
        selection.selection.remove(locationModel);
        // The submit button stays visible while the count is still at or over the minimum. For
        // example, minimum 3 with 3 items left keeps it shown.
        if (selection.selection.size() >= selection.minSelection) {
          locationFragment.submitButton.setVisibility(View.VISIBLE);
        } else {
          locationFragment.submitButton.setVisibility(View.GONE);
        }
        // The list is filtered again with the current query, so the removed location shows up
        // again.
        locationFragment.refreshList();
        locationFragment.updateDividerVisibility();
        return;
      }
      default: {
        FormFieldController field = (FormFieldController) obj2;
        String str = (String) obj;
        field.getClass();
        // The additional-info tracking event is sent before the dialog is built, so it is recorded
        // even if inflation fails.
        TrackerRegistry.getTracker().trackEvent(field.getContext2().getString(R.string.eos_ms_tickeos_tracking_product_button_additional_info));
        Context context = field.getContext2();
        EosAlertDialogBuilder builder = new EosAlertDialogBuilder(context);
        // The payload string is parsed as legacy-mode HTML and set on the label, so its markup is
        // rendered, not shown as text.
        View inflate = LayoutInflater.from(field.getContext2()).inflate(R.layout.eos_ms_tickeos_layoutfield_display, null);
        ((TextView) inflate.findViewById(R.id.tickeos_layout_field_label)).setText(HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY));
        builder.setView(inflate);
        // The dialog has a single neutral button; no positive or negative button is set.
        builder.setNeutralButton(R.string.eos_ms_dialog_set, new CancelOrDismissListener(1));
        builder.show();
        return;
      }
    }
  }
}
