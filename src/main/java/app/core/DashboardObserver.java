/*
 * One callback class that serves two dashboard observers, with kind choosing the branch. Kind 0
 * receives a product list: it updates the fragment and, when the current backend supports it,
 * rebuilds one dynamic app shortcut. Any other kind receives a ticket state: it sets the
 * visibility of the placeholder, the second ticket view and the ticket view, then binds whichever
 * tickets are present.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.view.View;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;

import java.util.Collections;
import java.util.List;

public final class DashboardObserver implements ValueCallback3 {
    /**
     * 0 selects the product-list branch; every other value selects the ticket-state branch.
     */
    public final int kind;
    public final DashboardFragment2 target;

    public DashboardObserver(DashboardFragment2 dashboardFragment, int i) {
        this.kind = i;
        this.target = dashboardFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        DashboardFragment2 dashboardFragment = this.target;
        switch (i) {
            case 0:
                // The cast assumes this observer is only fed product lists.
                dashboardFragment.updateProductList((List) obj);
                Context context = dashboardFragment.requireContext();
                if (BackendRegistry.getCurrentBackend().hasApplicationShortcuts()) {
                    ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                    // Removing the shortcut by id and adding it again rebuilds it with the current
                    // label, intent and icon.
                    shortcutManager.removeDynamicShortcuts(Collections.singletonList("productShortcut"));
                    // An explicit intent with action PRODUCT_LIST that opens the activity class in
                    // this app.
                    Intent intent = new Intent("PRODUCT_LIST", null, context, TickeosActivity.class);
                    shortcutManager.addDynamicShortcuts(Collections.singletonList(new ShortcutInfo.Builder(context, "productShortcut").setShortLabel(context.getResources().getString(R.string.eos_ms_button_buy_start)).setIntent(intent).setIcon(Icon.createWithResource(context, R.drawable.eos_ms_tickeos_icon_buy)).build()));
                    return;
                }
                return;
            default:
                DashboardViewModel.DashboardTicketState dashboardTicketState = (DashboardViewModel.DashboardTicketState) obj;
                View view = dashboardFragment.noValidTicketPlaceholder;
                DashboardViewModel.TicketListState ticketListState = dashboardTicketState.tripOrTicket;
                int placeholderVisibility = View.GONE;
                // The placeholder shows only when both tickets are null. For example, a null
                // xixoTicket with a present trip state leaves it GONE.
                if (dashboardTicketState.xixoTicket == null && ticketListState == null) {
                    placeholderVisibility = View.VISIBLE;
                }
                view.setVisibility(placeholderVisibility);
                dashboardFragment.xixoTicket.setVisibility(dashboardTicketState.xixoTicket != null ? View.VISIBLE : View.GONE);
                TicketOverview ticketOverview = dashboardTicketState.xixoTicket;
                // Binding happens only when a ticket exists; the view was already hidden
                // otherwise.
                if (ticketOverview != null) {
                    XiXoAccessor.INSTANCE.getClass();
                    XiXoAccessor.bindTicketView(dashboardFragment.xixoTicket, ticketOverview, dashboardFragment.getString(R.string.eos_ms_tickeos_tracking_dashboard_listitem_ticket), new DispatchRunnable(14, dashboardFragment));
                }
                dashboardFragment.ticket.setVisibility(ticketListState != null ? View.VISIBLE : View.GONE);
                // A trip and a ticket use different binders. Any other state leaves the ticket
                // view unbound, though its visibility was set above.
                if (ticketListState instanceof DashboardViewModel.TicketListState.NewestTrip) {
                    DashboardViewModel.TicketListState.NewestTrip newestTrip = (DashboardViewModel.TicketListState.NewestTrip) ticketListState;
                    TicketBinder.bindTicket(dashboardFragment.requireContext(), dashboardFragment.ticket, newestTrip.trip, dashboardFragment.getString(R.string.eos_ms_tickeos_tracking_dashboard_listitem_ticket), new DispatchAdapter(5, dashboardFragment));
                    return;
                } else if (ticketListState instanceof DashboardViewModel.TicketListState.NewestTicket) {
                    DashboardViewModel.TicketListState.NewestTicket newestTicket = (DashboardViewModel.TicketListState.NewestTicket) ticketListState;
                    // The fragment is passed as both trailing listener arguments.
                    TicketViewBinder.bindTicket(dashboardFragment.requireContext(), dashboardFragment.ticket, newestTicket.ticket, dashboardFragment.getString(R.string.eos_ms_tickeos_tracking_dashboard_listitem_ticket), dashboardFragment, dashboardFragment);
                    return;
                } else {
                    return;
                }
        }
    }
}
